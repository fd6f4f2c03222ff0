package app.checkout2

import app.common.DeferredAction
import kotlinx.coroutines.CoroutineScope

/** Validates the address and either continues with the callback or reports failure to it. */
internal class ValidateAndNotifyCoroutine constructor(
    private val component: ShippingAddressComponent,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The callback gets false straight away on failure; on success it is handed on to a deferred
     * action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val isValid: Boolean = component.validateAddress()
        if (isValid) {
            // The callback is not called here; it travels inside action 11 to onAction.
            component.onAction(DeferredAction(11, component, callback))
        } else {
            callback(false)
        }
    }
}
