package app.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** How large a control is drawn. */
enum class ComponentSize(val boxSize: Int) {
    SMALL(20),
}

/** A checkbox of [size], on while [checked], with its [label] beside it; a tap hands the new state to [onCheckedChange]. */
@Composable
fun CommerceCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    size: ComponentSize,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.size(size.boxSize.dp))
        if (label.isNotEmpty()) Text(label)
    }
}
