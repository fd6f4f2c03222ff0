package app.checkout2

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The pickup contact form's collector: each change of the pickup person type recomputes whether the
 * form can continue.
 */
class PickupContactCollector(private val owner: ScreenComponentDelegate, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = owner.holder as Value<PickupContactInformationState>
        callbackFlow {
            val cancellation = holder.subscribe { trySend(it.pickupPersonType) }
            awaitClose { cancellation.cancel() }
        }.distinctUntilChanged().collect { owner.updateCanContinue() }
    }
}
