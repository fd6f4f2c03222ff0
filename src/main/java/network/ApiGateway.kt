package network

import recommendation.RecommendationApi
import retrofit2.Retrofit

/** The management gateway's APIs. */
class ApiGateway(private val retrofit: Retrofit, val mgtUrl: String) {
    fun getRecommendationApi(): RecommendationApi = retrofit.create(RecommendationApi::class.java)
}
