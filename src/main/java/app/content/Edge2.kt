/*
 * Wraps a nullable Node3, printed as Edge(node=...), which shows null when the node is absent.
 */
package app.content

public data class Edge2 (
    val node: Node3?
) {
    override fun toString(): String = "Edge(node=$node)"
}
