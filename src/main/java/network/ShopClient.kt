package network

import okhttp3.Authenticator
import order.ShopApi
import retrofit2.Retrofit

/** The shop's API and the authenticator that answers its 401s with the client credentials. */
class ShopClient(private val retrofit: Retrofit, private val authenticator: Authenticator) {
    fun getShopApi(): ShopApi = retrofit.create(ShopApi::class.java)
    fun getShopAuthenticator(): Authenticator = authenticator
}
