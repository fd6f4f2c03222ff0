package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's row measure policy under the coded name the compiled rows call. */
public final class C0_2 {
    private C0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
