package app.content

/**
 * The id is the only non-null field; a missing id cannot be represented here.
 */
data class CategoryPicker2(
    val id: String,
)
