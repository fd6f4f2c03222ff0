/*
 * Wraps one optional URL, and equality and hashing depend on it alone.
 */
package app.content

data class NavImage1(
    val url: String?
)
