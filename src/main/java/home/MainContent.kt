package home

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The web shop tab: the component's web view as it is, on the pages that the component, the root and the shop root
 * load into it. Shown again after another tab, the same view moves here from where it was.
 */
@Composable
fun MainContent(component: MainComponent, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { component.webView.also { (it.parent as? ViewGroup)?.removeView(it) } },
        modifier = modifier.fillMaxSize(),
    )
}
