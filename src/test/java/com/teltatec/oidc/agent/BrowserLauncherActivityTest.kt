package com.teltatec.oidc.agent

import android.app.Activity
import android.net.Uri
import auth.AuthorizationCode
import launcher.BrowserLauncherState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in browser helper (the manifest's BrowserLauncherActivity): while it is up it publishes its launchers; the
 * browser's answer to an authorization request reaches the host as the authorization code with the request's PKCE
 * verifier, a cancelled browser as a failure, and either ends the activity; on destroy it withdraws its launchers.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserLauncherActivityTest {
    private val request = AuthorizationRequest.Builder(
        AuthorizationServiceConfiguration(Uri.parse("https://id.example.test/authorize"), Uri.parse("https://id.example.test/token")),
        "app-client",
        ResponseTypeValues.CODE,
        Uri.parse("com.dorsazo.bbw:/oauth2redirect"),
    ).build()

    @Test
    fun theBrowsersAnswerBecomesTheAuthorizationCode() {
        val controller = Robolectric.buildActivity(BrowserLauncherActivity::class.java).setup()
        assertTrue(BrowserLauncherState.isActive.value)
        val (launcher, result) = BrowserLauncherState.pendingBrowserLaunch!!.first

        launcher.launch(request)
        val shadow = shadowOf(controller.get())
        val opened = shadow.nextStartedActivityForResult.intent
        val answer = AuthorizationResponse.Builder(request).setAuthorizationCode("code-1").setState(request.state).build()
        shadow.receiveResult(opened, Activity.RESULT_OK, answer.toIntent())

        assertEquals(AuthorizationCode("code-1", request.codeVerifier), result.value!!.getOrThrow())
        assertTrue(controller.get().isFinishing)

        controller.destroy()
        assertFalse(BrowserLauncherState.isActive.value)
        assertNull(BrowserLauncherState.pendingBrowserLaunch)
        assertTrue(BrowserLauncherState.pendingRequest.isClosedForSend)
    }

    @Test
    fun aCancelledBrowserIsAFailure() {
        val controller = Robolectric.buildActivity(BrowserLauncherActivity::class.java).setup()
        val (launcher, result) = BrowserLauncherState.pendingBrowserLaunch!!.first

        launcher.launch(request)
        val shadow = shadowOf(controller.get())
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        assertEquals(AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW, result.value!!.exceptionOrNull())
        assertTrue(controller.get().isFinishing)
    }
}
