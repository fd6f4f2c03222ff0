package app.util2

/** What a kind-0 [DelegatingInvoker] answers: the value its delegate gave, wrapped anew on each call. */
class StoreFetchRequest(@JvmField val value: Any?)
