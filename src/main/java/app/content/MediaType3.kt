package app.content

/**
 * toString prints MediaType, so logs show the same name as other MediaType classes.
 */
data class MediaType3 (
    val mediaType : String?
) {
    // Prints the schema type name, not the numbered class name.
    override fun toString(): String = "MediaType(mediaType=$mediaType)"
}
