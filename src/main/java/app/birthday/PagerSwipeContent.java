/*
 * Passes a modifier, page, count, PagerState, two long values and an enabled flag to b_2.b, in
 * constructor order, followed by the Composer. It carries a single flags word, which gets its low
 * bit set and goes through updateChangedFlags; the Integer argument to invoke is unboxed and
 * ignored.
 */
package app.birthday;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PagerSwipeContent implements Function2 {
    public final Modifier modifier;
    public final int page;
    public final int count;
    public final PagerState state;
    public final long startValue;
    public final long endValue;
    public final boolean enabled;
    public final int changedFlags;

    public PagerSwipeContent(Modifier modifier, int i, int i2, PagerState pagerState, long j, long j2, boolean z, int i3) {
        this.modifier = modifier;
        this.page = i;
        this.count = i2;
        this.state = pagerState;
        this.startValue = j;
        this.endValue = j2;
        this.enabled = z;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
        long j = this.endValue;
        boolean z = this.enabled;
        android.support.v4.media.session.b_2.b(this.modifier, this.page, this.count, this.state, this.startValue, j, z, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
