/*
 * Holds one nullable media type string, printed under the label MediaType.
 */
package app.content

data class MediaType5(
    val mediaType: String?
) {
    override fun toString(): String {
        return "MediaType(mediaType=$mediaType)"
    }
}
