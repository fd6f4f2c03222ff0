/*
 * Group with a required Id, an optional name and an untyped, nullable child list.
 */
package app.content

data class Group(
    val children: List<*>?,
    val Id: String,
    val name: String?
)
