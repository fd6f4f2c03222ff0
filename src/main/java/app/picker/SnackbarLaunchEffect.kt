/*
 * Runs a one-shot suspending step that calls b on scaffoldState with z0_2.Default and then
 * completes with Unit. It is written as a resumable state machine whose label field records where
 * execution continues after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.picker

import androidx.compose.foundation.z0_2
import androidx.compose.material3.F3_2
import app.support.ResultUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SnackbarLaunchEffect(
    @JvmField val scaffoldState: F3_2,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // label is set to 1 before the call, so that if the call suspends, the later
                // resume enters branch 1 instead of repeating the call.
                this.label = 1
                if (scaffoldState.b(z0_2.Default, this) == coroutineResult) return coroutineResult
            }
            // On resume, a failed result is rethrown; otherwise the step falls through and returns
            // Unit.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SnackbarLaunchEffect(this.scaffoldState, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invocation builds a fresh instance through create, so label starts at 0, and starts
        // it with a success result.
        return (create(p1, p2) as SnackbarLaunchEffect).invokeSuspend(Result.success(Unit))
    }
}
