/*
 * Provides Compose pieces for a promo card: styled label text, a fixed-size image helper and
 * PromoCard. PromoCard wraps ProductCardLambda in a rounded Material3 Card. It first works out
 * from the card's top-info link whether the call to action is enhanced and picks the background
 * colour. It passes the card, that flag, the resolved state and the three click callbacks through
 * unchanged.
 */
package app.birthday

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.LargeCardTopInfo
import app.cards.StandardCard
import app.color.Color2
import app.support.AppText
import app.common.SourceImage
import app.support.StateRememberUtils
import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffOverlayLinkData
import app.melrivo.LambdaWithIndex
import app.theme.DesignSystem
import app.ui.compose3.ProductCardLambda

/**
 * Corner radius of the card shape used by PromoCard.
 */
val cornerRadius = 12.dp

/**
 * Used for both width and height, so CaptionText draws an 80 by 80 dp square.
 */
val iconSize = 80.dp

@Composable
fun LabelText(
    text: String,
    color: Color2?,
) {
    // When color is null the label falls back to the theme's brand default text colour; it spans
    // the full width and uses the theme's bottom spacing.
    val typography = DesignSystem.typographyLocal.current
    AppText(
        text = text,
        style =
            typography.mUISemiBold.copy(
                foregroundColor = color ?: DesignSystem.textColorsLocal.current.textBrandDefault,
            ),
        modifier = Modifier.fillMaxWidth().padding(bottom = DesignSystem.spacingLocal.current.bottomSpacing),
    )
}

@Composable
fun CaptionText(
    modifier: Modifier,
    text: String,
) {
    // Renders an image rather than text: the text argument becomes the first argument of
    // SourceImage, with an empty second argument and a square size.
    SourceImage(text, "", modifier.width(iconSize).height(iconSize))
}

@Composable
fun PromoCard(
    modifier: Modifier,
    card: StandardCard,
    hasTopInfo: Boolean = false,
    layout: androidx.compose.ui.layout.I_2? = null,
    state: MutableState<Any?>? = null,
    onPrimaryCTAClicked: (Any?, Any?, Any?, Any?) -> Unit,
    onPrimaryCTAClickedForThematic: (Any?, Any?, Any?, Any?) -> Unit,
    onDetailsCTAClicked: (Any?, Any?, Any?) -> Unit,
) {
    // The default is created once and kept across recompositions; it is handed to
    // rememberWithDefault with the optional caller state, and the result goes to ProductCardLambda
    // as titleStyle.
    val defaultState = remember { LambdaWithIndex(26) }
    val resolvedState = StateRememberUtils.rememberWithDefault(value = state, defaultValue = defaultState)

    // Read even when hasTopInfo is false, because its background colour is still used for the
    // card.
    val topInfo: LargeCardTopInfo = card.largeCardTopInfo

    // Without top info the CTA is always enabled; otherwise the link must be usable
    val enhancedCta =
        if (!hasTopInfo) {
            true
        } else {
            val ctaLink = topInfo.ctaLink
            // Example: an internal link whose first page has uid "a" and contentTypeId "plp" is
            // usable only if categoryId is non-empty, while a first page with a non-empty
            // contentTypeId other than "plp" is usable without a category. No pages, an empty uid,
            // a null link or an unknown link type all give false.
            when (ctaLink) {
                null -> false

                is BffInternalLinkData -> {
                    val firstPage = ctaLink.internalLinkPages.firstOrNull()
                    firstPage != null && (firstPage.uid.isNotEmpty() && firstPage.contentTypeId.isNotEmpty()) &&
                        (firstPage.contentTypeId != "plp" ||
                            !ctaLink.categoryId.isNullOrEmpty())
                }

                is BffExternalLinkData, is BffOverlayLinkData -> true

                else -> false
            }
        }

    // The container colour is topInfo.backgroundColor, or the theme's default background when that
    // is null, converted through ammpColorValue.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        colors =
            CardDefaults.cardColors().copy(
                containerColor =
                    DesignSystem.ammpColorValue(
                        topInfo.backgroundColor ?: DesignSystem.textColorsLocal.current.defaultBackground,
                    ),
            ),
    ) {
        // layout is forwarded as searchUiState, and the three callbacks are passed on untouched.
        ProductCardLambda(
            largeCardTopInfo = topInfo,
            titleStyle = resolvedState,
            searchUiState = layout,
            card = card,
            enhancedCta = enhancedCta,
            hasTopInfo = hasTopInfo,
            onPrimaryCTAClickedForThematic = onPrimaryCTAClickedForThematic,
            onPrimaryCTAClicked = onPrimaryCTAClicked,
            onDetailsCTAClicked = onDetailsCTAClicked,
        )
    }
}
