// Stand-in for the host wizard program: its start. It does the host's part and no more.
package research.ch.cern.unicos.wizard;

import javax.swing.SwingUtilities;

import research.ch.cern.unicos.plugins.qps.reverseengineering.fesa.FesaQpsReverseEngineering;
import research.ch.cern.unicos.plugins.qps.reverseengineering.merger.QpsReverseEngineeringMerger;
import research.ch.cern.unicos.plugins.qps.reverseengineering.winccoa.WinCCOAQpsReverseEngineering;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.Wizard;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;

/**
 * Loads the three reverse engineering plug-ins and starts the QPS reverse engineering wizard.
 */
public final class WizardStart {

    private WizardStart() {
    }

    /**
     * Starts the wizard.
     *
     * @param args
     *            not used.
     * @throws Exception
     *             if the wizard cannot start.
     */
    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            AWizard.getPluginsSet().add(WinCCOAQpsReverseEngineering.getPluginManager());
            AWizard.getPluginsSet().add(FesaQpsReverseEngineering.getPluginManager());
            AWizard.getPluginsSet().add(QpsReverseEngineeringMerger.getPluginManager());
            try {
                ((AGenerationWizard) Wizard.getPluginManager()).start();
            } catch (Exception e) {
                throw new IllegalStateException("The wizard cannot start: " + e.getMessage(), e);
            }
        });
    }
}
