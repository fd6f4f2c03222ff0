/*
 * Wraps one nullable autoRefresh flag, so it can be true, false or null.
 */
package app.content

data class ProductFeatures(
    val autoRefresh: Boolean?
)
