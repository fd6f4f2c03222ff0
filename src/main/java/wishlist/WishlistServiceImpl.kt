package wishlist

class WishlistServiceImpl(val androidId: String, val model: String, val api: WishlistApi) : WishlistService {
    val items = ArrayList<Any>()

    override fun clear() {
        items.clear()
    }
}
