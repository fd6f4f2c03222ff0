package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose's column measure policy under the coded name the compiled columns call (the library's policy is a {@link ColumnMeasurePolicy}, as the callers type it). */
public final class A_2 {
    private A_2() {
    }

    public static ColumnMeasurePolicy a(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) {
        return (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }
}
