package helptext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.DesignSystem

/**
 * The design system's helper text under a field, as the components catalog's compiled contents call it: a caption in
 * the subdued text colour (the danger, success or disabled colour for those states), after the drawable [icon] when
 * one is given, running [onClick] when tapped. The compiled calls pass the composer, the change bits and the
 * `$default` mask (bit 0 the modifier, 3 the icon, 4 and 5 the success and disabled flags).
 */
object HelperText {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(
        modifier: Modifier?, text: String, isError: Boolean, icon: Int?, isSuccess: Boolean, isDisabled: Boolean,
        onClick: Function0<*>?, composer: Composer, changed: Int, default: Int,
    ) {
        val content: @Composable () -> Unit = {
            val colors = DesignSystem.colors
            val color = when {
                isDefault(default, 5) || !isDisabled -> when {
                    isError -> colors.textDangerDefault
                    !isDefault(default, 4) && isSuccess -> colors.textSuccessDefault
                    else -> colors.textSubdued
                }
                else -> colors.textDisabled
            }
            val base = if (isDefault(default, 0)) Modifier else modifier ?: Modifier
            val enabled = isDefault(default, 5) || !isDisabled
            Row(
                modifier = if (onClick != null) base.clickable(enabled = enabled) { onClick() } else base,
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val iconId = if (isDefault(default, 3)) null else icon
                if (iconId != null) Icon(painterResource(iconId), null, tint = DesignSystem.ammpColorValue(color))
                Text(text, color = DesignSystem.ammpColorValue(color), style = DesignSystem.toTextStyle(DesignSystem.typography.caption))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun isDefault(mask: Int, bit: Int): Boolean = mask and (1 shl bit) != 0
}
