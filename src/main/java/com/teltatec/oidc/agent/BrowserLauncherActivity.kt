/*
 * Hosts the browser-based authorization and end-session flows. onCreate registers one activity
 * result launcher for each and pairs it with a state flow that will receive its result. It then
 * publishes both pairs through BrowserLauncherState before marking it active. Each result callback
 * writes success or failure into its flow and finishes the activity. onDestroy undoes this: it
 * unregisters the launchers, marks the state inactive, clears the pairs and closes the pending
 * request.
 */
package com.teltatec.oidc.agent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import auth.AuthorizationCode
import kotlinx.coroutines.flow.MutableStateFlow
import launcher.AuthorizationContract
import launcher.BrowserLauncherState
import launcher.EndSessionContract
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.EndSessionResponse

internal class BrowserLauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // null means no result yet; the callback replaces it with a success or a failure.
        val authResult = MutableStateFlow<Result<AuthorizationCode>?>(null)
        val authLauncher = registerForActivityResult(AuthorizationContract(0)) { result ->
            onAuthorizationResult(authResult, result)
        }
        val endSessionResult = MutableStateFlow<Result<Boolean>?>(null)
        val endSessionLauncher = registerForActivityResult(EndSessionContract()) { result ->
            onEndSessionResult(endSessionResult, result)
        }

        // Each launcher is kept together with the flow that receives its result.
        BrowserLauncherState.pendingBrowserLaunch = Pair(
            Pair(authLauncher, authResult),
            Pair(endSessionLauncher, endSessionResult)
        )
        // Set only after the pairs are stored, so once isActive reads true the launchers are
        // already published.
        BrowserLauncherState.isActive.value = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both launchers are unregistered before the pairs are cleared; the safe calls make this a
        // no-op when nothing was published.
        BrowserLauncherState.pendingBrowserLaunch?.first?.first?.unregister()
        BrowserLauncherState.pendingBrowserLaunch?.second?.first?.unregister()
        BrowserLauncherState.isActive.value = false
        BrowserLauncherState.pendingBrowserLaunch = null
        try {
            // Any exception from closing is swallowed, so destruction completes with the state
            // already reset.
            BrowserLauncherState.pendingRequest.close(null)
        } catch (e: Exception) {
            // Failure to close is ignored.
        }
    }

    private fun onAuthorizationResult(
        onResume: MutableStateFlow<Result<AuthorizationCode>?>,
        result: Result<AuthorizationResponse>
    ) {
        result.onSuccess { response ->
            val authorizationCode = response.authorizationCode!!
            // The verifier is taken from the request that produced this response and passed on
            // together with the code.
            val codeVerifier = response.request.codeVerifier
            onResume.value = Result.success(AuthorizationCode(authorizationCode, codeVerifier))
        }.onFailure { e ->
            onResume.value = Result.failure(e)
        }

        // Finishes on success and failure alike, after the flow has been updated.
        finish()
    }

    private fun onEndSessionResult(
        onResume: MutableStateFlow<Result<Boolean>?>,
        result: Result<EndSessionResponse>
    ) {
        result.onSuccess {
            // The response content is not kept; success is reported only as true.
            onResume.value = Result.success(true)
        }.onFailure { e ->
            onResume.value = Result.failure(e)
        }

        finish()
    }

}
