/*
 * Builds the Compose views for one product card in a recommendation row, plus two view-system
 * helpers. CartItemRow lays the card out top to bottom. It uses ItemHeader for the image, and
 * RatingStars, Price and IconLabel for the rows below. Product taps go back through onProductClick
 * with a flag that is true only for the rating row. Quantity and added-to-bag state belong to the
 * caller: they come in as parameters, and changes go back out through callbacks. updateButtonState
 * swaps a button's text colour and background as it is touched, and fillAlternating expands run
 * lengths into alternating 1 and 0 bytes.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.Button
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.v_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.RecommendationPersonalizationCarouselItem
import app.components.ShopProduct
import com.dorsazo.bbw.ui.nativeCommerce.components.AvailabilityButton
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.QuantitySelector
import com.perimeterx.mobile_sdk.doctor_app.ui.PXDoctorActivity
import composables.PreviewContents
import app.theme.LocalSpacing
import app.theme.LocalTypography
import designsystem.colorOf
import app.strings.appStrings
import app.tokens.AppColors
import ratings.BazaarRating
import ratings.ProductRating

object CartItemViews {

    @JvmStatic
    @Composable
    fun CartItemRow(
        modifier: Modifier,
        item: RecommendationPersonalizationCarouselItem,
        addToBagEnabled: Boolean,
        badgeEnabled: Boolean,
        onDetailsClick: () -> Unit,
        onProductClick: (ShopProduct?, Boolean) -> Unit,
        quantity: Int,
        maxQuantity: Int,
        addToBagClick: () -> Unit,
        showQuantitySelector: Boolean,
        isAddedToBag: Boolean,
        updatedQuantity: (Int) -> Unit,
    ) {
        val product = item.product
        // The lambda is remembered per product and callback, so it stays the same object across
        // recompositions. The false flag marks a tap on the card rather than on the rating.
        val itemClick = remember(product, onProductClick) { { onProductClick(product, false) } }
        // Reading through the updated state means the clickable box and the header always call the
        // current click lambda.
        val currentItemClick = rememberUpdatedState(itemClick)
        Row(modifier) {
            Box(Modifier.clickable(onClick = currentItemClick.value)) {
                Column(Modifier.width(172.dp)) {
                    ItemHeader(item, Modifier.fillMaxWidth(), currentItemClick.value)
                    Spacer(Modifier.height(appSpacing().large))
                    // The badge is always laid out. Without badge text it is drawn fully
                    // transparent, so cards with and without badges keep the same vertical
                    // positions.
                    ProductBadge(
                        product?.badgeText ?: "",
                        Modifier.alpha(if (product?.badgeText == null) 0f else 1f),
                        appColors().badgeBackground,
                        appColors().badgeText,
                        badgeEnabled,
                    )
                    Spacer(Modifier.height(12.dp))
                    if (product != null) {
                        val titleStyle = appTypography().title
                        AppText(product.name, Modifier.fillMaxWidth(), titleStyle)
                    }
                    if (product != null) {
                        val captionStyle = appTypography().caption
                        AppText(product.subtitle, Modifier.fillMaxWidth(), captionStyle)
                    }
                    val rating = product?.rating
                    // The true flag is what tells a rating tap apart from a card tap.
                    val ratingClick = remember(product, onProductClick) { { onProductClick(product, true) } }
                    RatingStars(rating, ratingClick)
                    if (product != null) {
                        Price(product, Modifier)
                    }
                    Spacer(Modifier.height(appSpacing().small))
                    Spacer(Modifier.height(appSpacing().extraLarge))
                    if (showQuantitySelector) {
                        val size = ButtonSize.SMALL
                        // A selection equal to the current quantity is dropped. With quantity 2,
                        // choosing 2 does nothing, while choosing 3 calls updatedQuantity(3).
                        val onQuantityChange = remember(quantity, updatedQuantity) {
                            { newQuantity: Int -> if (newQuantity != quantity) updatedQuantity(newQuantity) }
                        }
                        // The lower bound is 0, so the selector can step down to zero. The upper
                        // bound comes from maxQuantity.
                        QuantitySelector(
                            size,
                            quantity,
                            0,
                            maxQuantity,
                            isLoading = false,
                            onQuantityChange = onQuantityChange,
                        )
                    } else {
                        // A null product counts as unavailable in every channel.
                        val isAvailableOnline = product?.isAvailableOnline ?: false
                        val isAvailableAtLocalStore = product?.isAvailableAtLocalStore ?: false
                        val isAvailableOnAppLinkOnly = product?.isAvailableOnAppLinkOnly ?: false
                        // The button reports whether it was used to add to bag or to open details
                        val onActionClick = remember(onDetailsClick, addToBagClick) {
                            { addToBag: Boolean -> if (addToBag) addToBagClick() else onDetailsClick() }
                        }
                        AvailabilityButton(
                            isAvailableOnline,
                            isAvailableAtLocalStore,
                            addToBagEnabled,
                            isAvailableOnAppLinkOnly,
                            true,
                            isAddedToBag = isAddedToBag,
                            onClick = onActionClick,
                        )
                    }
                    Spacer(Modifier.height(appSpacing().small))
                    // Only the first promotion's message is shown, and an empty message is
                    // skipped.
                    val message = product?.promotions?.firstOrNull()?.message
                    if (message != null && message.length > 0) {
                        IconLabel(message, 2131231099, appSpacing().extraSmall)
                    }
                    if (product != null && product.hasPromoLabel) {
                        IconLabel(appStrings().promoLabel(), 2131231103, appSpacing().extraSmall)
                    }
                    // A local-store product gets the in-store label. If it is also not online, the
                    // in-store-only label is added as well, so both rows appear.
                    if (product != null) {
                        if (product.isAvailableAtLocalStore) {
                            IconLabel(appStrings().inStoreLabel(), 2131231100, appSpacing().extraSmall)
                        }
                    }
                    if (product != null) {
                        if (product.isAvailableAtLocalStore && !product.isAvailableOnline) {
                            IconLabel(appStrings().inStoreOnlyLabel(), 2131231104, appSpacing().extraSmall)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun Price(shopProduct: ShopProduct, modifier: Modifier) {
        Spacer(Modifier.height(appSpacing().small))
        Row(
            modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val salePrice = shopProduct.salePrice
            val prices = shopProduct.prices
            // Only the first entry of prices is ever displayed. With sale 8 and prices [10, 12],
            // the row shows "$8" then a struck-through "$10". With sale 10 and the same list, it
            // falls through to a single "$10".
            if (salePrice != null && salePrice != prices.firstOrNull()) {
                AppText(
                    "\$" + shopProduct.salePrice,
                    Modifier.padding(end = appSpacing().extraSmall),
                    appTypography().price,
                )
                // Regular price shown struck through next to the sale price
                AppText(
                    "\$" + prices.firstOrNull(),
                    style = appTypography().price.copy(color = appColors().secondaryText, strikeThrough = true),
                )
            } else {
                // With no distinct sale price and an empty price list, nothing is drawn beyond the
                // leading spacer.
                if (prices.isNotEmpty()) {
                    AppText("\$" + prices.firstOrNull(), style = appTypography().price)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ItemHeader(item: RecommendationPersonalizationCarouselItem, modifier: Modifier, onClick: () -> Unit) {
        // The fixed image width of 172 dp matches the card column width set in CartItemRow.
        val imageHeight = 238.dp
        val imageWidth = 172.dp
        Box(modifier, contentAlignment = Alignment.Center) {
            // This state holds the URL to preview. It starts empty, is set when the image is
            // tapped, and is handed to ImagePreviewHost.
            val previewUrl = remember { mutableStateOf("") }
            ImagePreviewHost(previewUrl, PreviewContents.imagePreview)
            val imageUrl = item.imageUrl
            val description = appStrings().productImageDescription()
            val imageModifier = Modifier.width(imageWidth).height(imageHeight)
            // Keying on item means a reused card never previews the previous item's image.
            val imageClick = remember(item) { { previewUrl.value = item.imageUrl } }
            ImageTextRow(imageUrl, description, v_2.n(imageModifier, imageClick, onClick), contentScale = ContentScale.Fit)
            val product = item.product
            val overlayImageUrl = if (product != null) product.overlayImageUrl else null
            // The overlay is a 56 dp image pinned 10 dp in from the top-left corner of the main
            // image. It is drawn only for a non-empty overlay URL.
            if (overlayImageUrl != null && overlayImageUrl.length != 0) {
                ImageTextRow(
                    product?.overlayImageUrl.toString(),
                    null,
                    Modifier.align(Alignment.TopStart).padding(start = 10.dp, top = 10.dp).size(56.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun IconLabel(text: String?, iconRes: Int, size: Dp) {
        // A null text keeps the row's space but draws it invisible, with an empty string in place
        // of the text.
        Column(Modifier.alpha(if (text == null) 0f else 1f)) {
            Spacer(Modifier.height(size))
            // The minimum intrinsic height lets the fill-height spacer match the taller of the
            // icon and the text.
            Row(
                Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(top = LocalSpacing.current.extraSmall),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(iconPainter(iconRes), contentDescription = null)
                Spacer(Modifier.fillMaxHeight().width(LocalSpacing.current.small))
                AppText(text ?: "", Modifier.fillMaxWidth(), LocalTypography.current.caption)
            }
        }
    }

    @JvmStatic
    @Composable
    fun RatingStars(rating: ProductRating?, onRatingClicked: () -> Unit) {
        // Both values stay null unless rating is the one concrete subtype checked here. A null
        // review count also makes the whole row invisible below.
        val reviewCount = if (rating is BazaarRating) rating.reviewCount else null
        val averageRating = if (rating is BazaarRating) rating.averageRating else null
        Column(Modifier.alpha(if (reviewCount == null) 0f else 1f)) {
            Spacer(Modifier.height(appSpacing().small))
            // The click is ignored while there is no review count, so the transparent row can
            // never fire onRatingClicked.
            val ratingClick = remember(onRatingClicked, reviewCount) {
                { if (reviewCount != null) onRatingClicked() }
            }
            Row(
                Modifier.clickable(onClick = ratingClick),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    iconPainter(2131231102),
                    null,
                    Modifier.padding(end = appSpacing().extraSmall),
                )
                // A missing average is shown as an empty string rather than the text null.
                AppText((averageRating ?: "").toString(), style = appTypography().title)
                // Thin vertical divider between the average and the review count
                Spacer(
                    Modifier.padding(horizontal = appSpacing().small)
                        .width(1.dp)
                        .height(appSpacing().medium)
                        .background(colorOf(AppColors.Gray200.value), RectangleShape),
                )
                AppText(
                    (reviewCount ?: "").toString(),
                    style = appTypography().caption.copy(color = appColors().secondaryText),
                )
            }
        }
    }

    @JvmStatic
    fun updateButtonState(
        button: Button,
        event: MotionEvent,
        context: PXDoctorActivity,
        textColor: Int?,
        backgroundColor: Int?,
        backgroundBitmap: Bitmap?,
        backgroundBitmapPressed: Bitmap?,
    ) {
        // Zero means there is no text colour to apply. Non-zero values are colour resource IDs,
        // resolved through context.getColor.
        var colorRes = 0
        var bitmap = backgroundBitmap
        val action = event.action
        // On down, backgroundColor is applied as the text colour and the pressed bitmap becomes
        // the background. On up or cancel, textColor is applied and backgroundBitmap comes back.
        // Any other action, such as a move, leaves colorRes at 0 and bitmap null, so the button is
        // not touched.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                bitmap = null
            } else if (textColor != null) {
                colorRes = textColor
            }
        } else {
            if (backgroundColor != null) {
                colorRes = backgroundColor
            }
            bitmap = backgroundBitmapPressed
        }
        if (colorRes != 0) {
            button.setTextColor(context.getColor(colorRes))
        }
        // A null bitmap for the current state keeps whatever background the button already has.
        if (bitmap != null) {
            button.background = BitmapDrawable(context.resources, bitmap)
        }
    }

    /**
     * Writes runs of alternating 1 and 0 values into [destBuff] starting at [srcStart],
     * one run per length in [srcBuff], and returns the number of values written.
     */
    @JvmStatic
    fun fillAlternating(srcStart: Int, srcBuff: ByteArray, destBuff: ByteArray): Int {
        // Runs start with 1 and the value flips after every run, empty runs included.
        var color: Byte = 1
        var count = 0
        var position = srcStart
        // With srcStart 5 and srcBuff [2, 3], this writes 1 at indexes 5 and 6, 0 at 7 to 9, and
        // returns 5. The result is a count, not the end index. destBuff must hold srcStart plus
        // the sum of all runs, or the write throws.
        for (runLength in srcBuff) {
            // Bytes are signed, so a length of 128 or more read as unsigned is negative here. It
            // gives an empty run that still toggles the value.
            for (i in 0 until runLength) {
                destBuff[position] = color
                position++
                count++
            }
            color = (color.toInt() xor 1).toByte()
        }
        return count
    }
}
