package shop

/**
 * Stack change callback that ignores both the new and the old stack.
 */
internal class StackListValidator(private val kind: Int) : (List<Any?>, List<Any?>) -> Unit {
    /**
     * Both stacks are accepted and nothing is done, so stack changes have no effect here.
     */
    override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
    }
}
