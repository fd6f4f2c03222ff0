package app.basket.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.birthday.cardActions
import app.birthday.itemGrid
import app.birthday.priceDetails
import app.birthday.styledText
import app.cards.LargeCardTopInfo
import app.cards.LargePriceCard
import app.cards.LargePromoPriceCardSubInfo
import app.components.Promotion
import app.theme.DesignSystem

/**
 * The large price card's body, as app/birthday/CardComposables' promoCard puts it in its card (the compiled card content,
 * this file's class, kind 3): the top info's image across the card, then the promotion's title, the first promotion's
 * prices two to a row and the call to action, whose tap hands on the promotion's id and category, the action's label and
 * the title (as `app.compose3.EventForwarder` reads them); its details button hands on its message. [labelState] is
 * the card's state, which the compiled content gives the card's video; this card shows none.
 */
@Composable
fun NativeCommerceContent(
    topInfo: LargeCardTopInfo,
    labelState: MutableState<Boolean>,
    contentScale: ContentScale?,
    subInfo: LargePromoPriceCardSubInfo,
    card: LargePriceCard,
    onCTAClick: (Any?, Any?, Any?, Any?) -> Unit,
    onDetailCTAClick: (String?) -> Unit,
) {
    val spacing = DesignSystem.spacingLocal.current
    Column(Modifier.fillMaxWidth()) {
        topInfo.imageUrl?.let { app.home.compose.SourceImage(it.url, "", Modifier.fillMaxWidth(), contentScale ?: ContentScale.Crop) }
        Column(Modifier.fillMaxWidth().padding(horizontal = spacing.medium, vertical = spacing.large)) {
            val title = subInfo.title?.takeIf { it.isNotEmpty() }
            if (title != null) styledText(title, null)
            val prices = (subInfo.multiPricePromotions?.firstOrNull() as? Promotion)?.prices.orEmpty()
            if (prices.isNotEmpty()) {
                itemGrid(prices.size, Modifier, { index -> priceDetails(prices[index], topInfo.contrast, subInfo) })
            }
            val cta = topInfo.cta?.takeIf { it.isNotEmpty() }
            if (cta != null) {
                cardActions(
                    Modifier.padding(top = spacing.medium), cta, topInfo, card,
                    { onCTAClick(subInfo.uid, subInfo.categoryId, cta, title) }, onDetailCTAClick,
                )
            }
        }
    }
}
