package shop

// Moves the configuration to the top of the stack.
class StackTransformFunction(val configuration: Config) : (List<Any>) -> List<Any> {
    /**
     * Removes only the first equal entry before appending; for [A, B, A] with A this gives [B, A,
     * A].
     */
    override fun invoke(stack: List<Any>): List<Any> = stack - configuration + configuration
}
