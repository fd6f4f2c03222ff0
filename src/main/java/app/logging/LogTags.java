package app.logging;

/** The tag of the app's default logger ([LogSystem.logger], named ""). */
public final class LogTags {
    public static final String defaultTag = "";
}
