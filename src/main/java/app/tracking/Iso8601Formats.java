package app.tracking;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 UTC timestamp format.
 */
public abstract class Iso8601Formats {
    public static final SimpleDateFormat ISO_DATE_FORMAT;
    static {
        // Root locale keeps the digits ASCII. SimpleDateFormat is not thread-safe, so shared use
        // needs outside synchronization.
        ISO_DATE_FORMAT = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /** The same format, under the name that the JSON writer (app/support/ComposeViewUtils' toJsonObject) reads. */
    public static final SimpleDateFormat formatIso8601 = ISO_DATE_FORMAT;
}
