package network

import retrofit2.Retrofit
import wishlist.WishlistApi

/** The plain HTTP client of the management URL: the wish list API. */
class HttpClient(private val retrofit: Retrofit) {
    fun getWishlistApi(): WishlistApi = retrofit.create(WishlistApi::class.java)
}
