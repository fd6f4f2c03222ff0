/*
 * Shows a titled, horizontally scrolling row of recently viewed images. The carousel goes through
 * its items, skips any with an empty image URL, and gives each remaining image a callback that
 * adds the item's list index before calling the caller's handler. Each image responds to a tap,
 * which reports the item's link URL, and a long press, which puts that URL into a remembered state
 * given to `PreviewDialog`. Items without a link URL are drawn but do not respond to touch.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.theme.DesignSystem
import common.PreviewDialog
import designsystem.SourceImage
import dimens.LocalImageDimensions
import recent.RecentlyViewedData as ContentModuleHolderStub
import strings.appStrings
import textstyle.styled

/**
 * Image height and width in dp, used for every carousel tile.
 */
const val itemHeight = 113f
const val itemWidth = 90f


/**
 * Renders one tile, and the tile is clickable only when `description`, the item's link URL, is not
 * null.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecommendationPersonalizationCarouselItemRenderer(
    imageUrl: String,
    description: String?,
    onRecentlyViewedItemClick: (String) -> Unit
) {
    // Stays "" until a long press, and is kept across recompositions by `remember`.
    val productId = remember { mutableStateOf("") }
    PreviewDialog(productId) {}
    // A long press fills the preview state, a tap reports the item
    val clickModifier = if (description != null) Modifier.combinedClickable(
        onLongClick = { productId.value = description },
        onClick = { onRecentlyViewedItemClick(description) }
    ) else null
    // With no click modifier, the image is wrapped in a plain Box that ignores touch.
    Box(modifier = clickModifier ?: Modifier) {
        // Uses an empty content description and scales the image to fill the tile's height.
        SourceImage(
            imageUrl,
            "",
            Modifier.width(itemWidth.dp).height(itemHeight.dp).padding(LocalImageDimensions.current.padding),
            0,
            androidx.compose.ui.layout.ContentScale.FillHeight
        )
    }
}


@Composable
fun RecommendationPersonalizationCarouselComponent(
    modifier: Modifier,
    data: ContentModuleHolderStub? = null,
    onRecentlyViewedItemClick: (Int, String) -> Unit
) {
    // Uses the same xxl spacing for the vertical padding and for the gap between the title and the
    // row.
    Column(
        modifier = modifier.padding(vertical = DesignSystem.spacing.xxl).wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.xxl)
    ) {
        // Uses the data's own title only when it is present and not empty, and otherwise the
        // localized default.
        AppText(
            data?.title?.takeIf { it.isNotEmpty() } ?: appStrings().recentlyViewedTitle(),
            Modifier.padding(horizontal = DesignSystem.spacing.xl).fillMaxWidth(),
            DesignSystem.typography.bodyMedium.styled(color = DesignSystem.colors.primary),
            TextAlign.Start
        )
        // Scrolls sideways so that any number of tiles fit in one row.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.small)
        ) {
            // `index` is the item's position in the full list, skipped items included, so with
            // items [no image, B] the tile for B reports 1. Null data shows only the title.
            data?.items?.forEachIndexed { index, item ->
                if (item.imageUrl.isNotEmpty()) {
                    // A null link URL makes the tile non-clickable.
                    val description = item.link?.url
                    RecommendationPersonalizationCarouselItemRenderer(
                        imageUrl = item.imageUrl,
                        description = description,
                        onRecentlyViewedItemClick = { action ->
                            onRecentlyViewedItemClick(index, action)
                        }
                    )
                }
            }
        }
    }
}
