/*
 * Calls ClosableText.showClosableText with a stored modifier, label, optional count, subtitle and
 * click action. invoke casts its first argument to Composer, unboxes and ignores the second, and
 * sends changedFlags through updateChangedFlags after setting its low bit, while extraFlags is
 * passed unchanged.
 */
package app.birthday;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.ClosableText;

public final class LabeledContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    /**
     * A boxed Integer, so it may be null; it is passed on without a check.
     */
    public final Integer count;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public LabeledContent(Modifier modifier, String str, Integer num, String str2, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.label = str;
        this.count = num;
        this.subtitle = str2;
        this.onClick = function0;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onClick;
        int i = this.extraFlags;
        ClosableText.showClosableText(this.modifier, this.label, this.count, this.subtitle, function0, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
