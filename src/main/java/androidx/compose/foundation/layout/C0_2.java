package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's row measure policy under the coded name the compiled rows call (the library's policy is a {@link RowMeasurePolicy}, as the callers type it). */
public final class C0_2 {
    private C0_2() {
    }

    public static RowMeasurePolicy a(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
