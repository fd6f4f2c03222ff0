package app.navigation2

// Every variant ignores both stacks.
internal class StackChangeCallback(val index: Int) : (List<Any?>, List<Any?>) -> Unit {
    /**
     * Both stacks are received and discarded, so any index has no effect.
     */
    override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
    }
}
