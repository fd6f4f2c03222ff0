/*
 * Runs as a two-argument coroutine body that tries to start the sign-in client held in
 * sharedReference. It falls back to the navigator's launchCaldaTraCheck when the inputs are blank
 * or start throws. create copies the captured values into a fresh instance bound to a new
 * continuation, and invoke runs that instance's invokeSuspend once. developmentMode serves as an
 * in-progress flag shared with SignInErrorHandler, which clears it on error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package signinscreen

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import solronor.QueueSession as SignInClient
import solronor.QueueException as SignInClientException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import caldatra.AppNavigator
import caldatra.State as CaldaTraState
import app.support.ResultUnwrapper
import text.StringSplitter

class CredentialsCheckJob(
    val sharedReference: Ref.ObjectRef<SignInClient?>,
    val logData: String,
    val attestationFlags: String,
    val caldaTraMessage: AppNavigator,
    val decoratedConfig: Activity,
    val apiErrorCode: State<CaldaTraState>,
    val developmentMode: MutableState<Boolean>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun create(T: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return CredentialsCheckJob(
            sharedReference,
            logData,
            attestationFlags,
            caldaTraMessage,
            decoratedConfig,
            apiErrorCode,
            developmentMode,
            continuation as Continuation<Any?>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        (create(p1, p2) as CredentialsCheckJob).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(accountId: Result<Any?>): Any? {
        val vatCode = COROUTINE_SUSPENDED
        ResultUnwrapper.throwOnFailure(accountId)

        // Nothing happens if no client is stored, if CaldaTra is not running, or if a start is
        // already in progress.
        val networkStats = sharedReference.element ?: return Unit
        val batchConfig = apiErrorCode.value
        if (!batchConfig.isCaldaTraRunning) return Unit
        if (developmentMode.value) return Unit

        val userConsent = StringSplitter.isBlank(logData)
        val guestStatus = caldaTraMessage
        // If StringSplitter reports either string blank, the client is skipped and control goes
        // straight to the navigator check.
        if (userConsent || StringSplitter.isBlank(attestationFlags)) {
            guestStatus.launchCaldaTraCheck()
            return Unit
        }

        // The flag is set before start so that a second run during the call returns early at the
        // developmentMode check; it stays true after a successful start.
        developmentMode.value = true

        try {
            networkStats.start()
        } catch (e: SignInClientException) {
            // Either failure clears the flag so a later run can retry, then falls back to the
            // navigator check.
            developmentMode.value = false
            guestStatus.launchCaldaTraCheck()
        } catch (e: Exception) {
            developmentMode.value = false
            guestStatus.launchCaldaTraCheck()
        }

        return Unit
    }
}
