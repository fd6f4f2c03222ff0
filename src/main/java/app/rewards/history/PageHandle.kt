package app.rewards.history

/**
 * Where the next page of the points history starts: the number of records already loaded.
 */
data class PageHandle(val offset: Int)
