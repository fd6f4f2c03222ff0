package app.support

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.DesignSystem

/** A check box with its [label] beside it, [spacing] apart; a tap on the box reports the new state to [onCheckedChange]. */
@Composable
fun LabeledCheckbox(modifier: Modifier, label: String, checked: Boolean, spacing: Dp, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Spacer(Modifier.width(spacing))
        AppText(label, style = DesignSystem.typography.body)
    }
}
