/*
 * Builds a static int table sized to the number of CameraUtils.values(6) entries; three fixed
 * slots are set to 1, 2 and 3, and every other slot stays 0.
 */
package app.session5;

public abstract class IndexMap {
    public static final int[] indexes;

    static {
        int[] array = new int[dispatch.CameraUtils.values(6).length];
        try {
            array[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            array[3] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            array[2] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        indexes = array;
    }
}
