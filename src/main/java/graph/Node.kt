package graph

/** A node of a graph with the nodes under it (`app.util.AppRenderer.collectNodes` walks them). */
interface Node {
    val children: List<Node>
}
