package app.content

import app.content.PlpEdge as Node13

/** A product's variants as the product query reads them: their edges, each a variant node. */
data class ProductVariants(
    val edges: List<Node13>,
)
