/*
 * The uid and content type uid are required, and cards holds elements of unknown type.
 */
package app.content

data class OnNavContainer(
    val uid: String,
    val contentTypeUid: String,
    val cardType: String?,
    val containerHeadline: String?,
    val cards: ArrayList<*>
)
