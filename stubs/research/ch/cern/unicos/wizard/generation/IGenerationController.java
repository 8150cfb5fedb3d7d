// Stand-in for the host wizard program: the controller of a generation wizard.
package research.ch.cern.unicos.wizard.generation;

/**
 * The controller of a generation wizard: what its buttons do.
 */
public interface IGenerationController {

    /** Links the controller to the GUI that it drives. */
    void setWizard(GenerationGUI wizard);

    /** Hides the current panel and shows the one with the given identifier. */
    void displayPanel(Object identifier);

    /** Handles the Next button. */
    void next();

    /** Handles the Back button. */
    void back();

    /** Handles the navigation button 1, 2 or 3. */
    void navigate(int button);
}
