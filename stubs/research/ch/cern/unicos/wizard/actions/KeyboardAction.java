// Stand-in for the host wizard program: an action of a wizard button.
package research.ch.cern.unicos.wizard.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The text, command, shortcut and Alt key of a button. The button's own listener does the work.
 */
public class KeyboardAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the action.
     *
     * @param text
     *            the button's text.
     * @param command
     *            the action command.
     * @param shortcut
     *            the shortcut, shown as the tooltip.
     * @param mnemonic
     *            the key that presses the button with Alt.
     */
    public KeyboardAction(String text, String command, String shortcut, int mnemonic) {
        super(text);
        putValue(ACTION_COMMAND_KEY, command);
        putValue(SHORT_DESCRIPTION, shortcut);
        putValue(MNEMONIC_KEY, mnemonic);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The button that shows this action is handled by the controller.
    }
}
