package dispatch;

import java.util.List;

/**
 * Helpers that the data classes' toString methods call: appendList writes a list after the text
 * built so far, then the closing text.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /** The ordinal of an enum value held as its number from 1 (0 standing for null). */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /** The values of an enum of count entries, held as their numbers from 1, in order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The same values, under the name the JSON parsers call. */
    public static int[] ordinals(int count) {
        return values(count);
    }

    public static String appendList(StringBuilder sb, List<?> list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }
}
