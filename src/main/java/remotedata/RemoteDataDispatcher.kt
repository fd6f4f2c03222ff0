/*
 * Routes each value a flow emits to a handler picked by kind, casting target and value to the
 * types that handler expects. Kind 0 merges remote data payloads into one JsonMap for
 * RemoteDataManager.processConfig, kinds 1 and 2 react to AuthState on home components, and kind 3
 * mirrors an Int into a MutableState. Kind 4 normalises gift card strings, kind 5 runs a
 * no-argument callback, and any other kind runs a Boolean callback. Callers must match kind,
 * target and value types themselves, because nothing checks them first.
 */
package remotedata

import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import com.urbanairship.UALog
import app.modal.GiftCardComponent
import app.guesthome.GuestHomeComponent
import json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.json.JsonSerializable
import kotlinx.coroutines.flow.FlowCollector
import app.dalnetro.DalneTroComponent
import app.dalnetro.StateReducer
import observable.update
import remotedata.RemoteDataPayload
import app.functions.MutableState
import util.updateState

/**
 * Flow collector whose reaction to each emitted value is selected by [kind].
 */
class RemoteDataDispatcher(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val payloads = value as List<RemoteDataPayload>
                // Later payloads override earlier ones; null values remove the key.
                val combined = HashMap<String, JsonValue>()
                // Payloads are applied in list order, so [{a:1,b:2},{b:3}] gives {a:1,b:3}.
                payloads.forEach { payload ->
                    val fields = payload.data.map
                    fields.forEach { (key, raw) ->
                        if (raw == null) {
                            combined.remove(key)
                            return@forEach
                        }
                        // Converting to JsonValue lets a JSON null be handled the same way as a
                        // missing value.
                        val encoded = (raw as JsonSerializable).toJsonValue()
                        if (encoded.isNull) {
                            combined.remove(key)
                            return@forEach
                        }
                        combined[key] = encoded
                    }
                }
                // Processing failures are logged and not rethrown, so the collector keeps
                // receiving later emissions.
                try {
                    (target as RemoteDataManager).processConfig(JsonMap(combined))
                } catch (e: Exception) {
                    UALog.e(e, "Failed to process remote data")
                }
            }
            1 -> {
                val state = value as AuthState
                val logged = state is Authenticated
                val component = target as GuestHomeComponent
                // Any AuthState other than Authenticated or Unauthenticated throws, which ends the
                // collection.
                when {
                    logged -> component.startHomeLoad()
                    state is Unauthenticated -> component.restartHomeLoad()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val state = value as AuthState
                val logged = state is Authenticated
                val component = target as DalneTroComponent
                when {
                    logged -> component.reload()
                    state is Unauthenticated -> {
                        // The pending job is cancelled before the list is reset to the empty
                        // state.
                        component.pendingJob?.cancel(null)
                        updateState(component.listState, StateReducer.EmptyState)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val count = value as Int
                val holder = target as MutableState<Int>
                // Writes only on change, so an unchanged count causes no assignment.
                if (count != holder.value) {
                    holder.value = count
                }
            }
            4 -> {
                val raw = value as List<String>
                // Numeric entries are normalised to their integer form.
                val cleaned = raw.mapTo(ArrayList(raw.size)) { line ->
                    val parsed = line.toFloatOrNull()
                    if (parsed != null) {
                        // For example, "12.7" becomes "12" through BigDecimal truncation, "007"
                        // becomes "7", and "abc" fails toFloatOrNull and stays as it is. The Float
                        // toInt path runs only when BigDecimal parsing fails.
                        line.toBigDecimalOrNull()?.toBigInteger()?.toString() ?: parsed.toInt().toString()
                    } else line
                }
                (target as GiftCardComponent).giftCardsState.update { cleaned }
            }
            // The emitted value is ignored, and each emission just runs the callback.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit).invoke(value as Boolean)
            }
        }
    }
}
