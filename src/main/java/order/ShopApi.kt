package order

/** Retrofit interface of the shop's order API; no call of the older app uses it yet. */
interface ShopApi
