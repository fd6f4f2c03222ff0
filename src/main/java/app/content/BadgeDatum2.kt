package app.content

/**
 * imageFile is a plain String here; toString prints BadgeDatum, hiding the numbered class.
 */
data class BadgeDatum2 (
    val videoBadgePosition : VideoBadgePosition1?,
    val imageFile : String?,
    val imageBadgePosition : ImageBadgePosition12?,
    val cardType : String?
) {
    // Prints the schema type name, not the numbered class name.
    override fun toString(): String =
        "BadgeDatum(videoBadgePosition=$videoBadgePosition, imageFile=$imageFile, imageBadgePosition=$imageBadgePosition, cardType=$cardType)"
}
