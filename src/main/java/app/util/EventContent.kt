package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tokens.AppColors

/** The brand palette as rows ([ItemRow]: swatch and name); a tapped row's colour is sent to [onEvent]. */
@Composable
fun EventContent(modifier: Modifier, onEvent: (AppColors) -> Unit) {
    LazyColumn(modifier) {
        items(AppColors.entries) { color ->
            Box(Modifier.clickable { onEvent(color) }) { ItemRow(color) }
        }
    }
}
