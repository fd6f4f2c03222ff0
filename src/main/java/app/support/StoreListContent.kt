package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.component.base.isZip
import app.shop.StoreLocatorEmpty
import app.shop.StoreLocatorLoading
import app.store.UserSelectedStoreDetail
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import shop.StoreListComponent
import shop.StoreLocatorSuccess
import storelocator.StoreLocatorInfo

/**
 * The store locator's list ([StoreListComponent]): a zip code's field (a zip code searches the stores around it that
 * hold the product), the stores found, nearest first, each chosen or opened for its details, and the chosen one set
 * as the shopper's store; none found, its message.
 */
@Composable
fun StoreListContent(list: StoreListComponent, modifier: Modifier) {
    val strings = AppStrings.current
    val state by list.state.subscribeAsState()
    var zipCode by rememberSaveable { mutableStateOf(list.searchQuery.orEmpty()) }
    var chosen by remember { mutableStateOf<UserSelectedStoreDetail?>(null) }
    Column(modifier.verticalScroll(rememberScrollState())) {
        TextButton(onClick = list::onBackClicked) { Text(strings.closeLabel()) }
        Text(strings.findStoreLabel())
        FormTextField(zipCode, { zipCode = it; list.onSearchQueryChanged(it) }, strings.enterZipCodeLabel())
        when (val found = state) {
            // The list opens loading; a search runs once the field holds a zip code.
            StoreLocatorLoading -> if (zipCode.isZip()) CircularProgressIndicator()
            StoreLocatorEmpty -> Text(strings.noStoresNearby())
            is StoreLocatorSuccess -> {
                Text(strings.nearbyStoresLabel())
                found.stores.orEmpty().filterIsInstance<StoreLocatorInfo>().forEach { store ->
                    StoreSummary(store)
                    Button(onClick = { chosen = list.onStoreSelected(store) }, enabled = !store.isSelected) { Text(strings.chooseStore()) }
                    TextButton(onClick = { list.onStoreDetailsClicked(store) }) { Text(strings.details()) }
                }
                chosen?.let { store -> Button(onClick = { list.saveSelectedStore(store) }) { Text(strings.setStore()) } }
            }
            else -> Unit
        }
    }
}

/** A store's name, address and distance. */
@Composable
private fun StoreSummary(store: StoreLocatorInfo) {
    Text(store.name)
    Text("${store.address}, ${store.city}, ${store.stateCode} ${store.postalCode}")
    Text("${store.distance} ${store.distanceUnit}")
}

/** A store's details (opened from the list): its address, phone and hours; [onBack] goes back to the list. */
@Composable
fun StoreDetailsContent(store: StoreLocatorInfo, onBack: () -> Unit, modifier: Modifier) {
    val strings = AppStrings.current
    Column(modifier.verticalScroll(rememberScrollState())) {
        TextButton(onClick = onBack) { Text(strings.closeLabel()) }
        StoreSummary(store)
        if (store.phone.isNotEmpty()) Text(store.phone)
        Text(strings.storeHours())
        Text(store.storeHours)
    }
}
