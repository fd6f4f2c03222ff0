package shop

import android.location.Location
import app.component.base.isZip
import app.component2.ComponentContext
import app.coroutines.StoreLocatorRepository
import app.navigation.ShopStateHolder
import app.session3.AuthSessionStore
import app.shop.StoreLocatorEmpty
import app.shop.StoreLocatorLoading
import app.store.UserSelectedStoreDetail
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import storelocator.StoreLocatorInfo

/**
 * The store locator's list: the stores around the device's location or a zip code that hold the product
 * ([searchKey]), nearest first; the store the shopper picks is kept as the session's store selection and the
 * opener's [runOnStoreSelected] runs. A store's details open through [openStoreDetails].
 */
class StoreListComponent(
    componentContext: ComponentContext,
    private val productId: String?,
    private val origin: DeliveryOptionsScreen,
    private val shopState: ShopStateHolder?,
    private val runOnStoreSelected: () -> Unit,
    private val openStoreDetails: (StoreLocatorInfo) -> Unit = {},
) : ComponentContext by componentContext {
    private val scope = coroutineScope()
    internal val storeLocatorState: Lazy<StoreLocatorRepository> = inject()
    val cartState: Lazy<AuthSessionStore> = inject()
    val stateHolder = MutableValue<StoreLocatorUiState>(StoreLocatorLoading)
    val state: Value<StoreLocatorUiState> = stateHolder
    val searchKey: String get() = productId.orEmpty()
    var searchQuery: String? = null
        private set

    /** The stores around the device's last location (none known: nothing is searched). */
    fun onLocationReceived(location: Location?) {
        if (location == null) return
        searchQuery = null
        scope.launch { StoreLocatorSearch(this@StoreListComponent, location.latitude, location.longitude)(this) }
    }

    /** The search text; once it is a zip code, the stores around it. */
    fun onSearchQueryChanged(query: String) {
        searchQuery = query
        if (!query.isZip()) return
        scope.launch {
            stateHolder.value = StoreLocatorLoading
            val stores = storeLocatorState.value.searchByZipcode(query, searchKey)
            stateHolder.value = if (stores == null) StoreLocatorEmpty else StoreLocatorSuccess(stores.sortedWith(StoreComparator()))
        }
    }

    /** Marks [store] as the chosen one in the list and answers it as a store selection. */
    fun onStoreSelected(store: StoreLocatorInfo): UserSelectedStoreDetail {
        val current = stateHolder.value
        if (current is StoreLocatorSuccess) {
            stateHolder.value = StoreLocatorSuccess(current.stores?.map { (it as StoreLocatorInfo).copy(isSelected = it.id == store.id) })
        }
        return UserSelectedStoreDetail(store.id, store.name, store.postalCode)
    }

    /** Keeps [store] as the session's store, then runs what the opener asked for. */
    fun saveSelectedStore(store: UserSelectedStoreDetail) {
        cartState.value.saveUserStoreSelection(store)
        runOnStoreSelected()
    }

    fun onStoreDetailsClicked(store: StoreLocatorInfo) = openStoreDetails(store)

    fun onBackClicked() = goBack()
}
