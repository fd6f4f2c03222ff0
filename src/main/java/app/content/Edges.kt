package app.content

/** A product detail's variants as the query reads them: their edges. */
data class Edges(
    val edges: List<ListEdge>,
)
