package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkout2.ScreenComponentDelegate
import app.screen.actions.ScreenContentLambda

/**
 * The scan screen (the scan variant of [ScreenComponentDelegate]), as the root's renderer shows it: the tree's scan
 * pieces in order ([ScreenContentLambda]'s kinds): the bar with its cancel, the camera's area, the retry of a product
 * not found, and the hint.
 */
@Composable
fun AddressBookActionContent(component: ScreenComponentDelegate, modifier: Modifier? = null) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        for (kind in 1..4) {
            ScreenContentLambda(component, Modifier, 0, kind).invoke(currentComposer, 0)
        }
    }
}
