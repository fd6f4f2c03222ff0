/*
 * Wraps a non-null IdNode. Equality compares whole nodes, while the hash comes from the node's id
 * alone.
 */
package app.content

class PlpEdge(
  val node: IdNode,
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
    if (obj !is PlpEdge) {
      return false
    }
    val that = obj
    return node == that.node
  }

  override fun hashCode(): Int {
    return node.id.hashCode()
  }
}
