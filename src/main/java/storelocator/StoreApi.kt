package storelocator

/** Retrofit interface of the Bond services' store API; no call of the older app uses it yet. */
interface StoreApi
