package app.logging;

public abstract class AbstractLogger {

    /**
     * Delivers one entry at the given level, under a tag, with text and throwable.
     */
    public abstract void publish(LogLevel level, String tag, String messageString, Throwable messageThrowable);
}
