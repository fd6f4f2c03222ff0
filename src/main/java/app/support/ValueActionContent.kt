package app.support

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.melrivo.DelegatingRootComponent
import app.melrivo.DemoItem
import app.melrivo.DemoScreenState
import app.melrivo.DemoSection
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.pop

/**
 * The testing menu's components catalog ([DelegatingRootComponent]), as the root's renderer shows it: the active
 * child of its stack. Its list is the catalog's sections, each row opening its demo; a demo (whose screen is in no
 * file yet) shows its config, and its back goes back to the list.
 */
@Composable
fun ValueActionContent(component: DelegatingRootComponent, modifier: Modifier? = null) {
    val stack by component.stack.subscribeAsState()
    val child = stack.active.instance
    val list = child as? DemoScreenState
    Column((modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { if (list == null) component.stackNavigator.pop() else component.goBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = AppStrings.current.backButton())
            }
            Text(list?.state?.eventName ?: child.toString(), style = MaterialTheme.typography.titleLarge)
        }
        (list?.state?.title as? List<*>).orEmpty().filterIsInstance<DemoSection>().forEach { section ->
            Text(section.header, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            section.items.filterIsInstance<DemoItem>().forEach { demo ->
                TextButton(onClick = demo.navigationHandler) { Text(demo.name) }
            }
        }
    }
}
