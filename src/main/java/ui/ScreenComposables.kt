package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout2.ScreenComponentDelegate
import app.strings.AppStrings

/** A screen's header and a toggle, as the restart lambdas of app/screen/actions call them (flags and composer first). */
object ScreenComposables {
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 0)

    /** The screen's heading: the scan title. */
    @JvmStatic
    fun ScreenHeader(changed: Int, composer: Composer, state: ScreenComponentDelegate, modifier: Modifier) =
        compose(composer) { Text(AppStrings.current.scanBarcode(), modifier.padding(16.dp)) }

    /** A switch in the [enabled] position that runs [callback] when tapped. */
    @JvmStatic
    fun ActionToggle(changed: Int, composer: Composer, callback: () -> Any?, enabled: Boolean) =
        compose(composer) { Switch(checked = enabled, onCheckedChange = { callback() }) }
}
