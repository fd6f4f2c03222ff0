/*
 * Marks the stage of a wishlist request, separating API failures from network failures.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model

enum class WishlistEventState {
    PENDING,
    IN_PROGRESS,
    SUCCESS,
    API_FAILURE,
    NETWORK_FAILURE
}
