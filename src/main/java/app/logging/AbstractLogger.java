package app.logging;

public abstract class AbstractLogger {

    /**
     * Delivers one entry at the given level, with text, tag and throwable.
     */
    public abstract void log(LogLevel level, String message, String tag, Throwable throwable);
}
