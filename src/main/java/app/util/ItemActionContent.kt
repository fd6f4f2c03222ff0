package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.emailentry.EmailEntrySheet
import app.torrebex.TorreBexComponent

/**
 * The guest sign-in sheet: its email entry body (the email, continue, on as a guest, the close button) in a column of
 * at most nine tenths of the screen's height, on the component's state as it changes.
 */
@Composable
internal fun ItemActionContent(component: TorreBexComponent, modifier: Modifier? = null) {
    val uiState = remember(component) { mutableStateOf(component.state.value) }
    DisposableEffect(component) {
        val subscription = component.state.subscribe { uiState.value = it }
        onDispose { subscription.cancel() }
    }
    val density = LocalDensity.current
    val peekHeight = with(density) { (LocalConfiguration.current.screenHeightDp * 0.9f).dp.toPx() }
    val sizeState = remember(component) { mutableStateOf(with(density) { peekHeight.toDp() }) }
    val scrollState = rememberScrollState()
    val sheet = remember(component, density, peekHeight) { EmailEntrySheet(scrollState, component, sizeState, density, peekHeight, uiState) }
    Column(modifier = modifier ?: Modifier) {
        sheet(this)
    }
}
