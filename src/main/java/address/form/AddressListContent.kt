package address.form

import address.AddressChoice
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.checkout2.AddressSuggestionState
import app.checkout2.ShippingAddressComponent
import app.modal.ShippingAddressModel
import app.theme.DesignSystem

/** The saved addresses step's bar: its back arrow leaves the step. */
@Composable
fun AddressTopBar(viewModel: ShippingAddressComponent) {
    IconButton(onClick = viewModel::onBackClicked) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * The member's saved [addresses], one card each ([addressSummary]); the card at [selectedIndex] is marked, and
 * choosing a card hands its address to the step ([AddressUpdateAction]).
 */
@Composable
fun AddressListContent(
    padding: PaddingValues,
    state: State<AddressSuggestionState>,
    viewModel: ShippingAddressComponent,
    addresses: Any,
    selectedIndex: MutableIntState,
    selection: State<AddressChoice?>,
) {
    @Suppress("UNCHECKED_CAST")
    val models = addresses as List<ShippingAddressModel>
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(DesignSystem.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.medium),
    ) {
        itemsIndexed(models) { index, address ->
            addressSummary(address, index == selectedIndex.intValue, AddressUpdateAction(index, viewModel, selectedIndex))
        }
    }
}
