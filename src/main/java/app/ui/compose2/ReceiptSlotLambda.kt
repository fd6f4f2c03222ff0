/*
 * Fills a composable slot with a label rendered in one of several ways, chosen by variant. Some
 * variants treat the invoke argument as a TooltipScope; the others ignore it.
 */
package app.ui.compose2

import app.theme.DesignSystem as BrandTheme
import app.theme.DesignSystem.color as tokenColor
import app.theme.DesignSystem.textStyle as tokenTextStyle
import app.support.AppText
import app.theme.DesignSystem
import app.ui.compose.CouponField
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
class ReceiptSlotLambda(
    val label: String,
    val variant: Int,
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 passes the label to CouponField and ignores the argument.
                CouponField(label)
            }
            1 -> {
                // Variants 1 and 3 need p1 to be a TooltipScope; any other value makes the cast
                // throw a ClassCastException.
                val tooltip = p1 as TooltipScope
                tooltip.PlainTooltip {
                    Text(label)
                }
            }
            2 -> {
                // Full-width title text with medium horizontal padding. The extra-large spacer
                // below it pushes the following content down.
                AppText(
                    label,
                    Modifier.fillMaxWidth().padding(horizontal = DesignSystem.spacing.medium),
                    DesignSystem.typography.title.copy(color = DesignSystem.colors.textPrimary),
                )
                Spacer(Modifier.height(DesignSystem.spacing.extraLarge))
            }
            3 -> {
                val tooltip = p1 as TooltipScope
                tooltip.PlainTooltip {
                    Text(label)
                }
            }
            4 -> {
                // The label serves as the icon's content description, not as visible text.
                Icon(painterResource(2131231358), label)
            }
            else -> {
                // Here BrandTheme, tokenColor and tokenTextStyle are this file's import aliases
                // onto DesignSystem, not the app.brand functions used in the other files. The
                // headline style is forced to 24.sp, weight 700 and the primary colour.
                Text(
                    text = label,
                    style = tokenTextStyle(BrandTheme.typography.headline).copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight(700),
                        color = tokenColor(BrandTheme.colors.primary),
                    ),
                )
            }
        }
    }
}
