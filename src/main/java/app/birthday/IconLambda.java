/*
 * Captures the arguments of a HeaderComponents.headerLayout call and runs it again with the
 * composer passed to invoke.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.header.HeaderComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public IconLambda(com.bumptech.glide.e_2 painter, long duration, AppBarActionItem onClick, AppBarActionItem onLongClick, int changedFlags) {
        this.painter = painter;
        this.duration = duration;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }
    public final com.bumptech.glide.e_2 painter;
    public final long duration;
    public final AppBarActionItem onClick;
    public final AppBarActionItem onLongClick;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer is taken from the call; the second argument is cast to Integer and
        // then ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags gets its lowest bit set before updateChangedFlags, so 2 becomes 3, and the
        // last argument is always 0.
        HeaderComponents.headerLayout(this.painter, this.duration, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
