package app.session2

import api.model.ApiError
import app.cache.SessionCache
import app.checkout.Platform
import app.selmevik.session.Auth
import app.selmevik.session.SelmeVikSessionRequest
import app.selmevik.session.UserAgent
import app.members.MemberSearchRepository
import request.ApiRequest
import app.session3.AuthSessionStore
import app.store.ApiResult
import app.store.Left
import app.store.Right

class SessionFetcher(
    private val apiClient: MemberSearchRepository,
    private val platform: Platform,
    cache: SessionCache,
    private val sessionStore: AuthSessionStore
) {
    suspend fun requestSession(): ApiResult<Unit> {
        // Get SLAS access token and USID from session storage
        val slasAccessToken = sessionStore.slasAccessToken
        // The USID is read only when an access token exists. A missing USID becomes an empty
        // string, so auth is still built from the token alone.
        val slasUsid = if (slasAccessToken != null) {
            // Try to get SLAS USID from session storage
            // Using empty string if not available
            sessionStore.storage.getStringOrNull("slas_usid") ?: ""
        } else {
            ""
        }

        // Build auth object
        val auth = if (slasAccessToken != null) Auth(slasAccessToken, slasUsid) else null

        // Build user agent
        val userAgent = UserAgent(
            when (platform) {
                // The when lists every Platform value without an else, so adding a platform will
                // not compile until it gets a string here.
                Platform.ANDROID -> "android"
                Platform.IOS -> "ios"
            }
        )

        // Build request
        val request = SelmeVikSessionRequest(userAgent, auth)

        // Build API request
        val apiRequest = ApiRequest<SelmeVikSessionRequest, Unit>(
            "/custom/on-session/v1/organizations/YOUR_ORGANIZATION_ID/onSession?siteId=ExampleShop",
            null,
            request,
            Pair(SelmeVikSessionRequest::class, Unit::class)
        )

        // Make API call
        return when (val response = apiClient.api.execute(apiRequest)) {
            is Right -> {
                // The success body is dropped. Callers only learn that the session call succeeded.
                Right(Unit)
            }
            is Left -> {
                // Passes the API error through without changing it.
                Left(response.value)
            }
        }
    }
}
