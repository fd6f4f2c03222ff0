package app.bag

import app.cart.DeliveryOptionsLoaded
import app.guesthome.ReloadState

/**
 * The delivery options' page state with the reload status [status] (kind 2, the one its callers use): a loaded page
 * takes the status; a page still loading stays as it is.
 */
class StateReducer(private val status: ReloadState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        if (kind == 2 && state is DeliveryOptionsLoaded) state.copy(status = status) else state
}
