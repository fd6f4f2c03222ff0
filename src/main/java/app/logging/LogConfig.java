package app.logging;

/** A logger's settings as its callers read them: the lowest level that it writes. */
public abstract class LogConfig {
    public abstract LogLevel getMinLevel();
}
