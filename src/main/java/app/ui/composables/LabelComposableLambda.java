/*
 * Calls CaptionText again with the captured text, modifier and enabled flag. It passes two flag
 * words: the first with bit 1 set and run through updateChangedFlags, the second unchanged.
 */
package app.ui.composables;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.WalletComposablesKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabelComposableLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final int variant;
    public final String $text;

    /**
     * Constructor order is text, modifier, enabled, the two flag ints, and variant last. For
     * example, ("Hi", m, true, 6, 0, 1) stores variant 1 and $changed 6.
     */
    public LabelComposableLambda(String str, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.$text = str;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the identical CaptionText call, so the variant does not change what
        // is shown. With $changed 6, each passes updateChangedFlags(7) and $changed1 as is.
        switch (i) {
            case 0:
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.$changed | 1);
                boolean z = this.$enabled;
                int i2 = this.$changed1;
                WalletComposablesKt.CaptionText(this.$text, this.$modifier, z, composer, updateChangedFlags, i2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.$changed | 1);
                boolean z2 = this.$enabled;
                int i3 = this.$changed1;
                WalletComposablesKt.CaptionText(this.$text, this.$modifier, z2, composer, updateChangedFlags2, i3);
                return Unit.INSTANCE;
        }
    }
}
