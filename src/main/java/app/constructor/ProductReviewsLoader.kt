/*
 * Requests a product's display page with review statistics from the conversations client and hands
 * the asynchronous outcome to a MultiHandler built around both callbacks.
 */
package app.constructor

import app.bridge.Environment as MultiHandler
import app.reviews.BazaarRating2
import app.reviews.ProfileService
import com.valdelio.bvandroidsdk.BVConversationsClient
import com.valdelio.bvandroidsdk.PDPContentType
import com.valdelio.bvandroidsdk.ProductDisplayPageRequest

class ProductReviewsLoader (val client: BVConversationsClient  ) : ProfileService {

    override fun loadReviews(productId: String,  successCallback: Function1<BazaarRating2, Unit>,  failureCallback: Function1<BazaarRating2, Unit>) {
        val request = ProductDisplayPageRequest.Builder(productId)
            .addIncludeStatistics(PDPContentType.Reviews)
            .build()
        val callback = MultiHandler(14, successCallback, failureCallback)
        // loadAsync returns without waiting, so the callbacks run later, after loadReviews has
        // already returned.
        client.prepareCall(request).loadAsync(callback)

    }



}
