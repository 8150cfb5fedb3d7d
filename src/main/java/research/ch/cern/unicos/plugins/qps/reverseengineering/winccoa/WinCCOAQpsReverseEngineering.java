package research.ch.cern.unicos.plugins.qps.reverseengineering.winccoa;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import research.ch.cern.unicos.plugins.qps.reverseengineering.AQpsReverseEngineeringPlugin;

/**
 * Reverse engineers the QPS devices of a WinCC OA ASCII export: each datapoint of its
 * {@code # Datapoint/DpId} section is a device, with the datapoint's type.
 */
public final class WinCCOAQpsReverseEngineering extends AQpsReverseEngineeringPlugin {

    /**
     * The line that opens the datapoint section.
     */
    private static final String DATAPOINT_SECTION = "# Datapoint/DpId";

    private static WinCCOAQpsReverseEngineering instance;

    private WinCCOAQpsReverseEngineering() {
        super("WinCCOAQpsReverseEngineering", "Name;Type", "InputFile");
    }

    /**
     * Retrieves the singleton pattern instance of this plugin.
     *
     * @return the singleton pattern instance of this plugin.
     */
    public static synchronized WinCCOAQpsReverseEngineering getPluginManager() {
        if (instance == null) {
            instance = new WinCCOAQpsReverseEngineering();
        }
        return instance;
    }

    /**
     * Reads the datapoints: below the section line a header row, then one datapoint a row
     * (DpName, TypeName and ID, tab-separated) up to a blank line or the next '#' line.
     */
    @Override
    protected SortedMap<String, String> readDevices(List<File> inputs) throws Exception {
        SortedMap<String, String> devices = new TreeMap<>();
        boolean inSection = false;
        boolean headerRow = false;
        for (String line : Files.readAllLines(inputs.get(0).toPath())) {
            if (line.trim().equals(DATAPOINT_SECTION)) {
                inSection = true;
                headerRow = true;
            } else if (line.isBlank() || line.startsWith("#")) {
                inSection = false;
            } else if (inSection && headerRow) {
                headerRow = false;
            } else if (inSection) {
                String[] fields = line.split("\t");
                devices.put(fields[0], fields[1]);
            }
        }
        return devices;
    }
}
