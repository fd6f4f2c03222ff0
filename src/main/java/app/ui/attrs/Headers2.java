package app.ui.attrs;

import app.logging.AbstractLogger;
import app.logging.LogLevel;
import app.logging.LoggerConfig;

/**
 * The app's logger base (app.logging's LogSystem extends it): an entry at or above the config's
 * level goes to each of the config's handlers.
 */
public class Headers2 {
    public final LoggerConfig config;

    /** [defaults] is the compiled default-argument mask of the caller; the tag is then empty. */
    public Headers2(LoggerConfig config, int defaults) {
        this.config = config;
    }

    public void error(String message) {
        log(LogLevel.Error, message, "", null);
    }

    /** A debug entry; its message is made only when the config's level lets debug entries through. */
    public void d(kotlin.jvm.functions.Function0<String> message) {
        if (LogLevel.Debug.compareTo(config.level) >= 0) log(LogLevel.Debug, message.invoke(), "", null);
    }

    /** A warning with its [throwable] under [tag]; its message is made only when warnings are let through. */
    public void warn(Throwable throwable, String tag, kotlin.jvm.functions.Function0<String> message) {
        if (LogLevel.Warn.compareTo(config.level) >= 0) log(LogLevel.Warn, message.invoke(), tag, throwable);
    }

    public void log(LogLevel level, String message, String tag, Throwable throwable) {
        if (level.compareTo(config.level) < 0) return;
        for (Object handler : config.handlers) {
            ((AbstractLogger) handler).log(level, message, tag, throwable);
        }
    }
}
