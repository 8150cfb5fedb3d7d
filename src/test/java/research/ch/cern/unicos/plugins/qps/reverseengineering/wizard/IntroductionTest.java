/*
 * Checks that Next on the Introduction panel needs both a chosen mode and a non-empty application
 * folder. It also checks that Browse fills the folder into the model, and that the resources
 * version combo sets the model's version.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.WizardDriver.*;

import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IntroductionTest {

    @Test
    void nextNeedsAModeAndAnApplicationFolder(@TempDir Path picked) throws Exception {
        start();
        JButton next = button("Next >");
        type(folderText(), "/tmp/app");
        // A folder alone is not enough: Next stays off until the mode radio is picked.
        assertFalse(next.isEnabled());
        click(radio("Reverse engineer the QPS application"));
        assertTrue(next.isEnabled());
        type(folderText(), "");
        assertFalse(next.isEnabled());

        // Browse is clicked later on the event thread, because the modal chooser would block
        // invokeAndWait; find then waits for the chooser to show.
        SwingUtilities.invokeLater(button("Browse...")::doClick);
        JFileChooser chooser = find(JFileChooser.class, shown -> true);
        onEdt(() -> {
            chooser.setSelectedFile(picked.toFile());
            chooser.approveSelection();
        });
        // This empty task queues behind the chooser's closing events, so the model is read only
        // after they have run.
        onEdt(() -> {
            // The pick is taken once the chooser has closed.
        });
        assertEquals(picked.toString(), model().getApplicationPath());
        assertTrue(next.isEnabled());

        JComboBox<?> version = (JComboBox<?>) field("Resources version");
        onEdt(() -> version.setSelectedIndex(0));
        // Index 0 of the combo is expected to hold 1.0.0.
        assertEquals("1.0.0", model().getResourcesVersion());
    }
}
