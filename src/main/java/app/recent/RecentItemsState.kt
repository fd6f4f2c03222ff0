package app.recent

/** A stack of items, newest last, as `app.navigation3.StackNavStore` keeps its screens. */
data class RecentItemsState(val items: List<Any?>)
