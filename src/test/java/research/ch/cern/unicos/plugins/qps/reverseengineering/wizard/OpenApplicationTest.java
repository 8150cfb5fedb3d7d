/*
 * Checks what Next does on the Introduction panel once a folder and the mode are set. A folder
 * holding the sample application is opened and leads to the application configuration panel. A
 * folder without UnicosApplication.xml shows an error and stays put. Both tests share one wizard
 * started once, and each rewinds to the Introduction first, so each begins there whatever the
 * other left.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.WizardDriver.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.AppConfigDescriptor;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.userreport.UserReportGenerator;

class OpenApplicationTest {

    /**
     * Static so it is shared by both tests; the first copies the sample into it, and the second
     * makes an empty subfolder.
     */
    @TempDir
    static Path folder;

    @BeforeAll
    static void startWizard() throws Exception {
        start();
    }

    @Test
    void nextOpensTheApplicationAndTitlesTheWindowAndReport() throws Exception {
        rewind();
        open(copySample(folder));
        assertEquals(AppConfigDescriptor.IDENTIFIER, currentPanel());
        // Both titles carry the sample's application name, QpsSample.
        assertEquals("Qps Reverse Engineering # QpsSample # Wizard 1.0.0", window().getTitle());
        assertEquals("Rev # QpsSample", UserReportGenerator.getInstance().getFrameTitle());
    }

    @Test
    void aFolderWithoutTheApplicationFileShowsTheErrorAndStays() throws Exception {
        rewind();
        Path empty = Files.createDirectories(folder.resolve("empty"));
        type(folderText(), empty.toString());
        click(radio("Reverse engineer the QPS application"));
        // Clicked later rather than through invokeAndWait, because the modal error dialog would
        // block the test until it was dismissed.
        SwingUtilities.invokeLater(button("Next >")::doClick);
        JOptionPane error = find(JOptionPane.class, shown -> true);
        // The message names the full path of the application file that is missing.
        assertTrue(error.getMessage().toString().contains(empty.resolve("UnicosApplication.xml") + "]: no such file"));
        click(button("OK"));
        assertEquals(IntroductionPanelDescriptor.IDENTIFIER, currentPanel());
    }
}
