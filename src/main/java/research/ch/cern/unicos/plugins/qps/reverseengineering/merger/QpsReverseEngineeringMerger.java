package research.ch.cern.unicos.plugins.qps.reverseengineering.merger;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import research.ch.cern.unicos.plugins.qps.reverseengineering.AQpsReverseEngineeringPlugin;

/**
 * Merges and compares the WinCC OA and FESA specs into one spec that gives each device's status:
 * in both, in one only, or typed differently in each.
 */
public final class QpsReverseEngineeringMerger extends AQpsReverseEngineeringPlugin {

    private static QpsReverseEngineeringMerger instance;

    private QpsReverseEngineeringMerger() {
        super("QpsReverseEngineeringMerger", "Name;Type;Status", "WinCCOASpecFile", "FesaSpecFile");
    }

    /**
     * Retrieves the singleton pattern instance of this plugin.
     *
     * @return the singleton pattern instance of this plugin.
     */
    public static synchronized QpsReverseEngineeringMerger getPluginManager() {
        if (instance == null) {
            instance = new QpsReverseEngineeringMerger();
        }
        return instance;
    }

    /**
     * Joins the devices of both specs. A device typed differently gets both types, WinCC OA's
     * first.
     */
    @Override
    protected SortedMap<String, String> readDevices(List<File> inputs) throws Exception {
        Map<String, String> fesa = readSpec(inputs.get(1));
        SortedMap<String, String> devices = new TreeMap<>();
        readSpec(inputs.get(0)).forEach((name, type) -> {
            String fesaType = fesa.get(name);
            if (fesaType == null) {
                devices.put(name, type + ";WinCC OA only");
            } else if (fesaType.equals(type)) {
                devices.put(name, type + ";In both");
            } else {
                devices.put(name, type + "/" + fesaType + ";Typed differently");
            }
        });
        fesa.forEach((name, type) -> devices.putIfAbsent(name, type + ";FESA only"));
        return devices;
    }

    private static Map<String, String> readSpec(File spec) throws Exception {
        Map<String, String> devices = new HashMap<>();
        List<String> lines = Files.readAllLines(spec.toPath());
        for (String line : lines.subList(1, lines.size())) {
            String[] fields = line.split(";", 2);
            devices.put(fields[0], fields[1]);
        }
        return devices;
    }
}
