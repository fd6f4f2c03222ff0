package app.content

/**
 * __typename is non-null; onLargeCardBlock is null when the component is another type.
 */
data class ContentComponent2 (
    val __typename : String,
    val onLargeCardBlock : OnLargeCardBlock2?
) {
    // Prints the schema type name, not the numbered class name.
    override fun toString(): String =
        "ContentComponent(__typename=$__typename, onLargeCardBlock=$onLargeCardBlock)"
}
