/*
 * Wraps a nullable list of stores whose entries may themselves be null.
 */
package app.content

data class StoreListForSkusAvailability(
    val stores: List<Store?>?
)
