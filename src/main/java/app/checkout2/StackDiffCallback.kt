package app.checkout2

/** Stack-change listener that ignores both the new and the old stack. */
class StackDiffCallback(val index: Int) : (List<*>, List<*>) -> Unit {
    /**
     * Both stacks are ignored, so [index] has no effect on the result.
     */
    override fun invoke(newStack: List<*>, oldStack: List<*>) = Unit
}
