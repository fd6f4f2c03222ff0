package navigation

import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.push
import shop.Config

/**
 * The shop stack's navigation (the source of its child stack): a config is pushed, or a stack
 * transformer runs with its completion callback, as Decompose's stack navigation does.
 */
class PendingActions : StackNavigation<Config> by StackNavigation() {
    fun enqueue(config: Config) = push(config)

    /** The transformers are untyped over the stack's entries; what they return must be configs. */
    fun enqueue(transformer: (List<Any>) -> List<Any>, onComplete: (List<Any?>, List<Any?>) -> Unit) =
        navigate({ stack -> transformer(stack).map { it as Config } }, onComplete)
}
