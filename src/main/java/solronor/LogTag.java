/*
 * Immutable pair of a log tag and an optional message prefix; withPrefix prepends the prefix when
 * one is set.
 */
package solronor;

public final class LogTag {
    public final String tag;
    public final String prefix;

    /**
     * Stores tag and prefix exactly as given, with no length check and no empty-prefix handling.
     */
    public LogTag(String s, int i, String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public LogTag(String tag, String prefix) {
        String value;
        int length = tag.length();
        Object[] args = new Object[]{tag, 23};
        // Tags of up to 23 characters are accepted; a 24-character tag throws
        // IllegalArgumentException.
        if (length <= 23) {
            this.tag = tag;
            if (prefix != null) {
                // An empty prefix is stored as null, so withPrefix then returns the message
                // unchanged.
                value = prefix.length() <= 0 ? null : prefix;
            } else {
                value = null;
            }
            this.prefix = value;
        } else {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
        }
    }

    public String withPrefix(String message) {
        String value = this.prefix;
        return value == null ? message : value.concat(message);
    }
}
