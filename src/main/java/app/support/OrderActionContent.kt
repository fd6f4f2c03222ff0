package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.component.base.ContextHolder
import app.strings.AppStrings
import app.webstate.PageState
import app.webview.BrowserComponent
import components.WebViewContent

/**
 * A web page ([BrowserComponent]), as the root's renderer shows it: its bar (back, the page's title, share) over the
 * page as it is.
 */
@Composable
fun OrderActionContent(component: BrowserComponent, modifier: Modifier? = null) {
    val context = ContextHolder(LocalContext.current)
    val page = remember(component) { PageState() }
    val strings = AppStrings.current
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = component::goBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = strings.backButton())
            }
            Text(
                page.title.value ?: component.initialTitle.resolver(context),
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(onClick = { component.share(context) }) {
                Icon(Icons.Filled.Share, contentDescription = strings.shareButton())
            }
        }
        WebViewContent(component, page = page)
    }
}
