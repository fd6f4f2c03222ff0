/*
 * Renders the shipping-address picker. `addressForm` turns the component's `addressState` flow
 * into Compose state, derives the current selection from it and keeps a local selected index. It
 * passes all of these, along with the loaded addresses, to `AddressListContent` inside a
 * `Scaffold` whose top bar is `AddressTopBar`. `addressSummary` draws one address as a rounded,
 * bordered, clickable row. The border is thicker and brand-coloured when the row is selected, and
 * a tap passes the row's model to `onSwitchAddress`.
 */
package address.form

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.checkout2.AddressesLoaded
import app.checkout2.ShippingAddressComponent
import app.support.AppText
import app.theme.DesignSystem
import app.modal.ShippingAddressModel
import app.theme.LocalAppColors
import app.theme.toColor

/**
 * These are dp amounts in summary rows: 2 is the selected border width, 1 is the unselected width,
 * and `paddingSize` (12) is used as the corner radius of both the clip and the border.
 */
const val smallSpacing = 2f
const val tinySpacing = 1f
const val paddingSize = 12f

@Composable
fun addressForm(
    viewModel: ShippingAddressComponent,
    uiSuccessState: AddressesLoaded
) {
    // `collectAsState` recomposes readers each time `addressState` emits a new value.
    val state = viewModel.addressState.collectAsState()
    // `derivedStateOf` lets readers of `selection` recompose only when the selection itself
    // changes, not on every `addressState` emission. The keyless `remember` is still current
    // because it reads through `state`.
    val selection = remember { derivedStateOf { state.value.selection } }
    // -1 while no address has been picked
    val selectedIndex = remember { mutableIntStateOf(-1) }
    Scaffold(
        topBar = { AddressTopBar(viewModel) },
        containerColor = LocalAppColors.current.background.toColor(),
        content = { padding ->
            AddressListContent(padding, state, viewModel, uiSuccessState.addresses, selectedIndex, selection)
        }
    )
}

@Composable
fun addressSummary(
    address: ShippingAddressModel,
    isSelected: Boolean,
    onSwitchAddress: (ShippingAddressModel) -> Unit
) {
    // With `isSelected` true the border is 2.dp in `borderBrandVivid`; otherwise it is 1.dp in
    // `borderModerate`.
    val borderWidth = if (isSelected) smallSpacing else tinySpacing
    val borderColor = if (isSelected) {
        LocalAppColors.current.borderBrandVivid
    } else {
        LocalAppColors.current.borderModerate
    }

    // Modifier order matters here. `clip` comes before `clickable`, so the touch ripple stays
    // inside the rounded shape. `padding` comes after `clickable`, so the padded area is also
    // tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(paddingSize.dp))
            .border(borderWidth.dp, borderColor.toColor(), RoundedCornerShape(paddingSize.dp))
            .clickable { onSwitchAddress(address) }
            .padding(
                start = DesignSystem.spacing.medium,
                top = DesignSystem.spacing.medium,
                end = DesignSystem.spacing.large + DesignSystem.spacing.small,
                bottom = DesignSystem.spacing.medium
            ),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.medium + DesignSystem.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the text column all the width the row has left.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // `listOfNotNull` drops a null name part, so a model with only a first name shows just
            // that name with no trailing space.
            AppText(
                text = listOfNotNull(address.firstName, address.lastName).joinToString(" "),
                style = DesignSystem.typography.body16Bold.copy(color = DesignSystem.colors.textPrimary)
            )
            Spacer(modifier = Modifier.height(DesignSystem.spacing.small))
            val addressLine2 = address.addressLine2
            AppText(
                text = listOfNotNull(
                    address.addressLine1,
                    if (!addressLine2.isBlank()) addressLine2 else null,
                    address.city,
                    address.region,
                    address.zipCode,
                    address.country
                ).joinToString(", "),
                style = DesignSystem.typography.body16.copy(color = DesignSystem.colors.textSecondary)
            )
        }
    }
}
