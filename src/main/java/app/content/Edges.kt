package app.content

import app.graphql.adapter.NodeAdapter3

/** A product detail's variants as the query reads them: their edges. */
data class Edges(
    val edges: List<NodeAdapter3.Data>,
)
