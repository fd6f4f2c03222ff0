/*
 * Wraps a nullable list whose items may be of any type or null.
 */
package app.content

data class GridPageCard(
	val gridPageCardItem: List<Any?>?
)
