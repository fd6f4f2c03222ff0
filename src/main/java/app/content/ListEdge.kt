package app.content

/**
 * Wraps a non-null Product2, and equality and hash are delegated entirely to it.
 */
class ListEdge(
  val node: Product2,
) {
  override fun toString(): String {
    return "Edge(" +
        "node=" + node +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ListEdge) {
      return false
    }
    val that = obj
    return node == that.node
  }

  override fun hashCode(): Int {
    return node.hashCode()
  }

}
