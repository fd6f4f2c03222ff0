/*
 * Fills a LazyColumn with the product details screen, but only when product details are present.
 * Items are added in a fixed order: images, info, recommendations, buttons, footer, and then a
 * spacer sized to the navigation bar inset. The images item is added only if the product has at
 * least one image. With no product details, no items are added. The constructor captures every
 * state object and callback the items need and passes each item its own subset.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

import shop.DefaultProductComponent

import state.ProductDetailsState

class ProductLazyColumnContent(
    private val productState: ProductDetailsState,
    private val isExpanded: MutableState<Boolean>,
    private val fallbackContent: String,
    private val nativeCommerceClient: DefaultProductComponent,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val onProductClick: Function2<Any?, Any?, Any?>,
    private val buttonText: String,
    private val isButtonEnabled: Boolean,
    private val onButtonClick: Function0<Any?>,
    private val onOpenInBrowserClick: Function0<Any?>,
    private val onDismiss: Function0<Any?>,
    private val shouldFadeIn: Boolean,
    private val onLinkClick: Function0<Any?>,
    private val loadingStateManager: MutableState<*>
) : Function1<LazyListScope, Any?> {

    override fun invoke(lazyColumn: LazyListScope): Any? {
        productState.productDetails?.let { productData ->
            if (productData.images.isNotEmpty()) {
                lazyColumn.item {
                    ProductImagesItem(productData, isExpanded, fallbackContent)
                }
            }

            lazyColumn.item {
                ProductInfoItem(productState, nativeCommerceClient, coroutineScope, lazyListState)
            }

            lazyColumn.item {
                RecommendedProductsItem(productState, onProductClick)
            }

            lazyColumn.item {
                ProductButtonsItem(productData, buttonText, isButtonEnabled, onButtonClick, onOpenInBrowserClick, onDismiss)
            }

            lazyColumn.item {
                ProductFooterItem(nativeCommerceClient, shouldFadeIn, onLinkClick, loadingStateManager)
            }

            lazyColumn.item {
                // navigationBarsPadding gives this otherwise empty Spacer the height of the bottom
                // navigation bar inset, so the footer can scroll clear of the bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
        // Returns Unit whether or not any items were added.
        return Unit
    }
}
