package app.util

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A horizontally scrolling row of the items that [content] adds. */
@Composable
fun carousel(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyRow(modifier = modifier, content = content)
}
