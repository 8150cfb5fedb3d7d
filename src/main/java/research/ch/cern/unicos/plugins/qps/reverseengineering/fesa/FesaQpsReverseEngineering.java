package research.ch.cern.unicos.plugins.qps.reverseengineering.fesa;

import java.io.File;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import research.ch.cern.unicos.plugins.qps.reverseengineering.AQpsReverseEngineeringPlugin;

/**
 * Reverse engineers the QPS devices of a FESA instance file: each {@code device-instance} inside
 * a {@code class} is a device of that class.
 */
public final class FesaQpsReverseEngineering extends AQpsReverseEngineeringPlugin {

    private static FesaQpsReverseEngineering instance;

    private FesaQpsReverseEngineering() {
        super("FesaQpsReverseEngineering", "Name;Type", "InputFile");
    }

    /**
     * Retrieves the singleton pattern instance of this plugin.
     *
     * @return the singleton pattern instance of this plugin.
     */
    public static synchronized FesaQpsReverseEngineering getPluginManager() {
        if (instance == null) {
            instance = new FesaQpsReverseEngineering();
        }
        return instance;
    }

    /**
     * Reads each device instance with the name of the nearest class element around it.
     */
    @Override
    protected SortedMap<String, String> readDevices(List<File> inputs) throws Exception {
        SortedMap<String, String> devices = new TreeMap<>();
        NodeList instances = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputs.get(0))
                .getElementsByTagName("device-instance");
        for (int i = 0; i < instances.getLength(); i++) {
            Element device = (Element) instances.item(i);
            Node parent = device.getParentNode();
            while (parent instanceof Element && !parent.getNodeName().equals("class")) {
                parent = parent.getParentNode();
            }
            if (parent instanceof Element) {
                devices.put(device.getAttribute("name"), ((Element) parent).getAttribute("name"));
            }
        }
        return devices;
    }
}
