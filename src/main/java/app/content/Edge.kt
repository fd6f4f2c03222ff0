/*
 * Wraps one Node, which cannot be null, so no Edge exists without it.
 */
package app.content

data class Edge(
    val node: Node
)
