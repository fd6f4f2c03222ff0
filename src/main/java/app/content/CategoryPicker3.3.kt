package app.content

/**
 * Holds only the required id of the picked category.
 */
data class CategoryPicker3(
    val id: String,
)
