package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout2.ScreenComponentDelegate
import app.product2.ProductNotFound
import app.scan.ScanUiState
import app.strings.AppStrings
import com.arkivanov.decompose.value.Value

/**
 * The scan screen's parts (the scan variant of [ScreenComponentDelegate]), as the restart lambdas of app/screen/actions
 * call them: the flags, the composer, the screen and its modifier. Each composes its content in the composer it is given.
 */
object ScanComposables {
    private fun status(state: ScreenComponentDelegate): Any? = ((state.holder as Value<*>).value as ScanUiState).status

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 0)

    /** The bar over the camera: the scan title and the cancel that closes the screen. */
    @JvmStatic
    fun ScanTopBar(changed: Int, composer: Composer, state: ScreenComponentDelegate, modifier: Modifier) =
        compose(composer) {
            Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(AppStrings.current.scanBarcode(), Modifier.weight(1f))
                TextButton(onClick = state::onCancel) { Text(AppStrings.current.cancelLabel()) }
            }
        }

    /** The camera's area (the camera itself is not drawn here). */
    @JvmStatic
    fun ScanPreview(changed: Int, composer: Composer, state: ScreenComponentDelegate, modifier: Modifier) =
        compose(composer) { Box(modifier.fillMaxWidth().height(320.dp).background(Color.Black)) }

    /** A retry once the scanned product was not found. */
    @JvmStatic
    fun ScanControls(changed: Int, composer: Composer, state: ScreenComponentDelegate, modifier: Modifier) =
        compose(composer) {
            if (status(state) == ProductNotFound) {
                Button(onClick = state::onRetry, modifier = modifier) { Text(AppStrings.current.retry()) }
            }
        }

    /** The hint under the camera. */
    @JvmStatic
    fun ScanFooter(changed: Int, composer: Composer, state: ScreenComponentDelegate, modifier: Modifier) =
        compose(composer) { Text(AppStrings.current.getBarcodeScanHint(), modifier.padding(16.dp)) }
}
