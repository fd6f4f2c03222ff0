package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks the store's in-app review flow for a review of the app over the given activity; when the
 * store gives no review info, nothing is shown.
 */
class AppReviewFlowHelper(private val activity: Activity) {

    private val reviewManager = ReviewManagerFactory.create(activity)

    fun showInAppReviewDialog() {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) reviewManager.launchReviewFlow(activity, request.result)
        }
    }
}
