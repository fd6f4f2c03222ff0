package dispatch;

import java.util.List;

/**
 * Helpers that the data classes' toString methods call: appendList writes a list after the text
 * built so far, then the closing text.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    public static String appendList(StringBuilder sb, List<?> list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }
}
