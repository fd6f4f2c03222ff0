/*
 * Builds an int table sized to CornerPosition's constants, with entry 0 set to 1 and the rest left
 * 0. A NoSuchFieldError during setup is swallowed, so the table is still published.
 */
package app.ui.compose3;

import app.catalog.CornerPosition;

public abstract class CornerPositionOrdinals {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CornerPosition.values().length];
        try {
            CornerPosition cornerPosition = CornerPosition.TopRight;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
