package app.constructor

import app.bridge.MultiHandler
import app.support.ProfileService
import com.valdelio.bvandroidsdk.BVConversationsClient
import com.valdelio.bvandroidsdk.PDPContentType
import com.valdelio.bvandroidsdk.ProductDisplayPageRequest

class ProductReviewsLoader (val client: BVConversationsClient  ) : ProfileService {

    /**
     * Requests review statistics along with the product page; results arrive asynchronously
     * through the handler.
     */
    fun loadReviews(productId: String,  successCallback: Function1<Any, Unit>,  failureCallback: Function1<Any, Unit>) {
        val request = ProductDisplayPageRequest.Builder(productId)
            .addIncludeStatistics(PDPContentType.Reviews)
            .build()
        // The handler receives both callbacks and is passed to loadAsync, which delivers the
        // outcome.
        val callback = MultiHandler(14, successCallback, failureCallback)
        client.prepareCall(request).loadAsync(callback)

    }



}
