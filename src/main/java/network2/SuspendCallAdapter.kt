/*
 * Adapts the call, then awaits it inside the caller's coroutine, with nullability choosing between
 * two await paths. Errors thrown while adapting or awaiting are resumed through the continuation.
 */
package network2

import okhttp3.Call
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Adapts the call and awaits its result; the continuation of the calling suspend function
 * is passed as the last argument.
 */
class SuspendCallAdapter(
    config: BagScentInfoConfig,
    factory: Call.Factory,
    session: AutomationStoreSession,
    @JvmField val callAdapter: StoreFetchRequest,
    @JvmField val nullable: Boolean,
) : GridItemMeasure(config, factory, session) {
    override fun invokeAdapted(call: LoadingState, args: Array<Any?>): Any? {
        val adaptedCall = callAdapter.adapt(call) as ApiCall<Any?>
        // The suspend function's continuation is always the last argument.
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            if (nullable) {
                SuspendCalls.awaitNullable(adaptedCall, continuation)
            } else {
                SuspendCalls.await(adaptedCall, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Any other error is thrown after suspension, and returning COROUTINE_SUSPENDED makes
            // the caller wait for it.
            SuspendCalls.suspendAndThrow(e, continuation)
            COROUTINE_SUSPENDED
        }
    }
}
