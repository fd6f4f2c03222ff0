/*
 * Holds one of two argument sets in shared generic fields. kind 0 passes a modifier, page, count,
 * PagerState and PagerContentDelegate to b_2.a, and kind 1 passes three ColorData values and two
 * ints to ColorComposables.render. Each constructor fixes kind and stores its objects in target,
 * state and extra, which invoke casts back to that constructor's types, so the fields must match
 * the kind.
 */
package app.birthday;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import palette.ColorData;
import util.ColorComposables;

public final class PagerContent implements Function2 {
    public final int kind;
    public final Object target;
    public final int page;
    public final int count;
    public final Object state;
    public final Object extra;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Pager form: target holds the Modifier, state the PagerState and extra the delegate, while i3
     * is changedFlags and i4 is extraFlags.
     */
    public PagerContent(Modifier modifier, int i, int i2, PagerState pagerState, PagerContentDelegate pagerContentDelegate, int i3, int i4) {
        this.kind = 0;
        this.target = modifier;
        this.page = i;
        this.count = i2;
        this.state = pagerState;
        this.extra = pagerContentDelegate;
        this.changedFlags = i3;
        this.extraFlags = i4;
    }

    /**
     * Color form: the three ColorData go to target, state and extra in order, and i and i2 go to
     * page and count.
     */
    public PagerContent(ColorData colorData, ColorData colorData2, ColorData colorData3, int i, int i2, int i3, int i4) {
        this.kind = 1;
        this.target = colorData;
        this.state = colorData2;
        this.extra = colorData3;
        this.page = i;
        this.count = i2;
        this.changedFlags = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                PagerContentDelegate pagerContentDelegate = (PagerContentDelegate) this.extra;
                int i = this.extraFlags;
                android.support.v4.media.session.b_2.a((Modifier) this.target, this.page, this.count, (PagerState) this.state, pagerContentDelegate, composer, updatedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the flag roles swap: extraFlags gets the low bit and the update call and is
                // passed last, while changedFlags goes in unchanged right after count.
                int updatedFlags2 = ComposerConstants.updateChangedFlags(this.extraFlags | 1);
                ColorComposables.render((ColorData) this.target, (ColorData) this.state, (ColorData) this.extra, this.page, this.count, this.changedFlags, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
