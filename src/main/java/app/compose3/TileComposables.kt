/*
 * Renders navigation tiles from carousel data: a bordered, fixed-size card per tile, and a column
 * that pairs a headline with a vertical list. Colors come from DesignSystem text colors or
 * ProducerHelpers locals, read during composition. The list's content is a SearchLambda built from
 * the headline and a click callback that takes a tile and an Int.
 */
package app.compose3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.VisualNavCarouselComponent
import app.components.VisualNavigationCarousel
import ui.gesture.ScreenContent
import app.lists.VerticalList
import app.model2.SearchLambda
import app.support.AppText
import app.support.ProducerHelpers
import app.theme.DesignSystem

/**
 * The border and the card shape share this radius, so the outline and the card corners match.
 */
val CORNER_RADIUS = 12.dp

/**
 * Fixed-size tile card with a thin rounded border.
 */
@Composable
fun TileCard(modifier: Modifier, tile: VisualNavCarouselComponent, onTileClick: (VisualNavCarouselComponent) -> Unit) {
    // The fixed 188 by 130 dp size is applied after the caller's modifier, and the outline color
    // is drawn at 10% alpha.
    Card(
        modifier = modifier
            .height(188.dp)
            .width(130.dp)
            .border(
                1.dp,
                DesignSystem.ammpColorValue(DesignSystem.textColorsLocal.current.outline).copy(alpha = 0.1f),
                RoundedCornerShape(CORNER_RADIUS),
            ),
        shape = RoundedCornerShape(CORNER_RADIUS),
        colors = CardDefaults.cardColors().copy(
            containerColor = DesignSystem.ammpColorValue(
                DesignSystem.textColorsLocal.current.cardContainer
            ),
        ),
    ) {
        // The card's click callback is routed to onReflectionSubmit, while onTileClick receives a
        // no-op.
        ScreenContent(
            tile = tile,
            onReflectionSubmit = onTileClick,
            onTileClick = { },
            showHeader = 0,
            customerName = "",
            featuredContent = "",
        )
    }
}

/**
 * Headline text followed by a full-width list.
 */
@Composable
fun TileList(modifier: Modifier, headline: VisualNavigationCarousel?, onTileClick: (VisualNavCarouselComponent, Int) -> Unit) {
    // Section spacing pads above and below the column. Item spacing sets the headline's side
    // padding and the gap before the list.
    val gap = ProducerHelpers.currentLocalDensity().sectionSpacing
    Column(
        modifier = modifier.padding(vertical = gap),
    ) {
        // A null headline shows an empty string rather than skipping the text.
        AppText(
            text = headline?.template ?: "",
            style = ProducerHelpers.currentLocalClock().bodyStyle.copy(
                color = ProducerHelpers.currentLocalLocale().textPrimary,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ProducerHelpers.currentLocalDensity().itemSpacing),
        )
        Spacer(modifier = Modifier.height(ProducerHelpers.currentLocalDensity().itemSpacing))
        VerticalList(
            modifier = Modifier.fillMaxWidth(),
            content = SearchLambda(4, headline, onTileClick),
        )
    }
}
