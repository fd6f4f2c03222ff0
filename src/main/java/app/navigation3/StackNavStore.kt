/*
 * Runs stack navigation by sending requests to one store. Each operation builds a
 * TransformRequest, which pairs a transformer with a completion callback, and dispatches it to the
 * store inside a StoreHolder. createScreen turns a page into an UpdateTask from that same store.
 */
package app.navigation3

import app.basket.ui.LambdaAdapter
import app.basket.ui.ListItemHandler
import app.clearalldata.ModalActionLambdas
import app.compose.BinaryDispatchFunction
import app.flow3.UpdateTask
import app.functions.InternalLinkPageAdapter
import app.sync.tree.ScreenFactory
import app.ui.TransformFunction
import store.StoreHolder

class StackNavStore : ScreenFactory {
    private val stateHolder = StoreHolder<Any, Any>(15)

    override fun createScreen(
        page: InternalLinkPageAdapter
    ): UpdateTask {
        return stateHolder.store.toUpdateTask(page)
    }

    /**
     * Pop and clear differ only in the ModalActionLambdas argument and share the same completion
     * wrapper.
     */
    fun popBackStack() {
        TransformRequest(ModalActionLambdas(3), BinaryDispatchFunction<Any, Any>(21))
            .also(stateHolder.store::dispatch)
    }

    fun clearStack() {
        TransformRequest(ModalActionLambdas(2), BinaryDispatchFunction<Any, Any>(21))
            .also(stateHolder.store::dispatch)
    }

    /**
     * Here the caller gives the transformer and an optional callback, and the LambdaAdapter wraps
     * the callback.
     */
    fun transformStack(transformer: (Any) -> Any, callback: ((Any, Any) -> Unit)?) {
        TransformRequest(
            TransformFunction<Any, Any>(16, transformer),
            LambdaAdapter(8, callback)
        ).also(stateHolder.store::dispatch)
    }

    /**
     * The config is wrapped in a ListItemHandler as the transformer, so pushing uses the same
     * dispatch path as pop and clear.
     */
    fun pushConfig(config: Any) {
        TransformRequest(ListItemHandler<Any, Any>(config, 1), BinaryDispatchFunction<Any, Any>(21))
            .also(stateHolder.store::dispatch)
    }
}
