package app.content

/** Read and written by ConnectionAdapter. */
data class Connection2(
    val edges: ArrayList<Any?>,
    val pageInfo: PageInfo,
    val metadata: Metadata,
)
