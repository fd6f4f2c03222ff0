/*
 * Search result edge wrapping one non-null ProductNode2; toString labels it Edge.
 */
package app.content

data class SearchResultEdge(

  val node: ProductNode2,
) {
  override fun toString(): String = "Edge(node=$node)"
}
