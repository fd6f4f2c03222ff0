package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DesignSystem

/** A text-only action (such as a row's Edit): a small spinner in its place while [isLoading], when it takes no taps. */
@Composable
fun TextActionButton(text: String, isLoading: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, enabled = !isLoading, modifier = modifier) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(
                text,
                color = DesignSystem.ammpColorValue(DesignSystem.colors.textBrandDefault),
                style = DesignSystem.toTextStyle(DesignSystem.typography.label),
            )
        }
    }
}
