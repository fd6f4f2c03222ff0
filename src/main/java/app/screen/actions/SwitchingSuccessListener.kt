/*
 * Each kind casts target to a different handler type. Kinds 0 and 2 and the fallback pass the
 * result straight to that handler. Kind 1 writes the result into the owner's settings recorder. A
 * target of the wrong type throws ClassCastException.
 */
package app.screen.actions

import app.appset.AppSetIdResult
import app.identity.Owner
import app.ui.compose3.LocationOrSearchHandler
import app.records.Identifiers
import app.records.ValueType
import app.state.InternalLinkPageAdapter
import storelocator2.StoreLocatorCallbacks
import com.google.android.gms.tasks.OnSuccessListener

// Success listener that hands the result to the handler in [target], chosen by [kind].
class SwitchingSuccessListener(val target: Any, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> (target as InternalLinkPageAdapter).invoke(result)
            1 -> { // stores the app set ID and its scope
                val r = result as AppSetIdResult
                val id = r.id
                val e = (target as Owner).settings
                // A non-null id is stored. A null id removes the key, so no earlier id is left
                // behind.
                id?.let { e.recorder.putString("google_app_set_id", it, null) }
                if (id == null) e.recorder.remove("google_app_set_id")
                // The scope is written on every success, whether or not an id was present, using
                // the default identifiers and the INT value type.
                e.recorder.put("google_app_set_scope", r.scope, Identifiers.defaults().value, null, ValueType.INT)
            }
            2 -> (target as LocationOrSearchHandler).invoke(result)
            else -> (target as StoreLocatorCallbacks).invoke(result)
        }
    }
}
