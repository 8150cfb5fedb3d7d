package research.ch.cern.unicos.plugins.qps.reverseengineering;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.logging.Level;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.reverseengineering.plugin.IReverseEngineeringPlugin;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * The base of the QPS reverse engineering plugins. A run reads the input files named by the
 * plugin's parameters and writes one spec: a header, then one device a line, sorted by name.
 * Relative paths are taken from the application folder.
 */
public abstract class AQpsReverseEngineeringPlugin implements IReverseEngineeringPlugin {

    /**
     * The plugin logger.
     */
    private static final UABLogger UABLOGGER = UABLogger.getLogger("UABLogger");

    private final String pluginId;

    private final String header;

    private final String[] inputParameters;

    private final List<File> inputFiles = new ArrayList<>();

    private File outputFile;

    /**
     * Creates the plugin.
     *
     * @param pluginId
     *            the plugin identifier, also the element of its parameters.
     * @param header
     *            the first line of the spec.
     * @param inputParameters
     *            the parameters naming the input files; the spec is named by OutputFile.
     */
    protected AQpsReverseEngineeringPlugin(String pluginId, String header, String... inputParameters) {
        this.pluginId = pluginId;
        this.header = header;
        this.inputParameters = inputParameters;
    }

    /**
     * Retrieves the plugin unique identifier.
     *
     * @return the plugin unique identifier.
     */
    @Override
    public String getId() {
        return pluginId;
    }

    /**
     * Takes the input and output files from the technical parameters.
     */
    @Override
    public synchronized void updatePluginConfiguration() {
        inputFiles.clear();
        for (String parameter : inputParameters) {
            inputFiles.add(parameterFile(parameter));
        }
        outputFile = parameterFile("OutputFile");
    }

    /**
     * Writes the spec from the input files, with the parameters as they stand. A missing input
     * file is logged as an error and nothing is written.
     *
     * @throws Exception
     *             if an input cannot be read or the spec cannot be written.
     */
    @Override
    public synchronized void reverseEngineer() throws Exception {
        updatePluginConfiguration();
        for (File input : inputFiles) {
            if (!input.isFile()) {
                UABLOGGER.log(Level.SEVERE, pluginId + ": the input file " + input + " is missing, no spec is written", UserReportGenerator.type.PROGRAM);
                return;
            }
        }
        SortedMap<String, String> devices = readDevices(inputFiles);
        List<String> lines = new ArrayList<>();
        lines.add(header);
        devices.forEach((name, rest) -> lines.add(name + ";" + rest));
        Files.createDirectories(outputFile.getAbsoluteFile().getParentFile().toPath());
        Files.write(outputFile.toPath(), lines);
        UABLOGGER.log(Level.INFO, pluginId + " wrote " + devices.size() + " devices to " + outputFile, UserReportGenerator.type.PROGRAM);
    }

    /**
     * Reads the devices from the input files.
     *
     * @param inputs
     *            the input files, in the order of the input parameters.
     * @return the rest of each device's spec line, by device name.
     * @throws Exception
     *             if an input cannot be read.
     */
    protected abstract SortedMap<String, String> readDevices(List<File> inputs) throws Exception;

    private File parameterFile(String parameter) {
        XMLConfigMapper parameters = CoreManager.getITechnicalParameters();
        File file = new File(parameters.getParameter(pluginId + ":" + parameter));
        return file.isAbsolute() ? file : new File(parameters.getApplicationFolder(), file.getPath());
    }
}
