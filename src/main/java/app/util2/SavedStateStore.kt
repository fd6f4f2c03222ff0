/*
 * Keeps registered transformer and saved-state handler pairs as SerializedSlot entries in one
 * ActionQueue. register appends to that queue, and createScreen answers by resolving the given
 * placement against the same queue.
 */
package app.util2

import app.flow3.UpdateTask
import app.functions.ActionQueue
import app.functions.InternalLinkPageAdapter
import app.sync.tree.ScreenFactory

internal class SavedStateStore : ScreenFactory {
    private val store = ActionQueue<SerializedSlot>(18, 0.toByte())

    override fun createScreen(
        placement: InternalLinkPageAdapter,
    ): UpdateTask<InternalLinkPageAdapter> {
        return store.resolve(placement)
    }

    fun register(
        transformer: ((Any?) -> Any?),
        savedStateHandler: ((Any?, Any?) -> Unit),
    ) {
        store += SerializedSlot(transformer, savedStateHandler)
    }
}
