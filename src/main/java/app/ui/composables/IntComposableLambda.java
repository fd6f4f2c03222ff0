/*
 * Calls one of two count composables again with the captured count. Variant 0 calls NumberLabel
 * and every other variant calls renderCountBadge, each with the flags after bit 1 is set and
 * passed through updateChangedFlags.
 */
package app.ui.composables;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.HomeScreenComposables;
import app.util.WalletComposablesKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IntComposableLambda implements Function2 {
    public final int $changed;
    public final int $count;
    public final int variant;

    public IntComposableLambda(int i, int i2, int i3) {
        this.variant = i3;
        this.$count = i;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                WalletComposablesKt.NumberLabel(this.$count, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                // getClass() only null-checks the unused flags argument, like intValue() in the
                // other branch.
                num.getClass();
                HomeScreenComposables.renderCountBadge(this.$count, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
