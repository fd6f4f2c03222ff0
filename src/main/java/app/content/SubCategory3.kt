package app.content

/**
 * Only id is non-null; toString prints SubCategory, not SubCategory3.
 */
data class SubCategory3 (
    val id : String,
    val name : String?,
    val pageTitle : String?,
    val pageUrl : String?
) {
    // Prints the schema type name, not the numbered class name.
    override fun toString(): String =
        "SubCategory(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl)"
}
