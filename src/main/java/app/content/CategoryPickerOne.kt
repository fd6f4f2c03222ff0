package app.content

/** Read and written by IdValueAdapter. */
data class CategoryPickerOne(
    val id: String,
)
