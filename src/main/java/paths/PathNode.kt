package paths

/** One command of SVG path data (its letter) with the numbers that follow it. */
class PathNode(val type: Char, val params: FloatArray) {
    /** A deep copy of [node]. */
    constructor(node: PathNode) : this(node.type, node.params.copyOf())
}
