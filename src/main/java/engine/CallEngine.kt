package engine

import call.CallRequest
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** An engine that executes calls in its own scope (`app.util.ClosableText.launchInScope`). */
interface CallEngine : CoroutineScope {
    suspend fun execute(request: CallRequest): Any?
}

/** The name of the coroutine that a call runs in. */
val CALL_COROUTINE = CoroutineName("call-context")

/** Carries a call's own context into the code that runs inside the call. */
class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<CallContextElement>
}
