/*
 * Mirrors GreetingImage's nine nullable fields but is a distinct type, so values of one are not
 * accepted where the other is expected.
 */
package app.content

data class HomeEndingImage(
    val uid: String?,
    val contentTypeID: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?
)
