/*
 * Wraps the review SDK behind RxJava. newInstance configures the global SDK for production or
 * staging with the app name and key, then builds a manager whose client is taken from that SDK
 * singleton, so the SDK must be set up first. Each public getter wraps a blocking loadSync call in
 * Single.create, runs it on a new thread and delivers the response on the Android main thread.
 * Both requests sort reviews newest first. SDK exceptions are logged to the performance reporter
 * and passed to the subscriber as errors.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.valdelio

import android.app.Application
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.valdelio.bvandroidsdk.BVConversationsClient
import com.valdelio.bvandroidsdk.BVSDK
import com.valdelio.bvandroidsdk.BazaarEnvironment
import com.valdelio.bvandroidsdk.BazaarException
import com.valdelio.bvandroidsdk.PDPContentType
import com.valdelio.bvandroidsdk.ProductDisplayPageRequest
import com.valdelio.bvandroidsdk.ProductDisplayPageResponse
import com.valdelio.bvandroidsdk.ReviewOptions
import com.valdelio.bvandroidsdk.ReviewResponse
import com.valdelio.bvandroidsdk.ReviewsRequest
import com.valdelio.bvandroidsdk.SortOrder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValdeLioManagerImpl
    : ValdeLioManager {

    private val client: BVConversationsClient

    // The client depends on BVSDK having already been built, which newInstance does before it
    // calls this constructor.
    init {
        client = BVConversationsClient.Builder(BVSDK.getInstance()).build()
    }

    companion object {
        // config selects the production environment when true, staging otherwise
        @JvmStatic
        fun newInstance(application: Application,
                        appName: String,
                        bazaarKey: String,
                        config: Boolean): ValdeLioManager {

            val builder = BVSDK.builder(application, appName)
            val bazaarEnvironment: BazaarEnvironment =
                    if (config) BazaarEnvironment.PRODUCTION else BazaarEnvironment.STAGING
            // build() sets up the shared SDK that the new manager's client is read from.
            builder.bazaarEnvironment(bazaarEnvironment).apiKeyConversations(bazaarKey).build()
            return ValdeLioManagerImpl()
        }

        private fun fetchPdpReviews(id:String,
              limit:Int,
                    manager: ValdeLioManagerImpl,
              emitter: SingleEmitter<ProductDisplayPageResponse>
        ) {
            try {
                val builder= ProductDisplayPageRequest.Builder(id)
                val contentType = PDPContentType.Reviews
                // Requests up to limit reviews plus their statistics, sorted by submission time
                // with the newest first.
                val prepareCall=builder.addIncludeContent(contentType, limit)
                    .addIncludeStatistics(contentType)
                    .addReviewSort(ReviewOptions.Sort.SubmissionTime, SortOrder.DESC).build()

                val prepare=manager.client.prepareCall(prepareCall)
                // loadSync blocks until the response arrives, which is why the getters subscribe
                // on a new thread.
                emitter.onSuccess(prepare.loadSync())
            }catch (e: BazaarException){
                AppPerformanceReporter.getInstance().logException(e)
                // tryOnError does not forward the error to RxJava's global handler if the
                // subscriber has already disposed.
                emitter.tryOnError(e)
            }
        }
        private fun fetchReviews(
            id:String,
            limit:Int,
            start:Int,
            manager: ValdeLioManagerImpl,
            emitter: SingleEmitter<ReviewResponse>) {

            try {
                // limit comes before start here, the reverse of the order in getReviews, so the
                // call sites must keep the argument positions matched.
                val builder= ReviewsRequest.Builder(id,limit,start)
                val review=builder.addSort(ReviewOptions.Sort.SubmissionTime, SortOrder.DESC).build()
                val  prepareCall=manager.client.prepareCall(review)
                emitter.onSuccess(prepareCall.loadSync())
            }catch (e: BazaarException){
                AppPerformanceReporter.getInstance().logException(e)
                emitter.tryOnError(e)
            }
        }
    }

    override fun getReviews(productId:String,
            start:Int,
            limit:Int): Single<ReviewResponse> {

        return Single.create<ReviewResponse> { emitter ->
            fetchReviews(productId,limit,start,this, emitter)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPdpReviews(productId: String, limit: Int): Single<ProductDisplayPageResponse> {
        return Single.create<ProductDisplayPageResponse> { emitter ->
            fetchPdpReviews(productId,limit,this, emitter)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }
}
