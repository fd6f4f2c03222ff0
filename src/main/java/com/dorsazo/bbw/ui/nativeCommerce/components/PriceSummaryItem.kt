/*
 * Renders one lazy-list item summarising product ratings: a header row with the average to one
 * decimal, a star bar and the review count, then five distribution rows from five stars down to
 * one, then a carousel of review entries. All displayed values arrive through the constructor, and
 * the only state the item writes is revealedCount, which the carousel updates through the callback
 * it is given whenever it reports an entry as shown. The item scope and index passed to invoke are
 * not read.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.color.withColor
import app.demo.ReviewStatistics
import app.functions.MutableState
import app.listing2.ProductReviewsState
import app.support.AppText
import app.support.ProducerHelpers
import app.ui3.VideoViewState
import app.util.RatingDistributionRow
import b7.AppStrings

/**
 * Ratings summary list item: average rating, review count, star distribution
 * and the reviews carousel.
 */
internal class PriceSummaryItem(
    val stats: ReviewStatistics,
    val allItems: List<VideoViewState>,
    val reviewsState: ProductReviewsState,
    val onReviewClick: () -> Unit,
    val triggeredItems: List<VideoViewState>,
    val averageRatingValue: Float,
    val totalReviews: Int,
    val revealedCount: MutableState<Int>
) : ClickCallback {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(ProducerHelpers.currentLocalDensity().medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // String.format uses the device's default locale and rounds half up, so an average
                // of 4.25 shows as "4.3", or "4,3" where the comma is the decimal separator.
                AppText(
                    text = String.format("%.1f", averageRatingValue),
                    style = withColor(
                        ProducerHelpers.currentLocalTheme().headline,
                        color = ProducerHelpers.currentLocalColors().primary
                    )
                )
                Column {
                    CommerceComposables.RatingBar(rating = averageRatingValue)
                    Spacer(modifier = Modifier.height(ProducerHelpers.currentLocalDensity().extraSmall))
                    val ratingsLabel = AppStrings.current().reviewCountLabel()
                    // The count and the localized label are joined with one space, so 12 reviews
                    // gives "12 " followed by the label.
                    AppText(
                        text = "$totalReviews $ratingsLabel",
                        style = withColor(
                            ProducerHelpers.currentLocalTheme().caption,
                            color = ProducerHelpers.currentLocalColors().secondary
                        )
                    )
                }
                // The weighted spacer takes the remaining row width, keeping the rating and its
                // details at the start.
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(ProducerHelpers.currentLocalDensity().large))
            val ratingDistribution = stats.ratingDistribution
            // Each row gets its own star count plus the same totalReviews, in descending order
            // from five stars to one.
            RatingDistributionRow(5, ratingDistribution.fiveStarCount, totalReviews, null)
            RatingDistributionRow(4, ratingDistribution.fourStarCount, totalReviews, null)
            RatingDistributionRow(3, ratingDistribution.threeStarCount, totalReviews, null)
            RatingDistributionRow(2, ratingDistribution.twoStarCount, totalReviews, null)
            RatingDistributionRow(1, ratingDistribution.oneStarCount, totalReviews, null)
            Spacer(modifier = Modifier.height(ProducerHelpers.currentLocalDensity().extraExtraLarge))
            val isLoading = reviewsState.isLoadingReview
            // Stores the position of a shown entry so the list can scroll past it.
            val onItemShown = remember(triggeredItems) {
                { entry: VideoViewState -> revealedCount.value = triggeredItems.indexOf(entry) }
            }
            // The shown-entry callback stores triggeredItems.indexOf(entry): an entry at position
            // 2 stores 2, and one absent from triggeredItems stores -1. Because remember is keyed
            // on triggeredItems, the carousel receives the same lambda across recompositions until
            // that list changes.
            CommerceComposables.ImageCarousel(allItems, isLoading, onReviewClick, onItemShown)
            Spacer(modifier = Modifier.height(ProducerHelpers.currentLocalDensity().large))
        }
    }
}
