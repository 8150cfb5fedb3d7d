package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.logging.Level;

import javax.swing.ImageIcon;

import org.springframework.core.io.ClassPathResource;

import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * The GUI of the QPS Generator supporting three different panels. It has a
 * navigation panel with three buttons that control which of the three panels
 * will be displayed in the center panel.
 * 
 * @see GenerationGUI
 * @see IGenerationModel
 */

public class QpsGui extends GenerationGUI {
    /**
     * The text in the WinCCOA navigation button.
     */
    public static final String WIN_CCOA_QPS_REVERSE_ENGINEERING_TEXT     = "WinCCOA";

    /**
     * The text in the FESA navigation button.
     */
    public static final String FESA_QPS_REVERSE_ENGINEERING_TEXT         = "FESA";

    /**
     * The text in the merge and compare navigation button. QpsActionMap uses all three texts as
     * its action labels.
     */
    public static final String QPS_REVERSE_ENGINEERING_MERGER_TEXT        = "Merge & Compare";

    static {
        // This runs once, when the class loads, before any QpsGui is built. The icon is set
        // through the static setWizardIcon, not per instance.
        try {
            setWizardIcon(new ImageIcon(new ClassPathResource("/research/ch/cern/unicos/plugins/wizard/icons/qps.png").getURL()));
        } catch (MissingResourceException | IOException mre) {
            // A missing or unreadable icon is not fatal. The failure is logged as a warning and
            // construction goes on without an icon.
            UABLogger.getLogger("UABLogger").log(Level.WARNING, "Exception loading the wizard's image icon: " + mre.getMessage());
        }
    }

    /**
     * Creates a new instance of the wizard GUI with the given properties.
     * 
     * @param model
     *            the model of the wizard GUI.
     * @param controller
     *            the controller associated with the GUI.
     * @param guiWidth
     *            the GUI width.
     * @param guiHeight
     *            the GUI height.
     */
    public QpsGui(IGenerationModel model, IGenerationController controller, int guiWidth, int guiHeight) {
        super(model, controller, guiWidth, guiHeight);
    }
}
