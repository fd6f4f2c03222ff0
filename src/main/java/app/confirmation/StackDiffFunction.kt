package app.confirmation

// kotlin.jvm.functions.Function2
class StackDiffFunction(val kind: Int) : (List<*>, List<*>) -> Unit {
    /**
     * Both stacks are ignored; kind 0 is the only case handled and does nothing.
     */
    override fun invoke(newStack: List<*>, oldStack: List<*>) {
        when (kind) {
            0 -> {
                // Stack changes need no handling here.
            }
        }
    }
}
