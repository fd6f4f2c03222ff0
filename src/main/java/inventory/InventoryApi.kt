package inventory

/** Retrofit interface of the Bond services' inventory API; no call of the older app uses it yet. */
interface InventoryApi
