package shop

import app.catalog.PLPPage
import app.model2.CartItem

/**
 * The product list's state (ProductListComponent): its list, the shopper's session, and the bag's lines of the
 * listed products (errorItems, by product id). The flags follow the other lists' states; no file reads the last two
 * yet.
 */
data class ProductListState(
    val listState: ListState,
    val isSearchEnabled: Boolean,
    val isReloading: Boolean,
    val isListView: Boolean,
    val isAuthenticated: Boolean,
    val isGridView: Boolean,
    val errorItems: Map<String, CartItem>,
    val showFilters: Boolean,
    val showSort: Boolean,
)

/** The list's page: loading, loaded (with whether it shows pick-up in store), or failed. */
sealed interface ListState

data object ListLoading : ListState

data class ListLoaded(val page: PLPPage, val pickupInStore: Boolean, val query: ListQuery? = null) : ListState

data class ListError(val query: ListQuery?, val isRetrying: Boolean) : ListState

/** The sort and filters a list was asked with; the screens that set it are out. */
class ListQuery

/** The product list's callbacks to its host; the screens that call them are out. */
interface ProductListAction

interface ProductListNavigator

interface ProductListHandler

/** Where a product in the list stands with the bag, under the name the list uses. */
typealias Origin = CartItemState
