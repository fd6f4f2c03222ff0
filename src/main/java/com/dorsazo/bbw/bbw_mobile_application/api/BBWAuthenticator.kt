package com.dorsazo.bbw.bbw_mobile_application.api

import android.content.Context
import android.os.Bundle
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManager
import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.account.service.AccountService
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model.TokenResponse
import com.dorsazo.bbw.bbw_mobile_application.api.torrebex.service.BondAuthService
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 *  This class is a standard OkHttp Authenticator. It receives authentication challenge callbacks
 *  for requests whose paths are not listed in [authPaths], and manually refreshes the session.
 */
class BBWAuthenticator(
    private val sessionManager: SessionManagerContract,
    private val context: Context
) :
    Authenticator {

    private lateinit var accountService: AccountService
    private lateinit var bondAuthService: BondAuthService

    /**
     * Matching is by substring, so "customers" also covers "customers/auth" and any other URL
     * containing it.
     */
    private val authPaths = arrayOf("customers/auth", "customers", "loyaltyCustomerSearch", "marketingcloudapis", "zipCode","emailcapture")

    /**
     * The session is signed out before the login screen opens, so the screen starts with no stale
     * session.
     */
    private fun redirectToLogin() {
        sessionManager.signOut()
        val bundle = Bundle().apply {
            putInt("EXTRA_STATE", 1011)
        }
        RouterUtil.startActivity(
            context,
            "ACTIVITY_LOGIN",
            bundle,
            3,
            true
        )
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // The full URL string is checked, so the query string also counts toward the path match
        // below.
        val url = response.request.url.toString()

        // if the requested URL from the failed http call isn't in our list of auth paths, we'll attempt
        // to refresh the session manually
        val notAuthPath = authPaths.none { uri -> url.contains(uri) && !url.contains("product_lists") }

        // we only want to retry if no previous retry attempt has happened
        if (notAuthPath && response.priorResponse == null) {
            // Services are read from the application on each challenge, so both must already exist
            // when a request fails.
            accountService = BBWApplication.application.bbwServiceAPI.bbwAccountService
            bondAuthService = BBWApplication.application.bondServiceApi.bondAuthService
            // blockingGet runs on OkHttp's thread, and a failed login yields null, which leads to
            // the login screen below.
            var loggedInResponse: Customer? = try { if (sessionManager.isUserAuthenticated()) accountService.login(sessionManager.getPrivateData()).blockingGet() else null } catch (e: Exception) { null }
            // The token is read again after login, and the "Bearer " prefix is stripped before the
            // member token exchange.
            val memberToken: TokenResponse? = loggedInResponse?.let {
                sessionManager.getToken(
                    SessionManager.AUTH_HEADER
                )?.replace("Bearer ","")?.let { token ->
                    try { bondAuthService.getMemberAccessToken(token).blockingGet() } catch (e: Exception) { null }
                }
            }
            // The member token is stored even if the retry below is not built.
            if (memberToken != null) {
                BBWApplication.application.lbDataKit.sharedPreferences.saveStringValue(
                    "MEMBER_ACCESS_TOKEN", "Bearer ${memberToken.accessToken}"
                )
            }
            // The retry replaces the auth header with the session's current token. An empty string
            // is used if none is stored.
            if (loggedInResponse != null && memberToken != null) {
                //continue executing the request
                return response.request
                    .newBuilder()
                    .removeHeader(SessionManager.AUTH_HEADER)
                    .addHeader(
                        SessionManager.AUTH_HEADER,
                        sessionManager.getToken(SessionManager.AUTH_HEADER) ?: ""
                    )
                    .build()
            } else {
                // takes the user to the login screen
                redirectToLogin()
            }

        } else if (response.priorResponse != null) { //tried just once to retry; if the retry fails, we redirect the user to the login screen
            // A challenge on a request that was already retried ends the session, which caps
            // retries at one.
            redirectToLogin()
        }
        // Returning null tells OkHttp to give up, and the 401 response goes back to the caller.
        return null
    }

}
