package app.content

/** Read and written by EdgesResponseAdapter. */
data class AppKeyValueList(
    val edges: List<Edge2?>,
)
