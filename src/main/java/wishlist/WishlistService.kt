package wishlist

/** The user's wish list; [clear] drops what is kept when memory runs low. */
interface WishlistService {
    fun clear()
}
