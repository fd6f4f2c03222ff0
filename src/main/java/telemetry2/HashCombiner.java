package telemetry2;

/**
 * The hash step that the value classes' hashCode methods share: folds one string field into the running result.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (result + the string's hash) times multiplier; a null string adds 0. */
    public static int combine(int result, int multiplier, String value) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The same step, under the name the order's details call it by. */
    public static int combineString(int result, int multiplier, String value) {
        return combine(result, multiplier, value);
    }

    /** A message of [text] followed by the value's text (Scope.parse's error). */
    public static String combine(String text, Object value) {
        return text + value;
    }

    /** The same step for a list field. */
    public static int combine(int result, int multiplier, java.util.List<?> value) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
