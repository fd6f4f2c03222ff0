package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's box measure policy (the cached one for the plain alignments) under the coded name the compiled boxes call. */
object u_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
