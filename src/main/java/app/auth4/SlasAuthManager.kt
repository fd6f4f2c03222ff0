package app.auth4

import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Customer
import app.auth.model.Unauthenticated
import app.auth.model2.AuthCrafterTokenApiModel
import app.auth.model2.SfmcTokenApiModel
import app.auth.model2.SlasCustomerApiModel
import app.session3.AuthSessionStore
import app.store.ApiResult
import app.store.Left
import app.store.Right
import kotlinx.coroutines.Dispatchers
import providers.model.request.NotifyFirstTimeAppLoginEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The shopper's session with the commerce site's shopper login (SLAS): a guest session for the app's client,
 * sign-in with email and password (the guest's basket goes with the guest's usid to the member), the access and
 * refresh tokens with their expiry times (kept in [tokenStorage]), refresh before expiry, and sign-out.
 * [tokenState] tells the screens whether a member is signed in; [tokenInvalidated] is set when a member's session
 * ran out and could not be refreshed, so the start clears the member's data and asks for sign-in again.
 * As the [ClientSettings] of the loyalty and basket calls it gives the signed-in shopper's customer id and, as
 * [getRedirectUri], the member's loyalty id (from the customer record); the shopper login's public client has
 * no client id, secret or scope of its own.
 */
class SlasAuthManager(
    val tokenStorage: AuthSessionStore,
    baseUrl: String,
    private val client: OkHttpClient = OkHttpClient(),
) : AuthenticatedSession, ClientSettings {

    /** The site's URL, or the stand-in server's when the setting `standin.url` points there. */
    private val baseUrl = System.getProperty("standin.url")?.takeIf { it.isNotEmpty() }
        ?.let { it.trimEnd('/') + "/" + java.net.URI.create(baseUrl).rawPath.orEmpty().removePrefix("/") } ?: baseUrl

    private val storage get() = tokenStorage.storage

    override val tokenState = MutableStateFlow(storedState())

    var tokenInvalidated: Boolean = false

    /** The guest session's access token: a new one each time a guest session starts (null before the first). */
    val guestState = MutableStateFlow<String?>(null)

    private val refreshLock = Mutex()

    override fun isAuthenticated(): Boolean = tokenState.value is Authenticated

    override fun sessionFlow(): StateFlow<AuthState> = tokenState

    override fun getClientId(): String? = null

    /** The signed-in shopper's customer id, as the wallet's gift card calls send it. */
    override fun getClientSecret(): String? = if (isAuthenticated()) tokenStorage.getCustomerId() else null

    /** The signed-in shopper's email, as the wallet's calls send it. */
    override fun getScope(): String? = storage.getStringOrNull(KEY_USER_EMAIL)

    /** The signed-in member's loyalty id, or null for a guest. */
    override fun getRedirectUri(): String? =
        storage.getStringOrNull(AuthSessionStore.KEY_SLAS_LOYALTY_ID)?.takeIf { it.isNotEmpty() }

    override fun getCustomerId(): String? = tokenStorage.getCustomerId()

    override fun getMemberId(): String? = redirectUri

    fun isBiometricsOptedIn(): Boolean = storage.getBoolean(KEY_BIOMETRICS_OPT_IN) == true

    /** Reads the session's state again from the stored session (after the member's ids were stored). */
    fun refresh() {
        tokenState.value = storedState()
    }

    /**
     * Tells the loyalty service that the member with [loyaltyId] signed in to the app, with the session's
     * token: true when it took the event.
     */
    suspend fun requestFirstLogin(loyaltyId: String): Boolean {
        val event = json.encodeToJsonElement(NotifyFirstTimeAppLoginEvent.serializer(), NotifyFirstTimeAppLoginEvent()) as JsonObject
        return post(MEMBER_EVENTS_PATH.format(loyaltyId), event, tokenStorage.slasAccessToken) is Right
    }

    /** The state after another member's session was cleared: signed out, no member known. */
    fun resetState() {
        tokenInvalidated = false
        tokenState.value = Unauthenticated(null)
    }

    private fun storedState(): AuthState {
        val email = storage.getStringOrNull(KEY_USER_EMAIL)
        return if (email != null && tokenStorage.slasRefreshToken != null) Authenticated(email) else Unauthenticated(email)
    }

    /** Keeps a valid session: a member's or a guest's still-valid tokens stay, else a new guest session starts. */
    suspend fun ensureGuestSession(): ApiResult<String> {
        val now = Clock.System.now().toEpochMilliseconds()
        if (tokenStorage.slasAccessToken != null && (storage.getLong(AuthSessionStore.KEY_SLAS_REFRESH_TOKEN_EXPIRY_TIME) ?: 0L) > now) {
            return ensureValidToken(now)
        }
        return loginGuest()
    }

    /** Starts a guest session for the app's client. */
    suspend fun loginGuest(): ApiResult<String> {
        val body = buildJsonObject {
            put("grant_type", "client_credentials")
        }
        return when (val token = requestToken(body)) {
            is Right -> {
                saveToken(token.value)
                storage.remove(KEY_USER_EMAIL)
                storage.putBoolean(AuthSessionStore.KEY_SLAS_IS_GUEST_BASKET_TRANSFER_NEEDED, true)
                tokenState.value = Unauthenticated(storage.getStringOrNull(KEY_SLAS_EMAIL))
                guestState.value = token.value.accessToken
                Right(token.value.accessToken.orEmpty())
            }
            is Left -> token
        }
    }

    /**
     * Signs the member in with email and password. The guest's usid goes with the request, so the guest's basket
     * passes to the member's session. Gives the member's customer record, or an [AuthFailure].
     */
    override suspend fun transferGuestBasket(email: String, password: String, isLoyaltyLogin: Boolean): ApiResult<Customer> {
        val body = buildJsonObject {
            put("grant_type", "password")
            put("username", email)
            put("password", password)
            storage.getStringOrNull(KEY_SLAS_USID)?.let { put("usid", it) }
            put("loyalty", isLoyaltyLogin)
        }
        return memberToken(body)
    }

    /** Signs the member in with the form's [SignInRequest], as [transferGuestBasket] does. */
    suspend fun signIn(request: SignInRequest): ApiResult<Customer> =
        transferGuestBasket(request.email, request.password, request.isLoyaltyLogin)

    /**
     * Signs the member in by the shopper login's PKCE flow: the login answers the email and password with an
     * authorization code for the verifier's challenge, which [signInWithAuthCode] exchanges for the member's tokens.
     */
    suspend fun authorizeWithPkce(email: String, password: String, isLoyaltyLogin: Boolean): ApiResult<Customer> {
        val verifier = java.util.UUID.randomUUID().toString() + java.util.UUID.randomUUID().toString()
        val challenge = java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val body = buildJsonObject {
            put("username", email)
            put("password", password)
            put("code_challenge", challenge)
            storage.getStringOrNull(KEY_SLAS_USID)?.let { put("usid", it) }
            put("loyalty", isLoyaltyLogin)
        }
        return when (val answer = post(LOGIN_PATH, body, null)) {
            is Right -> answer.value["code"]?.jsonPrimitive?.content?.let { signInWithAuthCode(it, verifier) }
                ?: Left(AuthFailure(UNAUTHORIZED, IllegalStateException("no authorization code")))
            is Left -> answer
        }
    }

    /** Exchanges the shopper login's authorization [code] and its PKCE [codeVerifier] for the member's tokens. */
    suspend fun signInWithAuthCode(code: String, codeVerifier: String): ApiResult<Customer> = memberToken(buildJsonObject {
        put("grant_type", "authorization_code_pkce")
        put("code", code)
        put("code_verifier", codeVerifier)
        storage.getStringOrNull(KEY_SLAS_USID)?.let { put("usid", it) }
    })

    /** Registers the shopper's account from the onboarding form's [details], then signs the new member in. */
    suspend fun createMember(details: SignUpDetails, isLoyaltyLogin: Boolean): ApiResult<Customer> {
        val body = buildJsonObject {
            put("password", details.password)
            put("customer", buildJsonObject {
                put("login", details.email)
                put("email", details.email)
                put("firstName", details.firstName)
                put("lastName", details.lastName)
                put("phoneHome", details.phoneNumber)
                put("birthday", details.birthday)
                put("loyaltyPostalCode", details.zipCode)
            })
        }
        return when (val answer = post(CUSTOMERS_PATH.trimEnd('/'), body, tokenStorage.slasAccessToken)) {
            is Right -> transferGuestBasket(details.email, details.password, isLoyaltyLogin)
            is Left -> answer
        }
    }

    /** Whether a valid session (the member's, or a guest's) stands after [ensureGuestSession]. */
    suspend fun ensureGuestSessionStatus(): Boolean = ensureGuestSession() is Right

    /** The loyalty (Bond) API's token for the app's client credentials. */
    suspend fun fetchBondToken(clientId: String, clientSecret: String): ApiResult<String> {
        val body = buildJsonObject {
            put("grant_type", "client_credentials")
            put("client_id", clientId)
            put("client_secret", clientSecret)
        }
        return when (val answer = post(BOND_TOKEN_PATH, body, null)) {
            is Right -> answer.value["access_token"]?.jsonPrimitive?.content?.let { Right(it) }
                ?: Left(AuthFailure(UNAUTHORIZED, IllegalStateException("no token")))
            is Left -> answer
        }
    }

    /** The member's session from the token answer to [body], with the member's customer record. */
    private suspend fun memberToken(body: JsonObject): ApiResult<Customer> = when (val token = requestToken(body)) {
        is Right -> {
            saveToken(token.value)
            storage.putBoolean(AuthSessionStore.KEY_SLAS_IS_GUEST_BASKET_TRANSFER_NEEDED, false)
            signedIn()
        }
        is Left -> token
    }

    /** A member's session from the stored refresh token, with the member's customer record. */
    suspend fun refreshSlasToken(): ApiResult<Customer> = when (val token = refreshToken()) {
        is Right -> signedIn()
        is Left -> token
    }

    /** New tokens for the stored refresh token. */
    suspend fun refreshToken(): ApiResult<String> {
        val refresh = tokenStorage.slasRefreshToken
            ?: return Left(AuthFailure(UNAUTHORIZED, IllegalStateException("no refresh token")))
        val body = buildJsonObject {
            put("grant_type", "refresh_token")
            put("refresh_token", refresh)
        }
        return when (val token = requestToken(body)) {
            is Right -> {
                saveToken(token.value)
                Right(token.value.accessToken.orEmpty())
            }
            is Left -> token
        }
    }

    /**
     * Refreshes the tokens when the access token has expired at [now] (epoch ms). When the refresh token has
     * expired too, or the refresh is refused, a member's session is over: it is cleared, [tokenInvalidated] is set
     * and a guest session starts; a guest simply gets a new guest session.
     */
    suspend fun refreshTokenIfExpired(now: Long): ApiResult<String> {
        val access = tokenStorage.slasAccessToken
        val accessExpiry = storage.getLong(AuthSessionStore.KEY_SLAS_ACCESS_TOKEN_EXPIRY_TIME) ?: 0L
        if (access != null && accessExpiry > now) return Right(access)
        val refreshExpiry = storage.getLong(AuthSessionStore.KEY_SLAS_REFRESH_TOKEN_EXPIRY_TIME) ?: 0L
        if (refreshExpiry > now) {
            val refreshed = refreshToken()
            if (refreshed is Right) return refreshed
        }
        if (tokenState.value is Authenticated) {
            tokenStorage.clearSession(true)
            storage.remove(KEY_USER_EMAIL)
            tokenInvalidated = true
        }
        return loginGuest()
    }

    /** A valid access token at [now], refreshing it at most once for callers that ask at the same time. */
    suspend fun ensureValidToken(now: Long): ApiResult<String> = refreshLock.withLock { refreshTokenIfExpired(now) }

    /** The bearer token for the app's client calls (member search): the session's valid access token. */
    suspend fun fetchClientToken(): ApiResult<String> = ensureValidToken(Clock.System.now().toEpochMilliseconds())

    /** The existing member's session moved to the shopper login: the stored refresh token is exchanged. */
    suspend fun migrateSession(): ApiResult<Customer> = refreshSlasToken()

    /** The marketing cloud's token for email enrollment, kept under "sfmc_access_token" until its caller uses it. */
    suspend fun fetchSfmcToken(): ApiResult<String> {
        storage.getStringOrNull(KEY_SFMC_ACCESS_TOKEN)?.let { return Right(it) }
        return when (val answer = post(SFMC_TOKEN_PATH, JsonObject(emptyMap()), tokenStorage.slasAccessToken)) {
            is Right -> {
                val token = json.decodeFromJsonElement(SfmcTokenApiModel.serializer(), answer.value).accessToken
                    ?: return Left(AuthFailure(UNAUTHORIZED, IllegalStateException("no token")))
                storage.putString(KEY_SFMC_ACCESS_TOKEN, token)
                Right(token)
            }
            is Left -> answer
        }
    }

    /**
     * Signs out: the shopper login forgets the refresh token, the stored session is cleared (the login credential
     * stays when [keepLoginCredential]) and a guest session starts; the guest keeps the email signed in last
     * (`slas_email`) for the next sign-in.
     */
    suspend fun logout(keepLoginCredential: Boolean): ApiResult<String> {
        tokenStorage.slasRefreshToken?.let { refresh ->
            post(LOGOUT_PATH, buildJsonObject {
                    put("refresh_token", refresh)
            }, tokenStorage.slasAccessToken)
        }
        tokenStorage.clearSession(keepLoginCredential)
        storage.remove(KEY_USER_EMAIL)
        storage.remove(KEY_SLAS_USID)
        tokenState.value = Unauthenticated(storage.getStringOrNull(KEY_SLAS_EMAIL))
        return loginGuest()
    }

    private suspend fun signedIn(): ApiResult<Customer> {
        val customerId = storage.getStringOrNull(AuthSessionStore.KEY_SLAS_CUSTOMER_ID)
            ?: return Left(AuthFailure(UNAUTHORIZED, IllegalStateException("no customer")))
        return when (val answer = get(CUSTOMERS_PATH + customerId, tokenStorage.slasAccessToken)) {
            is Right -> {
                val model = json.decodeFromJsonElement(SlasCustomerApiModel.serializer(), answer.value)
                val customer = Customer(
                    email = model.email.orEmpty(),
                    firstName = model.firstName.orEmpty(),
                    lastName = model.lastName.orEmpty(),
                    loyaltyId = model.loyaltyID.orEmpty(),
                    customerId = model.customerId ?: customerId,
                    birthday = model.birthday.orEmpty(),
                    phoneHome = model.phoneHome.orEmpty(),
                    loyaltyPostalCode = model.loyaltyPostalCode.orEmpty(),
                    mustChangePassword = model.mustChangePassword == true,
                )
                storage.putString(KEY_USER_EMAIL, customer.email)
                storage.putString(KEY_SLAS_EMAIL, customer.email)
                storage.putString(AuthSessionStore.KEY_SLAS_LOYALTY_ID, customer.loyaltyId)
                tokenInvalidated = false
                tokenState.value = Authenticated(customer.email)
                Right(customer)
            }
            is Left -> answer
        }
    }

    private fun saveToken(token: AuthCrafterTokenApiModel) {
        tokenStorage.saveTokens(token.expiresIn ?: 0L, token.refreshTokenExpiresIn ?: 0L, token.accessToken.orEmpty(), token.refreshToken)
        token.customerId?.let { storage.putString(AuthSessionStore.KEY_SLAS_CUSTOMER_ID, it) }
        token.usid?.let { storage.putString(KEY_SLAS_USID, it) }
    }

    private suspend fun requestToken(body: JsonObject): ApiResult<AuthCrafterTokenApiModel> =
        when (val answer = post(TOKEN_PATH, body, null)) {
            is Right -> Right(json.decodeFromJsonElement(AuthCrafterTokenApiModel.serializer(), answer.value))
            is Left -> answer
        }

    private suspend fun post(path: String, body: JsonObject, bearer: String?) =
        call(Request.Builder().url(baseUrl.trimEnd('/') + "/" + path).post(body.toString().toRequestBody(JSON)), bearer)

    private suspend fun get(path: String, bearer: String?) =
        call(Request.Builder().url(baseUrl.trimEnd('/') + "/" + path).get(), bearer)

    /** The answer's JSON, or an [AuthFailure]: the server's OAuth error, an HTTP status or no connection. */
    private suspend fun call(builder: Request.Builder, bearer: String?): ApiResult<JsonObject> = withContext(Dispatchers.IO) {
        bearer?.let { builder.header("Authorization", "Bearer $it") }
        try {
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                val answer = if (text.isBlank()) JsonObject(emptyMap()) else runCatching { json.parseToJsonElement(text) }.getOrNull() as? JsonObject
                val error = answer?.get("error")?.jsonPrimitive?.content
                when {
                    error != null -> Left(AuthFailure(errorCode(error, response.code), IllegalStateException("${response.code} $error: ${answer?.get("error_description")?.jsonPrimitive?.content}")))
                    !response.isSuccessful -> Left(AuthFailure(errorCode(null, response.code), IllegalStateException("${response.code} $text")))
                    answer == null -> Left(AuthFailure(errorCode(null, response.code), IllegalStateException("${response.code} $text")))
                    else -> Right(answer)
                }
            }
        } catch (e: java.io.IOException) {
            Left(AuthFailure(NETWORK, e))
        }
    }

    private fun errorCode(error: String?, status: Int): String = when {
        error == "unauthorized" || error == "invalid_grant" || error == "invalid_client" || status == 401 -> UNAUTHORIZED
        error == "forbidden" || status == 403 -> FORBIDDEN
        else -> "HTTP_$status"
    }

    companion object {
        const val TOKEN_PATH = "shopper/auth/v1/oauth2/token"
        const val LOGOUT_PATH = "shopper/auth/v1/oauth2/logout"
        const val LOGIN_PATH = "shopper/auth/v1/oauth2/login"
        const val BOND_TOKEN_PATH = "bond/oauth/token"
        const val CUSTOMERS_PATH = "shopper/customers/v1/customers/"
        const val SFMC_TOKEN_PATH = "sfmc/v2/token"
        const val MEMBER_EVENTS_PATH = "loyalty/v1/members/%s/events"
        const val UNAUTHORIZED = "UNAUTHORIZED_ERROR"
        const val FORBIDDEN = "FORBIDDEN_ERROR"
        const val NETWORK = "NETWORK_ERROR"
        const val KEY_USER_EMAIL = "user_email"
        const val KEY_SLAS_EMAIL = "slas_email"
        const val KEY_SLAS_USID = "slas_usid"
        const val KEY_BIOMETRICS_OPT_IN = "biometrics_opt_in_state"
        const val KEY_SFMC_ACCESS_TOKEN = "sfmc_access_token"
        private val JSON = "application/json".toMediaType()
        private val json = Json { ignoreUnknownKeys = true }
    }
}
