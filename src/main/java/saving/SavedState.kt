package saving

import app.component2.ComponentContext
import kotlinx.serialization.KSerializer
import model.SavedComponentState
import state.StateHolder

private const val SAVED_STATE_KEY = "SAVED_STATE"

/**
 * Fills [holder] from the state that [component]'s state keeper kept (when [restore]), and registers [supplier] to
 * give the state to keep the next time the host saves.
 */
fun registerSavedState(
    component: ComponentContext,
    holder: StateHolder,
    serializer: KSerializer<SavedComponentState>,
    restore: Boolean,
    supplier: () -> SavedComponentState,
) {
    if (restore) component.stateKeeper.consume(SAVED_STATE_KEY, serializer)?.let { holder.value = it }
    component.stateKeeper.register(SAVED_STATE_KEY, serializer, supplier)
}
