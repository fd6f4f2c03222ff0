package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of the ratings summary: the [stars] level, a bar filled by its [count] of the [total] reviews (empty when
 * there are none) and the count; a tap calls [onClick] where one is given.
 */
@Composable
fun RatingDistributionRow(stars: Int, count: Int, total: Int, onClick: (() -> Unit)?) {
    val share = if (total > 0) count.toFloat() / total else 0f
    Row(
        modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("$stars \u2605")
        LinearProgressIndicator(progress = { share }, modifier = Modifier.weight(1f))
        Text("$count")
    }
}
