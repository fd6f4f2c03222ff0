/*
 * Calls ScreenTracker.render with a stored action, page index, text, long duration, flag and
 * modifier, followed by the Composer and two flag words. changedFlags is sent with its low bit set
 * through updateChangedFlags, extraFlags is sent unchanged, and the Integer argument to invoke is
 * unboxed and ignored.
 */
package app.birthday;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.component.base.ScreenTracker;

public final class StatusContent implements Function2 {
    public final Function0 action;
    public final int page;
    public final String text;
    public final long duration;
    public final boolean flag;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The parameter order matches the order sent to ScreenTracker.render, with the two flag words
     * last.
     */
    public StatusContent(Function0 function0, int i, String str, long j, boolean z, Modifier modifier, int i2, int i3) {
        this.action = function0;
        this.page = i;
        this.text = str;
        this.duration = j;
        this.flag = z;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        int i = this.extraFlags;
        ScreenTracker.render(this.action, this.page, this.text, this.duration, this.flag, modifier, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
