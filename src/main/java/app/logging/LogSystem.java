/*
 * Builds the default logger when the class loads: a config at the default level with one
 * AndroidLogger handler, and a DefaultLogger whose name is an empty string. The static log method
 * forwards to it.
 */
package app.logging;

import app.support.ParsingUtils;
import app.ui.attrs.Headers2;

import java.util.List;

public class LogSystem extends Headers2 {

    public static final DefaultLogger logger;
    /** The default logger, as the clear-all-data job names it. */
    public static final DefaultLogger DEFAULT;
    public final String name;

    public LogSystem(LoggerConfig config, String name) {
        super(config, 2);
        this.name = name;
    }

    /** An entry of the default logger. */
    public static void log(LogLevel level, String tag, String message) {
        // The arguments are reordered to message, then tag, with no throwable.
        logger.log(level, message, tag, null);
    }

    static {
        List wrapSingleton;
        wrapSingleton = ParsingUtils.wrapSingleton(new AndroidLogger());
        LoggerConfig logSystemConfig;
        logSystemConfig = new LoggerConfig();
        logSystemConfig.level = LogDefaults.defaultLevel;
        logSystemConfig.handlers = wrapSingleton;
        logger = new DefaultLogger(logSystemConfig, "");
        DEFAULT = logger;
    }
}
