/*
 * Shows a titled, horizontally scrolling strip of product cards built from a list of wishlist
 * products. Each card shows an image, name, promotion text, optional fragrance and type details, a
 * price and an add-to-bag button that passes that card's product to the caller's callback.
 * bagSection sets each card's padding and decides whether it gets a trailing divider, and bagItem
 * measures its own card after layout to size that divider. The remaining helpers pack two 32-bit
 * values into one Long and convert them, parse a duration into ErrorEvent.Freeze, and pick one of
 * two sizes from a list element by index.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.o_2
import androidx.compose.foundation.lazy.grid.p_2
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.tokens.AppColors
import app.strings.AppStrings
import app.support.AppText
import app.theme.DesignSystem
import app.theme.SourceImage
import app.theme.LocalSpacing
import app.tokens.LocalTextStyles
import app.tokens.backgroundColorOf
import app.tokens.themeColorOf
import app.wishlist.WishListProduct
import com.dorsazo.bbw.R
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonByVariant
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import kh.t_2
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ErrorEvent

@Composable
fun bagSection(title: String, list: List<WishListProduct>, onAddToBag: (WishListProduct) -> Unit, showItemDetails: Boolean) {
    val scrollState = rememberScrollState()
    val spacing = DesignSystem.spacing

    AppText(
        text = title,
        modifier = Modifier
            .padding(start = spacing.medium, top = spacing.xxLarge, bottom = spacing.xxLarge),
        style = DesignSystem.typography.titleLarge.copy(color = AppColors.Gray900.color),
        textAlign = TextAlign.Left,
    )

    Row(
        Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(top = 16.dp)
    ) {
        // Only the first card gets small start padding and only the last gets small end padding;
        // the others get xxSmall on both sides. Every card except the last gets a divider: with 3
        // items, indices 0 and 1 get one and index 2 does not. An empty list renders the title
        // above an empty row.
        list.forEachIndexed { index, item ->
            bagItem(Modifier.padding(start = if (index == 0) spacing.small else spacing.xxSmall, top = spacing.medium, end = if (index == list.count() - 1) spacing.small else spacing.xxSmall, bottom = spacing.small), item, index < list.count() - 1, onAddToBag, showItemDetails)
        }
    }

}

@Composable
fun priceLabel(product: WishListProduct) {
    val spacing = LocalSpacing.current

    Spacer(Modifier.height(spacing.small))

    // The price text is "$" followed by the price's own toString, so any decimal formatting comes
    // from that type.
    AppText(
        text = "$" + product.price.toString(),
        modifier = Modifier
            .padding(end = spacing.xSmall),
        style = LocalTextStyles.current.labelLarge,
    )
}

@Composable
fun heading(imageSourcePath: String, modifier: Modifier) {
    // The outer Box centres a fixed 130 by 180 dp image area inside whatever size the caller's
    // modifier gives, and Fit scales the image to lie wholly within that area.
    Box(modifier, contentAlignment = Alignment.Center) {
        Box(
            Modifier
                .width(130.dp)
                .height(180.dp)
        ) {
            SourceImage(
                source = imageSourcePath,
                contentDescription = AppStrings.strings().productImageDescription(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun itemDetails(product: WishListProduct) {
    val spacing = DesignSystem.spacing
    Column(
        Modifier
            .alpha(1f)    ) {
        Spacer(Modifier.height(spacing.small))

        Row(
            Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon is decorative: with a null contentDescription, accessibility services skip
            // it.
            Image(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier.padding(end = spacing.xSmall)
            )

            AppText(
                text = product.cFragranceName,
                style = DesignSystem.typography.bodyMedium,
            )

            // A 1 dp wide, spacing.medium tall bar separates the fragrance name from the product
            // type.
            Spacer(
                Modifier
                    .padding(horizontal = spacing.small)
                    .width(1.dp)
                    .height(spacing.medium)
                    .background(backgroundColorOf(AppColors.Gray200.color))
            )

            AppText(
                text = product.cProductType,
                style = DesignSystem.typography.bodySmall.copy(color = DesignSystem.colors.secondaryText),
            )
        }

    }
}

@Composable
fun bagItem(modifier: Modifier, product: WishListProduct, showDivider: Boolean, onAddToBag: (WishListProduct) -> Unit, showItemDetails: Boolean) {
    // Held across recompositions and written by onGloballyPositioned after layout. Because it is
    // state, that write triggers another composition, so the divider is first drawn from a height
    // of 0 and then from the measured card height.
    val measuredHeight = remember { mutableIntStateOf(0) }
    Row(
        modifier = modifier
    ) {
        val spacing = DesignSystem.spacing
        Box(
            Modifier
                .onGloballyPositioned { measuredHeight.intValue = it.size.height }
                .clickable { }
        ) {
            Column(
                Modifier
                    .padding(horizontal = spacing.medium, vertical = spacing.medium)
                    .width(204.dp)
            ) {
                heading(product.imageSourcePath, Modifier.fillMaxWidth())
                Spacer(Modifier.height(spacing.small))
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = product.name,
                    style = DesignSystem.typography.bodyMedium,
                )
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = product.promotionMessage,
                    style = DesignSystem.typography.bodySmall,
                )
                // The details row is added only when the caller asks for it, so card height, and
                // with it the divider height, depends on this flag.
                if (showItemDetails) itemDetails(product)

                priceLabel(product)
                Spacer(Modifier.height(spacing.small))
                Spacer(Modifier.height(spacing.xLarge))

                // The click passes this card's product to the callback supplied through
                // bagSection.
                ButtonByVariant(
                    variant = ButtonSize.SmallDefault,
                    label = AppStrings.strings().addToBagLabel(),
                    onClick = { onAddToBag(product) },
                )
                Spacer(Modifier.height(spacing.small))
            }
        }

        if (showDivider) {
            // Vertical divider sized from the measured height of the card
            val dividerModifier = Modifier
                .padding(horizontal = spacing.large, vertical = spacing.small)
                .width(1.dp)
                .background(themeColorOf(DesignSystem.colors.divider))
            // Converts the card height from pixels to dp and subtracts spacing.large. For example,
            // 600 px at density 2 gives 300 dp minus spacing.large. On the first pass this is 0
            // minus spacing.large.
            val dividerHeight = with(LocalDensity.current) { measuredHeight.intValue.toDp() } - spacing.large
            Spacer(dividerModifier.height(dividerHeight))
        }
    }
}

/**
 * Puts first in the high 32 bits and second in the low 32. The mask stops a negative second from
 * sign-extending over the high half: packInts(1, -1) gives 0x00000001FFFFFFFF.
 */
fun packInts(first: Int, second: Int): Long =
    (second.toLong() and 0xFFFFFFFFL) or (first.toLong() shl 32)

/**
 * Every one of the three caught exception types is rethrown as JsonParseException with the same message, with the
 * cause attached.
 */
fun parseFreeze(jsonObject: t_2): ErrorEvent.Freeze {
    // Errors from reading duration and from building Freeze are both inside the try, so either is
    // wrapped.
    try {
        val duration = jsonObject.o("duration").h()
        return ErrorEvent.Freeze(duration)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Freeze", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Freeze", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Freeze", e)
    }
}

// Rounds both packed float halves to ints and packs them again
fun roundPackedFloats(packed: Long): Long {
    // Reads each half as float bits and rounds it with Math.round, which rounds halves upward:
    // 2.5f becomes 3 and -2.5f becomes -2. The result is repacked in the same high/low layout as
    // packInts.
    val rounded = Math.round(Float.fromBits((packed shr 32).toInt()))
    return (Math.round(Float.fromBits((packed and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL) or (rounded.toLong() shl 32)
}

// Converts both packed int halves to floats and packs their raw bits
fun packedIntsToFloats(packed: Long): Long {
    // toInt keeps only the low 32 bits, so the arithmetic shr does no harm. The low float's raw
    // bits are masked because a negative float such as -1.0f has negative bits, which would
    // otherwise sign-extend into the high half. Shifting high left by 32 drops its own
    // sign-extension bits.
    val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
    return ((packed and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

/**
 * Returns the element's v when vertical and its w otherwise. The index must be within the list's
 * bounds, and the casts throw ClassCastException if m is not a List or the element is not a p_2.
 */
fun lineItemSize(isVertical: Boolean, result: o_2, index: Int): Int =
    if (isVertical) ((result.m as List<*>)[index] as p_2).v
    else ((result.m as List<*>)[index] as p_2).w
