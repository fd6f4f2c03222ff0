package app.logging;

public abstract class LogDefaults {
    /**
     * Level copied into the shared default logger's config when LogSystem loads.
     */
    public static final LogLevel defaultLevel = LogLevel.Verbose;

    /** The tag of the app's own entries. */
    public static final String tag = "BBW";
}
