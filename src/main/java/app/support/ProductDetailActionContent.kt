package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import app.components.VideoLargeCard
import app.modal.MenuTitle
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.launch
import shop.CartItemStatus
import shop.ImageFile
import shop.InitialLoadSucceeded
import shop.ProductToggle
import shop.ShopRootState
import shop.reloadPageCoroutine

/**
 * The product page: the product as the page loaded it (name, kind, size, prices, badge, where it can be had, its
 * description and its video cards), its add to the bag and, once in the bag, its quantity; its reviews open the
 * product's reviews page. A page that could not be loaded shows the error and its reload.
 */
@Composable
fun ProductDetailActionContent(component: ShopRootState, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val state by component.state.subscribeAsState()
    val added by component.itemsAddedInCart.subscribeAsState()
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState())) {
        TextButton(onClick = component.productRepository) { Text(strings.closeLabel()) }
        if (state.isLoading) CircularProgressIndicator()
        when (val page = state.uiState) {
            is InitialLoadSucceeded -> {
                val product = page.page.productDetail ?: return@Column
                Text(product.name)
                Text(product.productType)
                if (product.productSize.isNotEmpty()) Text(strings.sizeLabel() + " " + product.productSize)
                val salePrice = product.salePrice
                if (salePrice != null) Text(PriceFormatUtils.formatPrice(salePrice))
                product.price.forEach { Text(PriceFormatUtils.formatPrice(it)) }
                page.giftCardPriceRange?.let { Text(it) }
                page.badgeUrl?.let { Text(it) }
                if (product.availableForShipping) Text(strings.shippingAvailable())
                if (state.isStorePickUpEnabled && product.availableForInStorePickup) {
                    Text(strings.pickUpAvailable())
                    state.currentLocation?.let { Text(strings.pickupStoreLabel() + ": " + it) }
                }
                val line = added.items[product.id]
                if (line?.productStatus == CartItemStatus.ADDED) {
                    // In the bag: its quantity, one more or one less (down to none takes it out).
                    val itemId = component.checkoutRepository.basket.value?.basketItems?.find { it.productId == product.id }?.itemId
                    Text(strings.quantityFormatter()(line.quantity).toString())
                    if (itemId != null) Row {
                        Button(onClick = {
                            component.updateQuantity(itemId, product.id, strings.itemRemovedMessage(), false, strings.removeFromBagError())
                        }) { Text(strings.decreaseQuantityDescription()) }
                        Button(onClick = {
                            component.updateQuantity(itemId, product.id, strings.addedToBag(), true, strings.addToBagError())
                        }) { Text(strings.increaseQuantityDescription()) }
                    }
                } else {
                    Button(
                        onClick = { component.addToBag(product.id, true, true, strings.addedToBag(), strings.addToBagError(), product.giftCardInfo) },
                        enabled = line?.productStatus != CartItemStatus.INPROGRESS,
                    ) { Text(strings.addToBagLabel()) }
                }
                TextButton(onClick = { component.cartStateMapper(MenuTitle.REVIEWS, product) }) { Text(strings.reviewsLabel()) }
                if (product.overview.isNotEmpty()) {
                    Text(strings.overview())
                    Text(HtmlCompat.fromHtml(product.overview, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim())
                }
                if (product.usage.isNotEmpty()) {
                    Text(strings.usageLabel())
                    Text(product.usage)
                }
                page.page.modularBlockData.mapNotNull { it.modularBlockContent as? VideoLargeCard }.forEach { video ->
                    video.title?.let { Text(it) }
                }
            }
            is ProductToggle -> if (page.reloadTag == ImageFile.FAILED) {
                Text(strings.loadPageErrorMessage())
                Button(onClick = { component.coroutineScope.launch { reloadPageCoroutine(component) } }) { Text(strings.retry()) }
            } else {
                CircularProgressIndicator()
            }
            else -> CircularProgressIndicator()
        }
    }
}
