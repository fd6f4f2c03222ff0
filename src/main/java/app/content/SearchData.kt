package app.content

/** Read and written by SearchAdapter. */
data class SearchData(
    val search: SearchPage?,
)
