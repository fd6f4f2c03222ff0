package shop

/**
 * Moves [filter] to the top of the stack, dropping its earlier occurrence.
 */
internal class StackFilterFunction(
    private val filter: StoryTellingPage,
    private val kind: Int
) : (List<Any?>) -> List<Any?> {
    /**
     * Example: [a, f, b] becomes [a, b, f]; if filter is absent it is just appended.
     */
    override fun invoke(stack: List<Any?>): List<Any?> {
        return stack - filter + filter
    }
}
