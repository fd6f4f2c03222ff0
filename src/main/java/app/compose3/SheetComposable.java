/*
 * Captures the arguments of a bottom-sheet composable and replays them when invoked with a
 * Composer. kind comes from the caller as the last constructor argument. A kind of 0 renders
 * BottomSheetComponent.BottomSheet, and any other value renders BottomSheetAlt. Both branches pass
 * the same four captured values in the same order.
 */
package app.compose3;

import app.color.Color2;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.gesture.ComposableLambda;
import app.support.BottomSheetComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetComposable implements Function2 {

    public final Color2 shape;

    public final ComposableLambda content;

    public final Function0 onDismiss;

    public final int changedBits;

    public final int kind;

    public final OverlayVisibility sheetValue;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of the changed mask is set first; for example, 4 becomes 5 before
                // changedFlagsOf.
                int iUpdateChangedFlags = ComposeHelpers.changedFlagsOf(this.changedBits | 1);
                ComposableLambda contentValue = this.content;
                Color2 shape = this.shape;
                Function0 function0 = this.onDismiss;
                BottomSheetComponent.BottomSheet(this.sheetValue, contentValue, shape, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeHelpers.changedFlagsOf(this.changedBits | 1);
                ComposableLambda contentValue2 = this.content;
                Color2 shape2 = this.shape;
                Function0 function02 = this.onDismiss;
                BottomSheetComponent.BottomSheetAlt(this.sheetValue, contentValue2, shape2, function02, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * i is the changed mask and i2 the kind; swapping them would pick the wrong sheet and pass the
     * wrong mask.
     */
    public SheetComposable(OverlayVisibility overlayVisibility, ComposableLambda composableLambda, Color2 color2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.sheetValue = overlayVisibility;
        this.content = composableLambda;
        this.shape = color2;
        this.onDismiss = function0;
        this.changedBits = i;
    }

}
