package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account2.WebViewComponent
import app.strings.AppStrings
import app.webstate.PageState
import components.WebViewContent

/**
 * An account page on the site ([WebViewComponent]: orders, addresses, payment methods, customer care), as the root's
 * renderer shows it: its back and the page's title over the page as it is, with its address.
 */
@Composable
fun EventActionContent(component: WebViewComponent, modifier: Modifier? = null) {
    val page = remember(component) { PageState() }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = component::onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = AppStrings.current.backButton())
            }
            page.title.value?.let { Text(it, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium) }
        }
        WebViewContent(component.webView, page = page)
    }
}
