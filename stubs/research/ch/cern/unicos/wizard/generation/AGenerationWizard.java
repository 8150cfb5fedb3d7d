// Stand-in for the host wizard program: the base of its generation wizards, and their start.
package research.ch.cern.unicos.wizard.generation;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The base of a wizard made of panels, a model, a controller and a GUI.
 */
public abstract class AGenerationWizard extends AWizard {

    /**
     * The name of the panel file, beside the wizard's class.
     */
    private static final String PANEL_FILE = "WizardPanels.xml";

    /**
     * Gets the wizard's model
     *
     * @return the wizard's model
     */
    public abstract IGenerationModel getWizardModel();

    /**
     * Retrieves the controller of this wizard.
     *
     * @return the controller of the wizard.
     */
    protected abstract IGenerationController getWizardController();

    /**
     * Creates the panels and descriptors of the panel file, registers them with the GUI, shows
     * the window and displays the initial panel.
     *
     * @throws Exception
     *             if the panel file cannot be read or a descriptor cannot be created.
     */
    public void start() throws Exception {
        GenerationGUI gui = (GenerationGUI) getWizardGUI();
        NodeList panels = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream(PANEL_FILE)).getElementsByTagName("panel");
        for (int i = 0; i < panels.getLength(); i++) {
            Element panel = (Element) panels.item(i);
            gui.registerPanel((GenerationPanelDescriptor) Class.forName(panel.getAttribute("descriptor"))
                    .getConstructor(WizardPanel.class).newInstance(new WizardPanel(panel)));
        }
        gui.setVisible(true);
        getWizardController().displayPanel(getInitialPanelIdentifier());
    }
}
