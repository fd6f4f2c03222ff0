/*
 * Pairs an optional PlpHeaderVideo with an optional NavVideo, either of which may be null.
 */
package app.content

data class Videos(
    val plpHeaderVideo: PlpHeaderVideo?,
    val navVideo: NavVideo?
)
