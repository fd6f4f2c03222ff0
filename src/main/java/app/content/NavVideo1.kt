/*
 * Describes a navigation video by id, type, URL, title, completion flag and duration.
 */
package app.content

data class NavVideo1(
    val uid: String?,
    val videoTypeID: String?,
    val videoUrl: String?,
    val title: String?,
    val complete: Boolean?,
    val duration: Double?,
)
