/*
 * Walks the panels reached after opening an application: the application configuration, the
 * generator selection and the three reverse engineering panels. The wizard starts once, with the
 * sample copied into a shared folder. Before each test it is rewound to the Introduction and the
 * application is reopened, so each test begins on the application configuration panel. An edited
 * project name is saved into the shared folder's UnicosApplication.xml and stays there for the
 * tests that follow.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.WizardDriver.*;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.AppConfigDescriptor;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.FesaQpsReverseEngineeringDescriptor;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.GeneratorSelectionDescriptor;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.QpsMergerReverseEngineeringDescriptor;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.WinCCOAQpsReverseEngineeringDescriptor;

class PanelsTest {

    @TempDir
    static Path application;

    /**
     * Looked up again after each reopen, then reused within the test.
     */
    private JButton next;

    @BeforeAll
    static void startWizard() throws Exception {
        start();
        copySample(application);
    }

    @BeforeEach
    void openTheApplication() throws Exception {
        rewind();
        open(application);
        next = button("Next >");
    }

    @Test
    void theConfigurationIsSavedAndModelledOnLeaving() throws Exception {
        JTextComponent project = (JTextComponent) field("Project name");
        assertEquals("QPS_Sample", project.getText());
        assertEquals("1.0", ((JTextComponent) field("Version")).getText());
        // An empty project name turns Next off, and any text turns it back on.
        type(project, "");
        assertFalse(next.isEnabled());
        type(project, "QPS_Edited");
        assertTrue(next.isEnabled());
        // Leaving the panel writes the name into UnicosApplication.xml and also copies the fields
        // into the model. The application name stays QpsSample even though the project name
        // changed.
        click(next);
        assertTrue(Files.readString(application.resolve("UnicosApplication.xml")).contains("<name>QPS_Edited</name>"));
        assertEquals("QPS_Edited", model().get("projectName"));
        assertEquals("QpsSample", model().getApplicationName());
        assertEquals("1.0", model().get("applicationVersion"));
    }

    @Test
    void eachGeneratorLeadsNextToItsPanel() throws Exception {
        click(next);
        // Each radio's text, paired with the identifier of the panel that Next should lead to.
        String[][] generators = { { "FESA", FesaQpsReverseEngineeringDescriptor.IDENTIFIER },
                { "Merge & Compare", QpsMergerReverseEngineeringDescriptor.IDENTIFIER },
                { "WinCC OA", WinCCOAQpsReverseEngineeringDescriptor.IDENTIFIER } };
        for (String[] generator : generators) {
            click(radio(generator[0]));
            click(next);
            assertEquals(generator[1], currentPanel());
            // Back returns to the generator selection, so the next radio can be tried from there.
            click(button("< Back"));
            assertEquals(GeneratorSelectionDescriptor.IDENTIFIER, currentPanel());
        }
        // After the loop, one more Back leaves the selection for the application configuration
        // panel.
        click(button("< Back"));
        assertEquals(AppConfigDescriptor.IDENTIFIER, currentPanel());
    }

    @Test
    void theNavigationButtonsSwitchBetweenTheReverseEngineeringPanels() throws Exception {
        click(next);
        click(radio("WinCC OA"));
        click(next);
        // Each navigation button's text, paired with the panel it shows.
        String[][] panels = { { "WinCCOA", WinCCOAQpsReverseEngineeringDescriptor.IDENTIFIER },
                { "FESA", FesaQpsReverseEngineeringDescriptor.IDENTIFIER },
                { "Merge & Compare", QpsMergerReverseEngineeringDescriptor.IDENTIFIER } };
        // Starting on the WinCC OA panel, this visits FESA, then Merge & Compare, then WinCCOA, so
        // each click moves away from the panel shown.
        for (String[] panel : new String[][] { panels[1], panels[2], panels[0] }) {
            click(button(panel[0]));
            assertEquals(panel[1], currentPanel());
            // Only the button of the shown panel is off; the other two stay on. other != panel
            // compares the rows themselves, which works because the visit order reuses the same
            // row arrays.
            for (String[] other : panels) {
                assertEquals(other != panel, button(other[0]).isEnabled());
            }
        }
        assertEquals(KeyEvent.VK_W, button("WinCCOA").getMnemonic());
        assertEquals(KeyEvent.VK_F, button("FESA").getMnemonic());
        assertEquals(KeyEvent.VK_M, button("Merge & Compare").getMnemonic());

        // The loop ended on the WinCC OA panel, where Next depends on the export path not being
        // empty.
        JTextComponent export = (JTextComponent) field("WinCC OA export");
        type(export, "");
        assertFalse(next.isEnabled());
        type(export, "winccoa/QpsExport.dpl");
        assertTrue(next.isEnabled());
        // Back from a reverse engineering panel returns to the generator selection, even after
        // moving between those panels with the buttons.
        click(button("< Back"));
        assertEquals(GeneratorSelectionDescriptor.IDENTIFIER, currentPanel());
    }
}
