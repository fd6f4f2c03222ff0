/*
 * Handles an add-to-bag action for a product shown in a recommendation carousel, taking one of two
 * paths by caseIndex. On the home path it marks the product in progress, starts the add in a
 * coroutine on the component's scope and sends a conversion event. On the shop path it delegates
 * the add to ShopRootState and tracks it there. Both paths then scan the carousel for entries
 * whose product id matches.
 */
package app.compose3

import app.component.base.ScreenTracker
import app.components.RecommendationPersonalizationCarousel
import app.home.state.HomeComponent
import app.home.state.RewardsSelectionLoader
import shop.ShopRootState
import app.shop.ProductState
import app.util.ScreenHelpers
import kotlinx.coroutines.launch

internal class CartAddHandler(
    private val viewModel: ScreenTracker,
    private val successMessage: String,
    private val errorMessage: String,
    private val cartItems: RecommendationPersonalizationCarousel,
    private val caseIndex: Int
) : (String, Boolean, Boolean, Int) -> Unit {

    override fun invoke(productId: String, isWishList: Boolean, isUpdate: Boolean, unused1: Int) {
        when (caseIndex) {
            0 -> {
                val vm = viewModel as HomeComponent
                val successMsg = successMessage
                val errorMsg = errorMessage
                // The product is marked INPROGRESS before launch, and launch returns at once, so
                // the conversion below is sent without waiting for the add to finish.
                vm.putProductState(productId, null, 0, 0, ProductState.INPROGRESS)
                vm.scope.launch(
                    block = RewardsSelectionLoader(vm, isWishList, isUpdate, productId, errorMsg, successMsg)
                )
                // The loop does not stop at the first match, so a product listed twice is tracked
                // twice.
                for (item in cartItems.recommendations) {
                    val product = item.product
                    if (product == null || product.id != productId) continue
                    val tracker = vm.configMemory.value
                    // sale price unless missing or zero, then the first list price, else 0
                    val unitPrice = product.salePrice?.takeIf { it != 0.0 }
                        ?: (product.price.firstOrNull() as Double?)
                        ?: 0.0
                    ScreenHelpers.sendConversion(
                        tracker, (product.name + " " + product.productType), product.id,
                        null, unitPrice, "", "Products", "add_to_cart", 4
                    )
                }
            }

            else -> {
                val vm = viewModel as ShopRootState
                // unused1 is not read on either path.
                vm.addToBag(productId, isWishList, isUpdate, successMessage, errorMessage, null)
                for (item in cartItems.recommendations) {
                    val product = item.product
                    if (product == null || product.id != productId) continue
                    vm.trackAddToCart(product)
                }
            }
        }
    }
}
