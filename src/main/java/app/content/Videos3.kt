/*
 * Wraps one nullable NavVideo3; toString labels it Videos(navVideo=...).
 */
package app.content

public data class Videos3 (
    val navVideo: NavVideo3?
) {
    override fun toString(): String = "Videos(navVideo=$navVideo)"
}
