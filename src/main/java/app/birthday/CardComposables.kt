/*
 * Renders parts of a large price card in Compose: action buttons, a styled title line, a
 * fixed-size image, a price block and a two-column item grid. promoCard wraps
 * NativeCommerceContent in a Card whose color comes from the card's top info, while the other
 * functions take their data from callers. The contrast value (LIGHT_BACKGROUND_DARK_TEXT or
 * DARK_BACKGROUND_LIGHT_TEXT) decides button variants and text colors, and spacing, typography and
 * colors come from DesignSystem locals and AppTheme.
 */
package app.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.AppText
import app.theme.AppTheme
import app.support.SourceImage
import app.support.StateRememberUtils
import app.support.renderHtmlText
import app.components.AppConfig as ColorContrast
import app.components.AppConfig.DARK_BACKGROUND_LIGHT_TEXT
import app.components.AppConfig.LIGHT_BACKGROUND_DARK_TEXT
import app.components.Price
import app.cards.LargeCardTopInfo
import app.cards.LargePriceCard
import app.cards.LargePromoPriceCardSubInfo
import app.theme.DesignSystem
import app.color.Color2
import app.basket.ui.NativeCommerceContent
import app.strings.AppStrings
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton
import java.util.Locale

/**
 * Composable building blocks of the large price card: action buttons, title text, image,
 * price details and the item grid.
 */
private val titleFontSize = 48.sp
/**
 * Used for the currency and cents spans, nested inside the title-size span so that they override
 * its size.
 */
private val smallFontSize = 18.sp
/**
 * Both sides of the square applied to every card image.
 */
private val minSize = 80.dp

@Composable
internal fun cardActions(
    modifier: Modifier,
    text: String?,
    cardTopInfo: LargeCardTopInfo,
    card: LargePriceCard,
    onAddToCartClick: () -> Unit,
    onShareClick: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only LIGHT_BACKGROUND_DARK_TEXT gives the default button; any other contrast value, null
        // included, gives the inverted one.
        val actionsSize = if (cardTopInfo.contrast == LIGHT_BACKGROUND_DARK_TEXT) {
            ButtonSize.SmallDefault
        } else {
            ButtonSize.SmallInverted
        }
        CommerceButton(
            actionsSize,
            text
        ) {
            onAddToCartClick()
        }
        // The second button appears only when includeDisclaimer is true; otherwise the row holds
        // just the add-to-cart button.
        if (cardTopInfo.includeDisclaimer) {
            // The share message and the button label read the same string, so onShareClick
            // receives the visible label text.
            val shareMessage = AppStrings.current.detailCtaLabel
            val buttonLabel = AppStrings.current.detailCtaLabel
            // Inversion is checked on card.largeCardTopInfo rather than on the cardTopInfo
            // argument, and only DARK_BACKGROUND_LIGHT_TEXT inverts it.
            PrimaryButton(
                Modifier.padding(start = DesignSystem.spacingLocal.current.elementSpacing),
                buttonLabel,
                isInverted = card.largeCardTopInfo.contrast == DARK_BACKGROUND_LIGHT_TEXT,
            ) {
                onShareClick(shareMessage)
            }
        }
    }
}

@Composable
internal fun styledText(text: String?, color: Color2?) {
    // A null color falls back to the brand default text color; the rest of the semibold style is
    // kept.
    val textStyle = DesignSystem.typographyLocal.current.mUISemiBold
        .copy(foregroundColor = color ?: DesignSystem.textColorsLocal.current.textBrandDefault)

    AppText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(bottom = DesignSystem.spacingLocal.current.elementSpacing),
        style = textStyle,
    )
}

@Composable
internal fun cardImage(modifier: Modifier, content: String?) {
    // size(minSize) is chained after the caller's modifier, so the image is always minSize square
    // whatever the caller sets.
    SourceImage(
        model = content,
        modifier = modifier.size(minSize),
        contentDescription = "",
    )
}

@Composable
internal fun promoCard(
    modifier: Modifier,
    card: LargePriceCard,
    contentScale: ContentScale? = null,
    labelText: MutableState<Boolean>? = null,
    onCTAClick: (Any?, Any?, Any?, Any?) -> Unit,
    onDetailCTAClick: (String?) -> Unit
) {
    // The local value shadows the parameter; NativeCommerceContent receives the remembered state,
    // not the raw nullable argument.
    val labelText = StateRememberUtils.rememberWithDefault(labelText) { false }
    val cardTopInfo: LargeCardTopInfo = card.largeCardTopInfo
    // A null bgColor falls back to the default background color before ammpColorValue turns it
    // into the container color.
    val bgColor = cardTopInfo.bgColor ?: DesignSystem.textColorsLocal.current.backgroundDefault

    val cardColors = CardDefaults.cardColors(
        containerColor = DesignSystem.ammpColorValue(bgColor)
    )

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        colors = cardColors,
    ) {
        NativeCommerceContent(
            cardTopInfo,
            labelText,
            contentScale,
            card.largePricePointCardSubInfo,
            card,
            onCTAClick,
            onDetailCTAClick
        )
    }
}

@Composable
internal fun priceDetails(
    price: Price,
    cardStyle: ColorContrast,
    subInfo: LargePromoPriceCardSubInfo,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val priceCurrency = price.currency
        // toInt truncates both parts, e.g. dollarPrice 12.0 and centPrice 5.0 give "12" and 5.
        val priceDollar = price.dollarPrice.toInt().toString()
        val priceCents = price.centPrice.toInt()
        // The outer span sets the title size, and the inner spans shrink the currency and cents.
        // With an empty currency, 12 dollars and 5 cents read as "$" "12" "05".
        val priceParts = buildAnnotatedString {
            withStyle(SpanStyle(fontSize = titleFontSize, baselineShift = BaselineShift(0.5F))) {
                withStyle(SpanStyle(fontSize = smallFontSize, baselineShift = BaselineShift(0.5F))) {
                    // An empty currency string is shown as "$".
                    append(priceCurrency.ifEmpty { "$" })
                }
                append(priceDollar)
                withStyle(SpanStyle(fontSize = smallFontSize, baselineShift = BaselineShift(0.5F))) {
                    // whole-dollar prices are shown without cents
                    if (priceCents == 0) {
                        append("")
                    } else {
                        // Pads single-digit cents to two digits, so 5 becomes "05" and 45 stays
                        // "45".
                        append(String.format(Locale.getDefault(), "%02d", priceCents))
                    }
                }
            }
        }
        // The same contrast rule picks the color: LIGHT_BACKGROUND_DARK_TEXT gives the default
        // text color, any other value the inverted one.
        Text(
            text = priceParts,
            modifier = Modifier.height(AppTheme.spacing.priceHeight),
            style = DesignSystem.toColoredTextStyle(AppTheme.typography.priceStyle.copy(foregroundColor = if (cardStyle == LIGHT_BACKGROUND_DARK_TEXT) AppTheme.colors.textDefault else AppTheme.colors.textInvertedDefault))
        )
        // Multi-price promos show price.form; other promos show the sub-info descriptions, and a
        // null description becomes "", which skips the block below.
        val priceForm =
            if (subInfo.isMultiPricePromo) price.form else subInfo.descriptions ?: ""
        if (priceForm.isNotEmpty()) {
            val descriptionStyle = AppTheme.typography.descriptionStyle.copy(
                foregroundColor = if (cardStyle == LIGHT_BACKGROUND_DARK_TEXT) AppTheme.colors.textDefault else AppTheme.colors.textInvertedDefault
            )
            val modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.descriptionTopPadding)
            // The accessibility description is the raw input string, while the visible text is
            // rendered from it with at most two lines.
            renderHtmlText(
                input = priceForm,
                modifier = modifier.semantics { contentDescription = priceForm },
                textStyle = descriptionStyle,
                tag = 2,
                maxLines = 2
            )
        }

    }
}

@Composable
internal fun itemGrid(
    itemCount: Int,
    modifier: Modifier,
    itemContent: @Composable (Int) -> Unit,
    addItemBackground: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Ceiling of itemCount / 2, e.g. 5 items give 2 + 1 = 3 rows, and 0 items give no rows, so
        // nothing is drawn.
        val rows = itemCount / 2 + if (itemCount.mod(2) > 0) 1 else 0 // round up division to get number of rows

        for (rowIndex in 0 until rows) {
            // Row r holds the item indexes 2r and 2r + 1.
            val startIndex = rowIndex * 2

            // With backgrounds, spacing comes before every row, the first included, in place of
            // the spacer after each divider.
            if (addItemBackground) {
                Spacer(Modifier.padding(bottom = DesignSystem.spacingLocal.current.gridSpacing))
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacingLocal.current.gridSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Each row always has two cells, so an odd last item keeps half the width instead
                // of stretching across the row.
                repeat(2) { columnIndex ->
                    val itemIndex = startIndex + columnIndex
                    Box(
                        if (itemCount == 1) {
                            Modifier.fillMaxHeight()
                        } else {
                            Modifier
                                .fillMaxHeight()
                                .weight(1.0F)
                        },
                        Alignment.TopStart,
                        false
                    ) {
                        // Skips the missing index in a short last row, e.g. index 5 when itemCount
                        // is 5, leaving that cell empty.
                        if (itemIndex < itemCount) {
                            itemContent(itemIndex)
                        }
                    }
                }
            }

            // Dividers go only between rows, never after the last one.
            if (rowIndex < rows - 1) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier.padding(bottom = DesignSystem.spacingLocal.current.gridSpacing)
                    )

                    // Black at 10% alpha, drawn as a 1 dp rectangle.
                    val dividerColor = Color.Black.copy(alpha = 0.1F)
                    HorizontalDivider(
                        modifier = Modifier.height(1.dp).background(dividerColor, RectangleShape)
                    )

                    // Without backgrounds this spacer keeps the gap below the divider equal to the
                    // one above it.
                    if (!addItemBackground) {
                        Spacer(
                            modifier = Modifier.padding(bottom = DesignSystem.spacingLocal.current.gridSpacing)
                        )
                    }
                }
            }
        }
    }
}
