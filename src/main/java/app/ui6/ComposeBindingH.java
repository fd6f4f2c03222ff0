/*
 * Captures the arguments of StoryScreenKt.ToolbarIcon (an int, a String, a click action and a
 * long) and replays them with the incoming Composer on every call. It forwards the captured
 * changed mask with bit 0 set.
 */
package app.ui6;

import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBindingH implements Function2 {
    public final int first;
    public final String second;
    public final Function0 action;
    public final long third;
    public final int changed;

    /**
     * The last argument is the changed mask, and the long comes just before it.
     */
    public ComposeBindingH(int i, String str, Function0 function0, long j2, int i2) {
        this.first = i;
        this.second = str;
        this.action = function0;
        this.third = j2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        StoryScreenKt.ToolbarIcon(this.first, (String) this.second, this.action, this.third, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
