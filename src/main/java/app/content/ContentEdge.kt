/*
 * Wraps a nullable Node2 so that edges compare and hash by that node alone, and a null node hashes
 * to 0.
 */
package app.content

class ContentEdge(
  val node: Node2?,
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
    if (obj !is ContentEdge) {
      return false
    }
    val that = obj
    return node == that.node
  }

  override fun hashCode(): Int {
    return node?.hashCode() ?: 0
  }

}
