/*
 * Renders a horizontally paged carousel of promotion cards, with an optional heading above it and
 * a page indicator below it. TopOffersCarousel sizes a pager from the item list and draws one
 * TopOffersCard per page. It wraps each card's click callback so that the page index and total
 * item count are added. Each card shows an optional cropped image beside up to three optional text
 * blocks. A tap reports the item and its headline. The shared dp values fix the size, corner
 * rounding and border of every card.
 */
package app.birthday

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.support.AppText
import designsystem.RemoteImage
import designsystem.RichText
import designsystem.spacing
import designsystem.textColors
import designsystem.textStyles
import app.components.TopOffersCarousel
import app.components.TopOffersCarouselComponent
import app.theme.LocalAppColors
import theme.colorFromHex
import app.theme.toComposeColor

/**
 * The click callback receives promotionHeadline as its second argument, which can be null.
 */
@Composable
fun TopOffersCard(
    modifier: Modifier,
    topOffersCarouselItem: TopOffersCarouselComponent,
    onCardClick: (TopOffersCarouselComponent, String?) -> Unit,
) {
    val colors = LocalAppColors.current
    // The caller's modifier comes first. Clip comes before background and clickable, so the fill,
    // the content and the click ripple all stay inside the same rounded shape the border is drawn
    // with.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(
                Modifier
                    .border(borderWidth, colorFromHex("0x1A000000"), RoundedCornerShape(cornerRadius))
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(toComposeColor(colors.cardBackground))
                    .height(cardHeight)
            )
            .clickable { onCardClick(topOffersCarouselItem, topOffersCarouselItem.promotionHeadline) },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val image = topOffersCarouselItem.promotionImage
            val imageUrl = image?.url
            // If either the image or its url is null, no image is laid out and the text column
            // starts at the card's left edge.
            if (imageUrl != null) {
                RemoteImage(
                    url = imageUrl,
                    contentDescription = image?.altText,
                    modifier = Modifier.width(cardWidth),
                    contentScale = ContentScale.Crop,
                    placeholder = TopOffersImageFallback,
                )
            }
            Column(
                modifier = Modifier.padding(start = spacing().medium, end = spacing().large),
                verticalArrangement = Arrangement.spacedBy(spacing().small),
            ) {
                val promotionLabel = topOffersCarouselItem.promotionLabel
                // An empty label is skipped as well as a null one. The headline and body below are
                // only checked for null, so an empty string there still takes a slot in the spaced
                // column.
                if (promotionLabel != null && promotionLabel.isNotEmpty()) {
                    AppText(
                        text = promotionLabel,
                        style = textStyles().caption.copy(color = textColors().accent),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                val promotionHeadline = topOffersCarouselItem.promotionHeadline
                if (promotionHeadline != null) {
                    AppText(
                        text = promotionHeadline,
                        style = textStyles().title.copy(color = textColors().primary),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                val promotionBody = topOffersCarouselItem.promotionBody
                if (promotionBody != null) {
                    RichText(
                        text = promotionBody,
                        style = textStyles().body.copy(color = textColors().primary),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

// --- TopOffersCarousel ---

val cardHeight = 128.dp
/**
 * The image has a fixed width; the text column gets the rest of the row.
 */
val cardWidth = 120.dp
val cornerRadius = 10.dp
val borderWidth = 1.dp

@Composable
fun TopOffersCarousel(
    modifier: Modifier,
    topOffersCarousel: TopOffersCarousel,
    onCardClick: (TopOffersCarouselComponent, String?, Int, Int) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows the size of whatever list is
    // passed on recomposition.
    val pagerState = rememberPagerState(pageCount = { topOffersCarousel.topOffersCarouselItems.size })
    Column(
        modifier = modifier.padding(vertical = spacing().large),
        verticalArrangement = Arrangement.spacedBy(spacing().medium),
    ) {
        val headline = topOffersCarousel.headline
        // An empty heading is skipped as well as a null one, so the column starts directly with
        // the pager.
        if (headline != null && headline.isNotEmpty()) {
            val style = textStyles().heading.copy(color = textColors().primary)
            AppText(
                text = headline,
                modifier = Modifier.padding(horizontal = spacing().medium),
                style = style,
            )
        }

        val items = topOffersCarousel.topOffersCarouselItems
        // Each page captures its own index. Tapping the third of five cards calls onCardClick with
        // page 2 and size 5.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            TopOffersCard(
                modifier = Modifier,
                topOffersCarouselItem = items[page],
                onCardClick = { item, itemHeadline -> onCardClick(item, itemHeadline, page, items.size) },
            )
        }
        // Receives the same items.size and pagerState as the pager above. currentPage is read
        // here, so this call recomposes when the current page changes.
        b_2.a(
            pageCount = items.size,
            currentPage = pagerState.currentPage,
            pagerState = pagerState,
            style = NCIndicatorStyle.NCIndicatorDefault,
        )
    }
}
