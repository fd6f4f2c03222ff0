/*
 * Keeps the two floats, two flags and click callback given to CartScreenContent.ProgressSummary,
 * and on invoke calls it again with those same values and the stored flags with bit 0 set,
 * returning Unit.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* ComposableFloatAction — ProgressSummary restart lambda */
public final class ComposableFloatAction implements Function2 {
    public final float v1, v2;
    public final boolean flag, flagTwo;
    public final Function0 onClick;
    public final int changed;
    public ComposableFloatAction(float v1, float v2, boolean flag, boolean flagTwo, Function0 onClick, int c) {
        this.v1=v1; this.v2=v2; this.flag=flag; this.flagTwo=flagTwo; this.onClick=onClick; this.changed=c;
    }
    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        // Arguments go out in constructor order; the Integer passed to invoke is unboxed and its
        // value ignored.
        CartScreenContent.ProgressSummary(v1, v2, flag, flagTwo, onClick, comp, ComposeHelpers.updateChangedFlags(changed|1));
        return Unit.INSTANCE;
    }
}
