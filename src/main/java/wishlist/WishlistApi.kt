package wishlist

/** Retrofit interface of the wish list API; no call of the older app uses it yet. */
interface WishlistApi
