package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DesignSystem

/**
 * The screens' main action (the wish list's undo, a sign-in or retry prompt): [text] on the brand colour, or a small
 * spinner while [isLoading], when it takes no taps.
 */
@Composable
fun PrimaryButton(text: String, isLoading: Boolean = false, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = !isLoading,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = DesignSystem.ammpColorValue(DesignSystem.colors.backgroundBrandDefault),
            contentColor = DesignSystem.ammpColorValue(DesignSystem.colors.textInverted),
        ),
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(text, style = DesignSystem.toTextStyle(DesignSystem.typography.buttonLabel))
        }
    }
}
