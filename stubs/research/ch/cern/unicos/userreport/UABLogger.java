// Stand-in for the host wizard program: its logger.
package research.ch.cern.unicos.userreport;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * A logger that writes to the console.
 */
public class UABLogger extends Logger {

    private static final Map<String, UABLogger> LOGGERS = new HashMap<>();

    private UABLogger(String name) {
        super(name, null);
    }

    /**
     * Retrieves the logger with the given name, made on the first call.
     *
     * @param name
     *            the logger's name.
     * @return the logger.
     */
    public static synchronized UABLogger getLogger(String name) {
        return LOGGERS.computeIfAbsent(name, key -> {
            UABLogger logger = new UABLogger(key);
            LogManager.getLogManager().addLogger(logger);
            return logger;
        });
    }
}
