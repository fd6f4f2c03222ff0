@file:Suppress("DEPRECATION")

package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose UI's composition locals under the coded names the compiled composables read, each the library's own,
 * lettered in the order the library declares them.
 */
object l0_2 {
    @JvmField
    val e: ProvidableCompositionLocal<ClipboardManager> = LocalClipboardManager

    @JvmField
    val h: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager

    @JvmField
    val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmField
    val p: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController

    @JvmField
    val s: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration

    @JvmField
    val t: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo

    @JvmField
    val w: ProvidableCompositionLocal<Boolean> = LocalCursorBlinkEnabled
}
