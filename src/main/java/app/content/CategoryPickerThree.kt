package app.content

/** Read and written by IdRefAdapter. */
data class CategoryPickerThree(
    val id: String,
)
