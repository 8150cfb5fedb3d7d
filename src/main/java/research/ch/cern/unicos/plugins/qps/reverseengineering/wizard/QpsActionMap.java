package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import java.awt.event.KeyEvent;

import research.ch.cern.unicos.wizard.actions.GenerationActionMap;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;

/**
 * The action map of the wizard. The actions dispatched are: activating one of
 * the reverse engineering panels.
 */

public class QpsActionMap extends GenerationActionMap {

  /**
   * Serial UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Action command of the navigation action 1.
   */
  public static final String  WIN_CCOA_QPS_REVERSE_ENGINEERING_ID  = "WinCCOAQpsReverseEngineeringAction";
  public static final String  FESA_QPS_REVERSE_ENGINEERING_ID  = "FesaQpsReverseEngineering";
  public static final String  QPS_REVERSE_ENGINEERING_MERGER_ID = "ReverseEngineeringMerger";

  /**
   * Create a new instance of the navigation actions.
   */
  private QpsActionMap() {
    // Only getInstance can call this private constructor. Each button label comes from QpsGui, so
    // action and button text stay identical. The Alt keys are W, F and M.
    put(WIN_CCOA_QPS_REVERSE_ENGINEERING_ID, new KeyboardAction(QpsGui.WIN_CCOA_QPS_REVERSE_ENGINEERING_TEXT, "WinCCOAQpsReverseEngineering", "Alt-W", KeyEvent.VK_W));
    put(FESA_QPS_REVERSE_ENGINEERING_ID, new KeyboardAction(QpsGui.FESA_QPS_REVERSE_ENGINEERING_TEXT, "FesaQpsReverseEngineering", "Alt-F", KeyEvent.VK_F));
    put(QPS_REVERSE_ENGINEERING_MERGER_ID, new KeyboardAction(QpsGui.QPS_REVERSE_ENGINEERING_MERGER_TEXT, "ReverseEngineeringMerger", "Alt-M", KeyEvent.VK_M));
  }

  /**
   * Retrieves the singleton pattern instance.
   * 
   * @return the singleton pattern instance.
   */
  public static QpsActionMap getInstance() {
    // The instance is kept in the inherited static field myself and is created on the first call
    // only.
    if (myself == null) {
      myself = new QpsActionMap();
    }
    // The cast requires that no other GenerationActionMap subclass has already stored its own
    // instance in myself.
    return (QpsActionMap) myself;
  }

}
