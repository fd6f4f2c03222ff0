/*
 * Adapts four different composable calls to the single (Composer, Int) -> Unit shape by storing
 * two untyped arguments and the caller's changed flags. The stored switch value picks the call
 * each time the callback is invoked.
 */
package app.compose5

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.DialogLayout
import androidx.lifecycle.Lifecycle
import app.support.PushUtils

// Recompose callback shared by several composables; `switch` selects which one is re-invoked.
class ComposeSwitchLambda(
    private val p1: Any,
    private val p2: Any,
    private val changed: Int,
    private val `switch`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming Int is ignored. The stored flags get their lowest bit set before passing
        // through updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        // Any switch value other than 0, 1 or 2 goes to DialogLayout. If p1 does not match the
        // cast for the chosen branch, a ClassCastException is thrown.
        when (`switch`) {
            0 -> PushUtils.ObservePermissionState(p1 as UiHelpers, p2 as Lifecycle.Event, composer, flags)
            1 -> ProvideTextStyle(p1 as TextStyle, p2 as @Composable () -> Unit, composer, flags)
            2 -> ProvideAndroidCompositionLocals(p1 as AndroidComposeView, p2 as @Composable () -> Unit, composer, flags)
            else -> DialogLayout(p1 as Modifier, p2 as @Composable () -> Unit, composer, flags)
        }
    }
}
