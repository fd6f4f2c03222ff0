/*
 * Renders a featured gift card in Jetpack Compose as a rounded, colored card with an image banner
 * over a column of product details. GiftCardCard builds the container and stacks GradientHeader
 * over GiftCardContent, passing its callbacks down unchanged. GiftCardContent resolves a single
 * text color and hands it to every row it builds: title and price, description, an optional
 * rating, the action button and an optional promotion callout. The row composables below it hold
 * no state and take all text, colors and click handlers as parameters.
 */
package app.birthday

import app.basket.AppStrings
import app.catalog.FeaturedProductContent
import app.color.Color2
import app.theme.AppTheme
import app.support.PlatformLabel
import app.support.SourceImage
import app.support.TextStateEffect
import app.theme.DesignSystem
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.n
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// === Gift card carousel card ===

val cornerRadius = 12.dp
/**
 * The banner height is fixed in dp, but GradientHeader starts its fade at a pixel offset, so how
 * much of the banner fades depends on screen density.
 */
val bannerHeight = 361.dp

/**
 * Card entry point: the background and the header clip both use cornerRadius, so the banner's
 * corners line up with the card's rounded fill.
 */
@Composable
internal fun GiftCardCard(
    item: FeaturedProductContent,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    signInTapped: () -> Unit,
    onProductTapped: (FeaturedProductContent, Boolean) -> Unit = { _, _ -> },
    isButtonDisable: Boolean = false,
    addToCartTapped: (FeaturedProductContent) -> Unit = {},
    giftCardPriceRangeDisplay: String
) {
    // The first lambda given to the modifier below writes the product name into this state, which
    // is the same object handed to TextStateEffect.
    val textState = remember { mutableStateOf("") }
    TextStateEffect(textState) { }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacing.cardPadding)
            .background(
                color = DesignSystem.toColorLong(item.backgroundColor),
                shape = RoundedCornerShape(cornerRadius)
            )
            .n(
                { textState.value = item.productName },
                { onProductTapped(item, false) }
            )
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.contentGap, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip keeps the square banner image from drawing over the card's rounded corners.
            GradientHeader(
                imageUrl = item.backgroundImage,
                backgroundColor = item.backgroundColor,
                modifier = Modifier.clip(RoundedCornerShape(cornerRadius))
            )
            GiftCardContent(
                item = item,
                isLoggedIn = isLoggedIn,
                signInTapped = signInTapped,
                onProductTapped = onProductTapped,
                addToCartTapped = addToCartTapped,
                isButtonDisable = isButtonDisable,
                giftCardPriceRangeDisplay = giftCardPriceRangeDisplay
            )
        }
    }
}

/**
 * Lays out the card body from top to bottom, with fixed spacers between sections; spacers stay in
 * place even when the optional rating or promotion rows are skipped.
 */
@Composable
fun GiftCardContent(
    item: FeaturedProductContent,
    isLoggedIn: Boolean,
    signInTapped: () -> Unit,
    onProductTapped: (FeaturedProductContent, Boolean) -> Unit,
    addToCartTapped: (FeaturedProductContent) -> Unit,
    isButtonDisable: Boolean,
    giftCardPriceRangeDisplay: String
) {
    // Parse text color from content, fall back to inverted text color from design system
    val contentTextColor = item.textColor
        .takeIf { it.isNotEmpty() }
        ?.removePrefix("#")
        ?.let { hex ->
            // 8 digits carry their own alpha; shorter values are made opaque
            if (hex.length == 8) Color2(hex.toLong(16))
            else Color2((hex.toInt(16) or 0xFF000000.toInt()).toLong())
        }
    // An empty textColor skips parsing and falls back to textInverted. For example, "#FF8800"
    // becomes "FF8800", and the OR adds an FF alpha byte so the color is opaque. A value that is
    // not hex throws from toInt or toLong during composition.
    val textColor = contentTextColor ?: DesignSystem.colors.textInverted

    Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.large)) {
        // === Spacer top ===
        VerticalSpacer(AppTheme.spacing.small)

        // === Title + Price ===
        PriceAmountRow(
            title = item.productName,
            price = item.price,
            textPrimary = textColor,
            productColorSale = item.usePriceRangeDisplay,
            productColorNormal = giftCardPriceRangeDisplay
        )

        VerticalSpacer(AppTheme.spacing.extraSmall)

        SecondaryText(text = item.description, color = textColor)

        // The two Dp tokens are added, giving one gap the size of both.
        VerticalSpacer(AppTheme.spacing.extraSmall + AppTheme.spacing.small)

        // === Rating ===
        item.bazaarRating?.run {
            // This row is only built when bazaarRating is non-null. Its tap passes true to
            // onProductTapped, while a tap on the whole card passes false, so the caller can tell
            // the two apart.
            TitledIconRow(
                title = averageRating.toString(),
                subtitle = reviewCount.toString(),
                textPrimary = textColor,
                onClick = { onProductTapped(item, true) }
            )
        }

        VerticalSpacer(AppTheme.spacing.medium)

        // === Add to Cart Button ===
        val requiresSignIn = item.isMemberExclusive && !isLoggedIn
        // requiresSignIn is computed once, so the button's label and its click action always
        // agree: either sign in or add to cart.
        val buttonText = if (requiresSignIn) {
            AppStrings.current.signInButtonText()
        } else {
            AppStrings.current.addToCartButtonText()
        }

        // Light cards get the default button style, and every other card gets the inverted style.
        val buttonSize = if (item.isLightCard) ButtonSize.FullWidthDefault
        else ButtonSize.FullWidthInverted
        CommerceButton(
            buttonSize = buttonSize,
            name = buttonText,
            modifier = Modifier.fillMaxWidth(),
            disabled = isButtonDisable,
            onClick = {
                if (requiresSignIn) signInTapped() else addToCartTapped(item)
            }
        )

        VerticalSpacer(AppTheme.spacing.medium)

        // === Promotion callout ===
        val message = item.promotion.firstOrNull()?.calloutMsg
            ?.takeIf { it.isNotBlank() }

        // Only the first promotion's callout is used. An empty promotion list, or a blank message,
        // leaves out the row.
        message?.let {
            IconCaptionRow(text = it, color = textColor)
        }

        VerticalSpacer(AppTheme.spacing.extraLarge)
    }
}

/**
 * Draws the banner image, then a full-size overlay on top of it that fades from transparent to the
 * card's background color.
 */
@Composable
fun GradientHeader(
    imageUrl: String,
    backgroundColor: String,
    modifier: Modifier
) {
    // Fixed-height banner whose lower part fades into the card background color.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(bannerHeight)
    ) {
        SourceImage(
            source = imageUrl,
            contentDescription = AppStrings.current.bannerImageDescription(),
            placeholderRes = 0
        )
        // The gradient starts 800 px down and, with no end given, runs to the bottom of the box.
        // At density 3 the banner is 1083 px tall, so the bottom 283 px fade. The copy with alpha
        // 1f makes the end color fully opaque whatever alpha the stored color has.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            DesignSystem.toColorLong(backgroundColor).copy(alpha = 1f)
                        ),
                        startY = 800f
                    )
                )
        )
    }
}

/**
 * When productColorSale is true, the price side shows the productColorNormal string as given;
 * otherwise it shows price formatted by formatPrice.
 */
@Composable
fun PriceAmountRow(
    title: String,
    price: Double,
    textPrimary: Color2,
    productColorSale: Boolean,
    productColorNormal: String
) {
    Row {
        PlatformLabel(
            text = title,
            style = DesignSystem.typography.heading1.copy(color = textPrimary)
        )
        // The weighted spacer takes up the leftover width, pushing the price to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        PlatformLabel(
            text = if (productColorSale) productColorNormal else AppStrings.current.formatPrice(null, price),
            style = DesignSystem.typography.heading2.copy(color = textPrimary)
        )
    }
}

@Composable
fun SecondaryText(
    text: String,
    color: Color2
) {
    PlatformLabel(
        text = text,
        style = DesignSystem.typography.sParagraph.copy(color = color)
    )
}

@Composable
fun IconCaptionRow(text: String, color: Color2) {
    // Promotion callout row
    Row {
        // The icon is tinted with the same color as the caption. The Color2 value goes through
        // toComposeColor because ColorFilter.tint takes a Compose Color.
        Image(
            painter = painterResource(2131231293),
            contentDescription = AppStrings.current.promotionIconDescription(),
            modifier = Modifier.padding(top = 2.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(DesignSystem.toComposeColor(color))
        )
        PlatformLabel(
            text,
            Modifier.padding(start = DesignSystem.spacing.iconGap),
            style = DesignSystem.typography.sParagraph.copy(color = color)
        )
    }
}

@Composable
fun TitledIconRow(
    title: String,
    subtitle: String,
    textPrimary: Color2,
    onClick: () -> Unit
) {
    // The whole row, including icon, rating, divider and count, is a single click target.
    Row(
        modifier = Modifier
            .clickable { onClick() }
    ) {
        Image(
            painter = painterResource(2131231345),
            contentDescription = AppStrings.current.ratingIconDescription(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(DesignSystem.toComposeColor(textPrimary))
        )
        PlatformLabel(
            title,
            Modifier.padding(start = AppTheme.spacing.extraSmall),
            style = AppTheme.typography.labelMedium.copy(color = textPrimary)
        )
        Spacer(Modifier.width(AppTheme.spacing.small))
        // The 1 dp wide Divider serves as a vertical separator between the rating and the review
        // count, with its color taken from the text color.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(AppTheme.spacing.medium)
                .background(DesignSystem.toDividerColor(textPrimary), RectangleShape)
        )
        Spacer(Modifier.width(AppTheme.spacing.small))
        PlatformLabel(
            subtitle,
            style = AppTheme.typography.labelSmall.copy(color = textPrimary)
        )
    }
}

/**
 * Used for every vertical gap in GiftCardContent, so each gap comes from a spacing token.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
