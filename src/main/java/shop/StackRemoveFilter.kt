package shop

// Mode 0 pushes the configuration unless it is already on top; any other mode always pushes it.
class StackRemoveFilter(val configuration: Config, private val mode: Int) : (List<Any>) -> List<Any> {
    /**
     * In mode 0 an empty stack makes last() throw; other modes accept an empty stack.
     */
    override fun invoke(stack: List<Any>): List<Any> = when (mode) {
        0 -> if (stack.last() != configuration) stack + configuration else stack
        else -> stack + configuration
    }
}
