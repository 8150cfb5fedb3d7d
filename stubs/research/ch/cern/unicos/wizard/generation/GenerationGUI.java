// Stand-in for the host wizard program: the window of a generation wizard.
package research.ch.cern.unicos.wizard.generation;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * One window: the panels in the centre; the three navigation buttons, Back, Next and Exit below.
 * The title, the exit text and the navigation buttons follow the model.
 */
public class GenerationGUI extends JFrame implements IWizardGUI {

    private static final long serialVersionUID = 1L;

    private static ImageIcon wizardIcon;

    private final IGenerationModel model;

    private final CardLayout cards = new CardLayout();

    private final JPanel panels = new JPanel(cards);

    private final Map<Object, GenerationPanelDescriptor> descriptors = new HashMap<>();

    private final JButton[] navigationButtons = { new JButton(), new JButton(), new JButton() };

    private final JButton back = new JButton("< Back");

    private final JButton next = new JButton("Next >");

    private final JButton exit = new JButton(getDefaultExitButtonString());

    /**
     * Sets the icon of the wizard windows made after this call.
     *
     * @param icon
     *            the icon.
     */
    public static void setWizardIcon(ImageIcon icon) {
        wizardIcon = icon;
    }

    /**
     * Retrieves the text of the exit button.
     *
     * @return the text of the exit button.
     */
    public static String getDefaultExitButtonString() {
        return "Exit";
    }

    /**
     * Creates the window.
     *
     * @param model
     *            the model followed.
     * @param controller
     *            the controller of the buttons.
     * @param guiWidth
     *            the width.
     * @param guiHeight
     *            the height.
     */
    public GenerationGUI(IGenerationModel model, IGenerationController controller, int guiWidth, int guiHeight) {
        this.model = model;
        controller.setWizard(this);
        if (wizardIcon != null) {
            setIconImage(wizardIcon.getImage());
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (int i = 0; i < navigationButtons.length; i++) {
            int button = i + 1;
            navigationButtons[i].setVisible(false);
            navigationButtons[i].addActionListener(e -> controller.navigate(button));
            buttons.add(navigationButtons[i]);
        }
        back.addActionListener(e -> controller.back());
        next.addActionListener(e -> controller.next());
        exit.addActionListener(e -> dispose());
        back.setEnabled(false);
        next.setEnabled(false);
        buttons.add(back);
        buttons.add(next);
        buttons.add(exit);
        add(panels, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setSize(guiWidth, guiHeight);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        model.addPropertyChangeListener(this::modelChanged);
    }

    /**
     * Retrieves the model followed.
     *
     * @return the model.
     */
    public IGenerationModel getModel() {
        return model;
    }

    /**
     * Adds a panel, under its descriptor's identifier.
     *
     * @param descriptor
     *            the descriptor of the panel.
     */
    public void registerPanel(GenerationPanelDescriptor descriptor) {
        descriptor.setWizard(this);
        descriptors.put(descriptor.getPanelDescriptorIdentifier(), descriptor);
        panels.add(descriptor.getPanelComponent(), descriptor.getPanelDescriptorIdentifier().toString());
    }

    GenerationPanelDescriptor getPanelDescriptor(Object identifier) {
        return descriptors.get(identifier);
    }

    void showPanel(Object identifier) {
        cards.show(panels, identifier.toString());
    }

    @Override
    public void setNextFinishButtonEnabled(boolean enabled) {
        next.setEnabled(enabled);
    }

    @Override
    public void setBackButtonEnabled(boolean enabled) {
        back.setEnabled(enabled);
    }

    private void modelChanged(PropertyChangeEvent event) {
        String name = event.getPropertyName();
        Object value = event.getNewValue();
        if (name.equals("windowTitle")) {
            setTitle((String) value);
        } else if (name.equals("cancelButtonText")) {
            exit.setText((String) value);
        } else if (name.startsWith("navigationButton")) {
            JButton button = navigationButtons[name.charAt("navigationButton".length()) - '1'];
            if (name.endsWith("Action")) {
                button.setAction((Action) value);
            } else if (name.endsWith("Enabled")) {
                button.setEnabled((Boolean) value);
            } else {
                button.setVisible((Boolean) value);
            }
        }
    }
}
