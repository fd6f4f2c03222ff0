package app.content

/**
 * Wraps a non-null ProductNode, so equality and hash come straight from that node.
 */
class ItemEdge(
  val node: ProductNode,
) {
  override fun toString(): String {
    return "Edge1(" +
        "node=" + node +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ItemEdge) {
      return false
    }
    val that = obj
    return node == that.node
  }

  override fun hashCode(): Int {
    return node.hashCode()
  }

}
