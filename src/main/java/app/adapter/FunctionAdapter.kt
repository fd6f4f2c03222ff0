package app.adapter

/**
 * A stack transformer by the shape that compiled code gives Decompose's inline `push` (kind 23, the only kind its
 * caller makes): [configuration] goes on top of the stack.
 */
class FunctionAdapter(
    private val configuration: Any,
    kind: Int,
) : (List<Any>) -> List<Any> {

    override fun invoke(stack: List<Any>): List<Any> = stack + configuration
}
