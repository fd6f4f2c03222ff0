package shop

// Pushes the configuration unless it is already on top of the stack.
class StackPopFilter(val configuration: Config) : (List<Any>) -> List<Any> {
    /**
     * last() throws on an empty stack, so the stack must hold at least one entry.
     */
    override fun invoke(stack: List<Any>): List<Any> = if (stack.last() != configuration) stack + configuration else stack
}
