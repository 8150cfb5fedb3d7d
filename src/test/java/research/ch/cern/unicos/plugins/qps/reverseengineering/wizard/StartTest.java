/*
 * Starts the wizard as the host does and checks its first state: a single window showing, its
 * title and icon, the Introduction panel, and Back and Next both off.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.WizardDriver.button;

import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.IntroductionPanelDescriptor;

class StartTest {

    @Test
    void theStartOpensOneWindowOnTheIntroduction() throws Exception {
        Frame window = (Frame) WizardDriver.start().getWizardGUI();
        // Only windows that are showing are counted; windows created but hidden do not count.
        assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
        assertEquals("QPS Reverse Engineering # Wizard v1.0.0", window.getTitle());
        assertNotNull(window.getIconImage());
        assertEquals(IntroductionPanelDescriptor.IDENTIFIER, WizardDriver.currentPanel());
        assertFalse(button("< Back").isEnabled());
        // Next is off as well, since no mode or folder has been chosen yet.
        assertFalse(button("Next >").isEnabled());
    }
}
