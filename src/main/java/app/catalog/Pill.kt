/*
 * Pairs a title with a uid and category id, fulfilling ChildItem.
 */
package app.catalog

data class Pill(
    override val uid: String,
    val title: String,
    override val categoryId: String
): ChildItem
