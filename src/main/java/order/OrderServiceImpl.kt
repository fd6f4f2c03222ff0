package order

import okhttp3.Authenticator
import push.PushManager

class OrderServiceImpl(
    val androidId: String,
    val model: String,
    val brand: String,
    val api: ShopApi,
    val authenticator: Authenticator,
    val pushManager: PushManager
) : OrderService {
    val orders = ArrayList<Any>()

    override fun clear() {
        orders.clear()
    }
}
