package product

/** Retrofit interface of the Bond services' product API; no call of the older app uses it yet. */
interface ProductApi
