/*
 * Contract for loading a product's reviews as RxJava Singles, either as a paged review list or
 * inside a product display page.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.valdelio

import com.valdelio.bvandroidsdk.ProductDisplayPageResponse
import com.valdelio.bvandroidsdk.ReviewResponse
import io.reactivex.Single

interface ValdeLioManager{
    fun getReviews(productId:String,start:Int,limit:Int):
            Single<ReviewResponse>

    fun getPdpReviews(productId:String,limit:Int):
            Single<ProductDisplayPageResponse>
}
