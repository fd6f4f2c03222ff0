package app.content

/**
 * Requires an id; data class equality and hashing depend only on it.
 */
data class CategoryPicker3(
    val id: String,
)
