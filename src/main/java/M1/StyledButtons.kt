package M1

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DesignSystem
import designsystem.LoadingIndicator

/**
 * The design system's filled button under the coded name the offer card calls: [text] on the brand
 * colour, or a spinner and no taps while [isLoading].
 */
@Composable
fun StyledButton(text: String, modifier: Modifier = Modifier, isLoading: Boolean = false, onClick: () -> Unit) {
    val colors = DesignSystem.textColorsLocal.current
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.height(DesignSystem.spacingLocal.current.buttonHeight),
        colors = ButtonDefaults.buttonColors(
            containerColor = DesignSystem.toColor(colors.backgroundBrandDefault),
            contentColor = DesignSystem.toColor(colors.textInverted),
        ),
    ) {
        if (isLoading) LoadingIndicator(colors.textInverted) else Text(text)
    }
}

/** The design system's text button: [text] in the link colour. */
@Composable
fun StyledTextButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = DesignSystem.toColor(DesignSystem.textColorsLocal.current.link))
    }
}
