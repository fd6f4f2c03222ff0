package B0;

/**
 * The compiled code's shared string helper under its coded name: the closing part of a data class's text form.
 */
public final class l0_2 {
    private l0_2() {
    }

    /** Appends [value] and then [suffix] to [builder] and gives the whole text. */
    public static String n(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The failure for a shortcut listener that the app does not expect: it names the first of [listeners]. */
    public static IllegalStateException k(java.util.Iterator<?> listeners) {
        return new IllegalStateException(String.valueOf(listeners.next()));
    }
}
