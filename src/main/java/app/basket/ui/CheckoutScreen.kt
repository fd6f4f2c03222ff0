package app.basket.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.root.RootComponent
import com.dorsazo.bbw.ui.nativeCommerce.components.BannerMessage

/**
 * The root's own screen as the renderer hands it over (ComposeContentRenderer.renderComponentScreen): its title and
 * subtitle, its banner's message and its messages.
 */
@Composable
fun CheckoutScreen(
    contentState: State<List<Any>>,
    modifier: Modifier,
    component: RootComponent,
    overlayState: State<Boolean>,
    title: String,
    subtitle: String,
    refreshState: State<Boolean>,
    footerState: State<List<Any>>,
    currentText: String,
    bannerState: MutableState<Pair<BannerMessage, Int>>,
    messages: State<List<String>>,
    dialog: State<Boolean>,
) {
    Column(modifier) {
        Text(title)
        Text(subtitle)
        Text(bannerState.value.first.text)
        messages.value.forEach { Text(it) }
    }
}
