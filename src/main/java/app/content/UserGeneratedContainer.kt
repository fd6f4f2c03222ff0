/*
 * Identifies a container by required uid and content type uid, with optional title and headline.
 */
package app.content

data class UserGeneratedContainer (
    val uid: String,
    val contentTypeUid: String,
    val title: String?,
    val headline: String?
) {
    override fun toString(): String =
        "OnUserGeneratedContainer(uid=$uid, contentTypeUid=$contentTypeUid, title=$title, headline=$headline)"
}
