package app.tracking;

import dispatch.CameraUtils;

/**
 * Ordinal lookup table with one entry per value of a three-valued enum.
 */
public abstract class EnumMappings {

    /**
     * Entries 0 to 2 hold 1 to 3; slot 0 is unused by the lookup, since a mapped value is never 0.
     */
    public static final int[] ORDINALS;
    static {
        int[] ordinals = new int[CameraUtils.values(3).length];

        // Each write is guarded on its own, so one missing enum field leaves that slot 0 without
        // stopping the rest.
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ex) {
        }

        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError ex2) {
        }

        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ex3) {
        }

        ORDINALS = ordinals;
    }
}
