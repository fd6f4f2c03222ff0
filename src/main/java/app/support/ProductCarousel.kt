/*
 * Renders a titled, horizontally scrolling row of recommendation items, each paired with its cart
 * entry looked up by product id, plus a TextView helper that makes one substring tappable. For
 * each item, the cart entry supplies the quantity, the max quantity and the loading/added flags,
 * and the add-to-bag callbacks are bound to that item's product and position. One measured-height
 * state is written by every item's size change and read by each 1dp divider between neighbours.
 */
package app.support

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import shop.CartItemState
import app.color.Color2
import app.components.RecommendationPersonalizationCarouselItem
import app.components.ShopProduct
import app.model2.CartItem as CartItemModel
import app.text.ClickSpan
import app.theme.DesignSystem
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun showProductCarousel(
    modifier: Modifier,
    productCarousel: List<RecommendationPersonalizationCarouselItem>,
    title: String,
    isFirst: Boolean,
    isLast: Boolean,
    onCartClick: ()->Unit = {},
    onItemClick: ClickCallback = { _, _, _ -> },
    cartItems: Map<String, CartItemModel>? = null,
    addToBagItem: (ShopProduct?, Int, String?, Int?) -> Unit,
    addToBagItemExtra: (ShopProduct?, Int, String?, Int?) -> Unit = { _, _, _, _ -> }
) {

    val scrollState = rememberScrollState()

    Column(modifier = modifier.padding(vertical = AppTheme.spacing.large)){
        AppText(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.regular),
            AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary, uppercase = false)
        )

        // measured height of the items, used for the dividers between them
        val itemHeight = remember { mutableIntStateOf(0) }

        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState)) {
            productCarousel.forEachIndexed() { index, element ->
                val product = element.product
                // A null product falls back to an empty id key; with null cartItems or no match,
                // item is null, so both quantities become 0 and both flags false.
                val productId = product?.id ?: ""
                val item = cartItems?.get(productId)
                val isLoading = item?.state == CartItemState.LOADING
                val isAdded = item?.state == CartItemState.ADDED
                val cartItemId = item?.cartItemId

                val top = AppTheme.spacing.regular
                // With three items, index 0 gets regular start and 40dp end, index 1 gets 40dp on
                // both sides, and index 2 gets 40dp start and regular end; a single item gets
                // regular on both sides.
                val start = if (index == 0) AppTheme.spacing.regular else 40.dp
                val end = if (index == productCarousel.size - 1) AppTheme.spacing.regular else 40.dp

                // Every item overwrites the shared itemHeight, so all dividers take the last
                // reported height. The item click is forwarded with the carousel index appended.
                // The plain add passes null cart id and quantity, while the extra callback passes
                // the entry's cartItemId and the chosen quantity.
                CartItemRow(
                    Modifier.padding(start = start, top = top, end = end)
                        .onSizeChanged { itemHeight.intValue = it.height },
                    element,
                    isFirst,
                    isLast,
                    onCartClick,
                    { first, second -> onItemClick(first, second, index) },
                    item?.quantity ?: 0,
                    item?.maxQuantity ?: 0,
                    { addToBagItem(product, index, null, null) },
                    isLoading,
                    isAdded,
                    { quantity -> addToBagItemExtra(product, index, cartItemId, quantity) }
                )

                // vertical divider between neighbouring items
                if (index < productCarousel.size - 1) {
                    // Converts the stored pixel height to dp with the current density; before any
                    // item is measured the value is 0, so dividers have no height until a size
                    // change triggers recomposition.
                    val dividerHeight = with(LocalDensity.current) { itemHeight.intValue.toDp() }
                    Spacer(
                        modifier = Modifier
                            .padding(top = AppTheme.spacing.regular)
                            .width(1.dp)
                            .background(DesignSystem.toColor(AppTheme.colors.divider))
                            .height(dividerHeight)
                    )
                }
            }

        }
    }
}

fun TextView.linkifyText(substring: String, onClick: () -> Unit) {
        // Linkify the message
        val text = this.text.toString()
        val spannable = ClickSpan(onClick)
        // For text "Read terms here" and substring "terms", the start is 5 and the end is 10, so
        // the span covers characters 5 through 9; only the first occurrence is linked.
        val startIndexOfLink = text.indexOf(substring)
        val lastLink = startIndexOfLink + substring.length
        if (startIndexOfLink == -1) return
        // Existing Spannable text is marked in place, while other text is copied into a
        // SpannableString that replaces the view's text. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge outside the span.
        if (this.text is Spannable) (this.text as Spannable).setSpan(
            spannable,
            startIndexOfLink,
            lastLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        else {
            val s = SpannableString.valueOf(this.text)
            s.setSpan(spannable, startIndexOfLink, lastLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = s
        }
        val m = this.movementMethod
        // Spans only receive taps under a LinkMovementMethod, so it is installed unless the
        // current method already is one.
        if (m !is LinkMovementMethod) this.movementMethod = LinkMovementMethod.getInstance()
}
