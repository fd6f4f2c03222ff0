/*
 * Provides price and address helpers for Java and Compose callers: a renderer picker keyed by an
 * integer, an elevation adjuster that totals ancestor elevations into an overlay drawable, and an
 * address-confirmation bottom sheet. showAddressDialog wraps showAddressChoices in a bottom sheet.
 * That sheet lists an optional suggested address and the original one, each drawn by
 * drawAddressOption. The selection lives in remembered state inside showAddressChoices, and
 * onConfirm is reached only through the confirm button once an option is picked.
 */
package app.support

import address.AddressChoice
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import bottomsheet.BottomSheetType
import com.dorsazo.bbw.ui.nativeCommerce.components.AppButton
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.RadioButtonOption
import com.dorsazo.bbw.ui.nativeCommerce.components.RadioButtonSize
import localization.currentStrings
import app.tokens.AppColors as PaletteColor
import rendering.DefaultRenderer
import rendering.ElevatedDrawable
import rendering.SecondaryRenderer
import app.theme.LocalSpacing
import theme.asColor
import theme.hexToColor

object PriceAndAddressViews {

    @JvmStatic
    fun createRenderer(i: Int): Renderer {
        return when (i) {
            0 -> {
                DefaultRenderer()
            }

            1 -> {
                SecondaryRenderer()
            }

            else -> {
                DefaultRenderer()
            }
        }
    }

    /**
     * Returns without touching the drawable when its overlay is off; otherwise the drawable
     * receives the combined elevation of the view's ancestors, not the view's own elevation.
     */
    @JvmStatic
    fun adjustForParentScroll(
        view: View,
        drawable: ElevatedDrawable
    ) {
        if (!drawable.isOverlayEnabled()) return

        // Starting from the parent is what leaves the view's own elevation out of the total.
        var parent = view.parent
        var totalScrollY = 0f

        // sums the elevation of every ancestor view
        while (parent is View) {
            // With two ancestors at elevations 4 and 2, the drawable gets 6; the loop ends at the
            // first parent that is not a View.
            totalScrollY += ViewCompat.getElevation(parent)
            parent = parent.parent
        }

        drawable.setParentElevation(totalScrollY)
    }

    /**
     * Draws one selectable address row; tapping either row layer or the radio button calls
     * onClick, while selected only sets how the radio button looks, so the caller owns the
     * selection state.
     */
    @Composable
    private fun drawAddressOption(address: String, selected: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onClick()
                    }
                )
                .padding(vertical = LocalSpacing.current.optionVerticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            onClick()
                        }
                    )
                    .padding(vertical = LocalSpacing.current.optionVerticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButtonOption(
                    selected = selected,
                    onSelectedChange = { onClick() },
                    text = address,
                    size = RadioButtonSize.SMALL,
                    enabled = true
                )
            }
        }
    }

    /**
     * Shows the choices in a non-draggable bottom sheet; a null title becomes an empty string,
     * which hides the suggested option, and onDismiss is passed straight to the sheet.
     */
    @JvmStatic
    @Composable
    fun showAddressDialog(
        title: String?,
        originalAddress: String,
        onDismiss: () -> Unit,
        onConfirm: (AddressChoice) -> Unit,
    ) {

        bottomSheet(
            type = BottomSheetType.SCREEN_COVERAGE_65_PERCENTAGE_NON_DRAGGABLE,
            onDismiss = onDismiss,
            content = {
                showAddressChoices(title.orEmpty(), originalAddress, onConfirm)
            },
            )
    }

    @Composable
    private fun showAddressChoices(title: String,
                                   originalAddress: String,
                                   onConfirm: (AddressChoice) -> Unit,
    ) {
        // Starts as null on each new composition, so nothing is preselected and the confirm button
        // stays disabled until the user taps an option.
        val selectedAddress = remember { mutableStateOf<AddressChoice?>(null) }

        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.contentPadding,
                    vertical = AppTheme.dimens.sectionSpacing
                )
        ) {
            // The heading comes from localized strings; the title parameter is shown further down
            // as the suggested address text instead.
            AppText(
                text = currentStrings().addressSuggestionTitle(),
                style = AppTheme.typography.titleStyle.copy(color = AppTheme.colors.textPrimary)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.titleSpacing))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Warning icon tinted with the palette red, placed before the warning text, which
                // takes the remaining row width through weight(1f).
                Image(
                    painter = painterResource(id = 2131231061),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    colorFilter = ColorFilter.tint(hexToColor(PaletteColor.Red500.hex))
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.iconTextSpacing))
                AppText(
                    text = currentStrings().addressSuggestionWarning(),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.bodyStyle.copy(color = AppTheme.colors.errorText)
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.contentPadding))
            Divider(color = asColor(AppTheme.colors.divider))
            // suggested address, shown only when one is present
            if (title.isNotBlank()) {
                // Because the check uses isNotBlank, a title of only spaces also hides this
                // option, and its divider is drawn inside the same branch so no stray line
                // appears.
                drawAddressOption(
                    address = title,
                    selected = selectedAddress.value == AddressChoice.SUGGESTED,
                    onClick = {
                        selectedAddress.value = AddressChoice.SUGGESTED
                    }
                )
                Divider(color = asColor(AppTheme.colors.divider))
            }

            // original address
            drawAddressOption(
                address = originalAddress,
                selected = selectedAddress.value == AddressChoice.ORIGINAL,
                onClick = {
                    selectedAddress.value = AddressChoice.ORIGINAL
                }
            )
            Divider(color = asColor(AppTheme.colors.divider))
            Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
            // Disabled while nothing is chosen; the let guard keeps onConfirm from ever receiving
            // null, so the callback gets only SUGGESTED or ORIGINAL.
            AppButton(
                style = ButtonStyle.LargeDefault,
                text = currentStrings().confirmButtonLabel(),
                modifier = Modifier.fillMaxWidth(),
                isDisabled = selectedAddress.value == null,
                onClick = {
                    selectedAddress.value?.let { onConfirm(it) }
                }
            )
        }
    }

}
