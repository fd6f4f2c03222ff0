/*
 * Builds, once when the class loads, an int array indexed by enum ordinal that gives the seven
 * listed error codes the numbers 1 through 7, while any other constant stays 0. Each assignment
 * sits in its own try block, so a constant missing at run time raises a NoSuchFieldError that is
 * ignored, and the other entries are still set.
 */
package errors2;

import com.perimeterx.mobile_sdk.PerimeterXErrorCode;

/** Maps each PerimeterXErrorCode to its case index for switch statements. */
public abstract class ErrorCodeSwitchMap {

    public static final int[] $SwitchMap$com$perimeterx$mobile_sdk$PerimeterXErrorCode;

    static {
        // Sized from values() at run time, so every ordinal of the loaded enum has a slot.
        int[] indices = new int[PerimeterXErrorCode.values().length];
        try {
            indices[PerimeterXErrorCode.MISSING_APP_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PerimeterXErrorCode.INVALID_APP_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PerimeterXErrorCode.START_NOT_CALLED_ON_MAIN_THREAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PerimeterXErrorCode.START_CALLED_MORE_THAN_ONCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PerimeterXErrorCode.TOKEN_WAS_NOT_GENERATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PerimeterXErrorCode.START_WAS_NOT_CALLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PerimeterXErrorCode.INTERNAL_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The array is published only after all of its entries are filled.
        $SwitchMap$com$perimeterx$mobile_sdk$PerimeterXErrorCode = indices;
    }
}
