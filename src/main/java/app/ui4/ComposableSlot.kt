/*
 * Supplies small composable slot bodies chosen by an integer kind and exposed as four shared
 * instances. Kind 0 draws a themed section header, and kinds 1 and 2 wrap a text field's inner
 * content in a centred box. Any other kind shows a plain Click label, including the kind 3
 * buttonContent instance.
 */
package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.strings.AppStrings
import app.support.TextComponents
import app.theme.DesignSystem
import brush.k

internal class ComposableSlot(private val kind: Int) {
    @Composable
    operator fun invoke(receiver: Any?) = when (kind) {
        0 -> {
            val header = AppStrings.catalog().sectionHeader()
            val sized = J0_2.e(Modifier, 1.0f)
            val spacing = DesignSystem.localSpacing.current
            // The theme's vertical padding value is passed to c_2.G along with the sized modifier,
            // so the header spacing follows the active design system.
            val padded = c_2.G(sized, 0.0f, spacing.verticalPadding, 1)
            val typography = DesignSystem.localTypography.current
            val baseStyle = typography.bodyStyle
            val colors = DesignSystem.localColors.current
            // The body style keeps all its other settings and takes only the primary text colour.
            TextComponents.styledText(header, padded, baseStyle.copy(color = colors.primaryText), k(3))
        }
        1, 2 -> {
            // The receiver is the text field's inner content
            val innerTextField = receiver as @Composable () -> Unit
            val spacing = DesignSystem.localSpacing.current
            Box(
                modifier = c_2.G(Modifier.then(J0_2.c), spacing.horizontalPadding, 0.0f, 2),
                contentAlignment = Alignment.Center,
            ) {
                innerTextField()
            }
        }

        else -> {
            Text(text = "Click")
        }
    }

    companion object {
        @JvmField val itemContent = ComposableSlot(0)
        @JvmField val textFieldDecorator = ComposableSlot(1)
        @JvmField val textFieldDecoratorAlt = ComposableSlot(2)
        @JvmField val buttonContent = ComposableSlot(3)
    }
}
