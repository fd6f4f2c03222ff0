/*
 * Calls MessageUtilsKt.render with a modifier, label, enabled flag, float scale, two long values
 * and a one-argument callback, in constructor order. invoke takes the Composer from its first
 * argument and ignores the Integer second one. changedFlags goes through updateChangedFlags after
 * its low bit is set, and extraFlags is forwarded untouched.
 */
package app.birthday;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.support.MessageUtilsKt;

public final class StyledContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final float scale;
    public final long startValue;
    public final long endValue;
    public final Function1 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public StyledContent(Modifier modifier, String str, boolean z, float f, long j, long j2, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.label = str;
        this.enabled = z;
        this.scale = f;
        this.startValue = j;
        this.endValue = j2;
        this.onClick = function1;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, stored flags 6 become 7 before the update call, and flags that are already
        // odd stay the same.
        int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onClick;
        int i = this.extraFlags;
        MessageUtilsKt.render(this.modifier, this.label, this.enabled, this.scale, this.startValue, this.endValue, function1, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
