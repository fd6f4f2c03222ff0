/*
 * Runs a product detail screen that registers a back callback and starts loading the given title
 * as soon as it is built. Each load reports loading and errors through side-effect actions and, on
 * success, puts the page data into the UI state. A separate flow carries the user's selected store
 * name and id. Calling launchProductLoad again cancels the previous load.
 */
package app.listing2

import app.bag.BagCallback
import app.component2.ComponentContext
import app.components.ShopProduct
import app.modal.MenuTitle
import app.support.StateFlows
import app.util.AnalyticsTracker
import com.lansano.otpublishers.headless.Internal.Helper.c_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.StoreDetails

class ProductDetailComponent2(
    private val componentContext: ComponentContext,
    private val productTitle: String,
    private val onClose: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    val productRepository: c_2,
    val onTileSelected: (MenuTitle) -> Unit,
    val onFailure: () -> Unit,
    val onComplete: () -> Unit,
    isLoggedIn: Boolean
) : ComponentContract, ComponentContext by componentContext {

    companion object {
        /**
         * Placeholder product with every text field blank, empty lists, zero price and all flags
         * false.
         */
        val EMPTY_PRODUCT = ShopProduct(
            brand = "",
            title = "",
            imageUrl = "",
            previewImageUrl = "",
            attributes = emptyList(),
            price = 0.0,
            summary = emptyList(),
            isNotifiable = false,
            isOutOfStock = false,
            isApproachingOutOfStock = false,
            productId = "",
            productTitle = "",
            menuTitle = ""
        )
    }

    /**
     * Starts in Loading with a fixed title and the constructor's login flag; state exposes this
     * same flow.
     */
    private val storeSelectionState = StateFlows.create(
        State(Loading, "Select your store", isLoggedIn)
    )

    val state = storeSelectionState

    val scope = AnalyticsTracker.createScope(this)

    /**
     * Resolved once, on first access, under a lock, so both reads below use the same holder.
     */
    private val lazyStoreHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentContext.intCallback.rootComponent.userFreeStore;
    }

    /**
     * With no store selection, both the name and the location are null.
     */
    val locationFlow = StateFlows.create(
        StoreDetails(
            name = lazyStoreHolder.value.getUserStoreSelection()?.storeName,
            userLocation = lazyStoreHolder.value.getUserStoreSelection()?.storeId
        )
    )

    val location = locationFlow

    private var loadJob: Job? = null

    init {
        val backHandler = componentContext.backHandler
        backHandler.addCallback(
            BagCallback(
                backHandler,
                this,
                12
            )
        )
        launchProductLoad(productTitle)
    }

    fun launchProductLoad(
        productTitle: String?
    ) {
        val onLoading = SideEffectAction(this, 0)
        val onSuccess: (ProductDetailPageData) -> Unit = { items ->
            storeSelectionState.updateState { state ->
                State.copyWithUiState(state, InitialLoadSucceeded(productDetailPageData = items))
            }
        }
        val onError = SideEffectAction(this, 1)

        // Cancelling the earlier load stops an older, slower request from overwriting a newer
        // result.
        loadJob?.cancel()
        loadJob = scope.launch {
            onLoading()
            // A null title still triggers the loading action first, then goes to the error action
            // without calling the repository.
            if (productTitle == null) {
                onError()
                return@launch
            }
            // A failure in loading or in applying the result both end in the error callback
            try {
                val result = productRepository.b0(productTitle)
                onSuccess(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError()
            }
        }
    }

}
