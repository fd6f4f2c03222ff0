package design

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.DesignSystem

/**
 * The design system's divider (a rule in the divider colour), as the compiled samples call it: the modifier
 * (its default where bit 1 of the `$default` mask is set), the composer and its flags.
 */
object AppDivider {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Divider(modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val divider: @Composable () -> Unit = {
            HorizontalDivider(
                modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
                color = DesignSystem.ammpColorValue(DesignSystem.colors.divider),
            )
        }
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
