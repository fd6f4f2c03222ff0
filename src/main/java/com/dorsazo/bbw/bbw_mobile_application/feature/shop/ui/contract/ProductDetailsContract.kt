/*
 * Declares the callbacks a product details view implements for wishlist state, error and
 * onboarding prompts, hiding loading, and review updates.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.contract

import com.valdelio.bvandroidsdk.Review

interface ProductDetailsContract {

    fun updateWishlistIcon(isInWishlist: Boolean, fromAction: Boolean)

    fun showWishlistError()

    fun showInternetError()

    fun showOnboardingForPdp()

    fun dismissOnboarding()

    fun hideLoadingFragment()

    /**
     * The review list may be null, and totalResults is passed apart from it.
     */
    fun updateReviewsAndRating(rating: Float, results: List<Review>?, totalResults: Int)

    fun updateReviews(results: List<Review>?, totalResults: Int, start: Int, stickToBottom: Boolean)

}
