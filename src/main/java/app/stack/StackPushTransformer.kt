package app.stack

/** A stack's push of [config] (the bag's screens), unless it is already on top; [kind] tells the call sites apart. */
class StackPushTransformer<C : Any>(private val config: C, private val kind: Int) : (List<C>) -> List<C> {
    override fun invoke(stack: List<C>): List<C> = if (stack.lastOrNull() != config) stack + config else stack
}
