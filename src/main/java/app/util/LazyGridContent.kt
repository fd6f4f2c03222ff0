package app.util

import androidx.compose.runtime.ComposerImpl
import app.grid.ColumnSlotsCalculation
import app.functions.*
import androidx.compose.runtime.Composer

// Moved as it stands from GridLayoutUtils.kt (the lazy grid's compiled body, on Compose foundation's internal grid).
/**
 * Composable entry point. It resolves defaults, caches the column slots, and hands off to
 * LazyGridSupport.lazyGrid.
 */
fun LazyGridContent(
    state: androidx.compose.foundation.lazy.grid.a_2,
    modifier: androidx.compose.ui.Modifier,
    itemProvider: androidx.compose.foundation.lazy.grid.x_2,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    reverseLayout: Boolean,
    verticalArrangement: androidx.compose.foundation.layout.q_2,
    horizontalArrangement: androidx.compose.foundation.layout.n_2,
    flingBehavior: androidx.compose.foundation.gestures.h0_2,
    enableContentPadding: Boolean,
    overscrollEffect: androidx.compose.foundation.I0_2,
    content: wm.k,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val impl = composer as ComposerImpl
    impl.g0(-2072102870)

    // Change flags of the parameters, as the composer expects them
    var dirtyItems = (if ((changed and 6) == 0) ((if (impl.h(state)) 4 else 2) or changed) else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirtyItems = dirtyItems or (if (impl.h(itemProvider)) 256 else 128)
    }
    var dirtyLayout = dirtyItems or 0x6c00
    if ((changed and 0x30000) == 0) {
        dirtyLayout = 0x16c00 or dirtyItems
    }
    var dirtyArrangement = 0x180000 or dirtyLayout
    if ((0xc00000 and changed) == 0) {
        dirtyArrangement = 0x580000 or dirtyLayout
    }
    var dirtyAll = 0x6000000 or dirtyArrangement
    if ((0x30000000 and changed) == 0) {
        dirtyAll = 0x16000000 or dirtyArrangement
    }
    val dirtyContent: Int
    if ((changed1 and 6) == 0) {
        dirtyContent = changed1 or (if (impl.j(content)) 4 else 2)
    } else {
        dirtyContent = changed1
    }

    var reverse = reverseLayout
    var scrollEnabled = enableContentPadding
    val horizontal: androidx.compose.foundation.layout.n_2
    val resolvedModifier: androidx.compose.ui.Modifier
    val padding: androidx.compose.foundation.layout.PaddingValues
    val vertical: androidx.compose.foundation.layout.q_2
    val fling: androidx.compose.foundation.gestures.h0_2
    val overscroll: androidx.compose.foundation.I0_2
    // Skips the whole body when the change flags show every parameter unchanged and content is
    // stable, unless bit 0 forces a run.
    if (impl.V(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirtyContent and 3) != 2)) {
        impl.a0()
        val empty = Composer.Empty
        val defaultsDirty: Int
        // Bit 0 set on a pass that is not inserting means the defaults were already resolved
        // earlier, so the caller's values are used as given.
        if ((changed and 1) != 0 && !impl.E()) {
            impl.Y()
            padding = contentPadding
            vertical = verticalArrangement
            horizontal = horizontalArrangement
            fling = flingBehavior
            overscroll = overscrollEffect
            defaultsDirty = dirtyAll and 0x8e38ffff.toInt()
            resolvedModifier = modifier
        } else {
            // Default parameter values
            resolvedModifier = androidx.compose.ui.Modifier.P0_3
            val zero = 0f
            val noPadding = androidx.compose.foundation.layout.v0(zero, zero, zero, zero)
            val top = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.foundation.layout.Arrangement.Start
            val decaySpec = androidx.compose.animation.p0_2.a(impl)
            val decayChanged = impl.h(decaySpec)
            var remembered: Any? = impl.S()
            // The default fling is rebuilt only when the decay spec changes or nothing is
            // cached yet. Otherwise the fling would restart on every recomposition.
            if (decayChanged || remembered === empty) {
                remembered = androidx.compose.foundation.gestures.v_2(decaySpec)
                impl.p0(remembered)
            }
            val defaultFling = remembered as androidx.compose.foundation.gestures.v_2
            overscroll = androidx.compose.foundation.J0_2.a(impl)
            fling = defaultFling
            vertical = top
            reverse = false
            scrollEnabled = true
            defaultsDirty = dirtyAll and 0x8e38ffff.toInt()
            padding = noPadding
            horizontal = start
        }
        impl.t()
        // Packs the flags for state (bits 1-3) and horizontal (shifted down to bits 4-6) so
        // that both dependencies can be tested together.
        val slotsDirty = (defaultsDirty and 0xe) or ((defaultsDirty shr 15) and 0x70)
        // Both checks run so that the composer records each of them
        val slotsInvalid = ((((slotsDirty and 0xe) xor 6) > 4 && impl.h(state)) || (slotsDirty and 6) == 4) or
                (((slotsDirty and 0x70) xor 0x30) > 32 && impl.h(horizontal))
        var cached: Any? = impl.S()
        // Column slots are recalculated only when state or the horizontal arrangement changes.
        // Any other parameter change reuses the cached calculation.
        if (slotsInvalid || cached === empty) {
            cached = androidx.compose.foundation.lazy.grid.c_2(ColumnSlotsCalculation(state, horizontal))
            impl.p0(cached)
        }
        val slots = cached as androidx.compose.foundation.lazy.grid.c_2
        val shifted = defaultsDirty shr 3
        LazyGridSupport.lazyGrid(
            resolvedModifier, itemProvider, slots, padding, reverse, fling, scrollEnabled, overscroll, vertical,
            horizontal, content, impl,
            (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (defaultsDirty and 0x1c00) or
                    (0xe000 and defaultsDirty) or (shifted and 0x1c00000),
            ((defaultsDirty shr 18) and 0xe) or ((dirtyContent shl 3) and 0x70)
        )
    } else {
        impl.Y()
        resolvedModifier = modifier
        padding = contentPadding
        vertical = verticalArrangement
        horizontal = horizontalArrangement
        fling = flingBehavior
        overscroll = overscrollEffect
    }
    // The restart lambda captures the resolved values, including defaults, together with the
    // original change flags. A recomposition then replays the same arguments.
    val scope = impl.w()
    if (scope != null) {
        scope.d = androidx.compose.foundation.lazy.grid.e_2(
            state, resolvedModifier, itemProvider, padding, reverse, vertical, horizontal, fling,
            scrollEnabled, overscroll, content, changed, changed1
        )
    }
}
