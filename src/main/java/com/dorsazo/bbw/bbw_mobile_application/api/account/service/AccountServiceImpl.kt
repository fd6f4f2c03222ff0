/*
 * Implements account operations (credential and pre-encoded login, session and token refresh,
 * guest session, logout, profile read and update, sign-up and password-reset email) by building
 * request objects and delegating to a Retrofit interface created from the factory's Retrofit
 * instance. Every network call adds clientId as the client_id query parameter. Several calls are
 * handed to invokeMetricsCall from ParentServiceImpl together with a URL string built from
 * baseUrl, the request body and a label, while the rest return the Retrofit Single directly.
 * Session and token refresh map the raw Response through companion helpers that turn an error body
 * into an HttpException. Instances come only from newInstance because the constructor is private.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.service

import android.util.Base64

import com.dorsazo.bbw.bbw_mobile_application.api.ParentServiceImpl
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.CreateAccountRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.LoginRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.PasswordResetRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.UpdateProfileRequest
import com.alvenia.libs.network.RetrofitFactory

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Account service class.
 * Manages login, sign-up, profile info, etc.
 * Implements the [ParentService].
 *
 * @see [ParentService]
 */
class AccountServiceImpl private constructor(frameworkFactory: RetrofitFactory, private val clientId: String) : ParentServiceImpl(), AccountService {
    /**
     * Retrofit proxy, so the relative paths in BBWAccountAPIService resolve against the factory
     * Retrofit's base URL.
     */
    private val accountAPIService = frameworkFactory.retrofit.create(BBWAccountAPIService::class.java)
    /**
     * Assigned in the init block from the same Retrofit base URL; it is used only to build the URL
     * strings given to invokeMetricsCall, not to route the actual requests.
     */
    private val baseUrl: String


    /**
     * Builds an HTTP Basic header: "user:pass" is turned into bytes and Base64-encoded with
     * NO_WRAP so no line break ends up in the header value; for example "ann:pw" becomes "Basic
     * YW5uOnB3".
     */
    override fun login(
        username: String,
        password: String
    ): Single<Customer> {
        val request = LoginRequest()
        // The type value is the only thing that differs between the login, session, refresh and
        // guest bodies, which all POST to customers/auth.
        request.type = "credentials"
        var authorizationHeader = "$username:$password"
        val base64AuthHeader = authorizationHeader.toByteArray()
        authorizationHeader = "Basic " + Base64.encodeToString(base64AuthHeader, Base64.NO_WRAP)

        return invokeMetricsCall(
            baseUrl + "/customers/auth", request,
            "login", accountAPIService.login(request, clientId, authorizationHeader)
        )
    }

    /**
     * Sends no Authorization header; the Response is unwrapped by extractSessionCustomer, so an
     * error response arrives as an HttpException error in the Single.
     */
    override fun refreshSession(): Single<Customer> {
        val request = LoginRequest()
        request.type = "session"
        return accountAPIService.loginRefresh(
            request,
            clientId
        )
            .map { response: Response<Customer> ->
                extractSessionCustomer(
                    response
                )
            }
    }

    /**
     * Same call as refreshSession with type "refresh", unwrapped by extractRefreshedCustomer.
     */
    override fun refreshToken(): Single<Customer> {
        val request = LoginRequest()
        request.type = "refresh"
        return accountAPIService.loginRefresh(
            request,
            clientId
        )
            .map { response: Response<Customer> ->
                extractRefreshedCustomer(
                    response
                )
            }
    }

    /**
     * Guest session: same endpoint as the refresh calls with type "guest", passed through
     * invokeMetricsCall instead of being mapped here.
     */
    override fun createGuestSession(): Single<Customer> {
        val request = LoginRequest()
        request.type = "guest"

        return invokeMetricsCall(
            baseUrl + "customers/auth", request, "create account guest session",
            accountAPIService.loginRefresh(request, clientId)
        )
    }

    /**
     * DELETE on customers/auth, with the caller's header sent unchanged as AUTHORIZATION.
     */
    override fun logout(authHeader: String): Single<ResponseBody> {
        return invokeMetricsCall(
            baseUrl + "customers/auth", null, "log out",
            accountAPIService.logout(clientId, authHeader)
        )
    }

    /**
     * expand=addresses asks for addresses along with the customer; the endpoint returns the body
     * type directly, so Retrofit's RxJava adapter signals a non-2xx status as an HttpException.
     */
    override fun retrieveUserInfo(customerId: String): Single<Customer> {
        return accountAPIService.retrieveCustomerInfo(customerId, "addresses", clientId)

    }

    /**
     * PATCH on the same path as updateUserInfo but with an UpdateProfileRequest body, returned
     * without invokeMetricsCall.
     */
    override fun updateProfileInfo(customerId: String, updateProfileRequest: UpdateProfileRequest): Single<Customer> {
            return accountAPIService.updateProfileInfo(customerId, updateProfileRequest,  clientId)
    }

    override fun updateUserInfo(customerId: String, customer: Customer): Single<Customer> {
        return invokeMetricsCall(
            baseUrl + "customers/id=" + customerId, customer,
            "complete profile", accountAPIService.updateCustomerInfo(customerId, customer, clientId)
        )
    }

    /**
     * The caller's authHeader goes out as AUTHORIZATION on POST customers; bodyRequest, holding
     * only the customer copied from request, is what invokeMetricsCall receives as its body.
     */
    override fun createAccount(
        request: CreateAccountRequest,
        authHeader: String
    ): Single<Customer> {
        val bodyRequest = CreateAccountRequest()
        bodyRequest.customer = request.customer

        return invokeMetricsCall(
            baseUrl + "customers", bodyRequest,
            "create account", accountAPIService.createAccount(request, clientId, authHeader)
        )
    }

    /**
     * Takes credentials already encoded and only prefixes "Basic ", so no Base64 step happens
     * here.
     */
    override fun login(encrypted: String?): Single<Customer> {
        val request = LoginRequest()
        request.type = "credentials"
        val authorizationHeader = "Basic $encrypted"
        return invokeMetricsCall(
            "$baseUrl/customers/auth", request,
            "login", accountAPIService.login(request, clientId, authorizationHeader)
        )
    }

    /**
     * The email is sent as identification in the body to customers/password_reset, and the raw
     * ResponseBody is returned.
     */
    override fun forgotPassword(emailAddress: String): Single<ResponseBody> {
        val request = PasswordResetRequest()
        request.identification = emailAddress
        return accountAPIService.forgotPassword(request, clientId)
    }

    /**
     * Retrofit interface describing the account endpoints.
     */
    interface BBWAccountAPIService {
        /**
         * Retrieve login status.
         */
        @POST("customers/auth")
        fun login(
            @Body request: LoginRequest,
            @Query("client_id") clientId: String,
            @Header("Authorization") authorization: String
        ): Single<Response<Customer>>

        /**
         * Retrieve login status.
         */
        @POST("customers/auth")
        fun loginRefresh(
            @Body request: LoginRequest,
            @Query("client_id") clientId: String
        ): Single<Response<Customer>>

        /**
         * Create/Register a Customer account.
         */
        @POST("customers")
        fun createAccount(
            @Body request: CreateAccountRequest,
            @Query("client_id") clientId: String, @Header(
                "AUTHORIZATION"
            ) authHeader: String
        ): Single<Response<Customer>>

        /**
         * Retrieve Customer info.
         */
        @GET("customers/{id}")
        fun retrieveCustomerInfo(
            @Path("id") customerId: String,
            @Query("expand") expandQuery: String,
            @Query("client_id") clientId: String
        ): Single<Customer>

        /**
         * Update Customer info.
         */
        @PATCH("customers/{id}")
        fun updateCustomerInfo(
            @Path("id") customerId: String,
            @Body customer: Customer,
            @Query("client_id") clientId: String
        ): Single<Response<Customer>>

        /**
         * Same PATCH path as updateCustomerInfo; only the body type differs, and it yields
         * Customer directly rather than a Response.
         */
        @PATCH("customers/{id}")
        fun updateProfileInfo(
            @Path("id") customerId: String,
            @Body updateProfileRequest: UpdateProfileRequest, @Query("client_id") clientId: String
        ): Single<Customer>

        /**
         * Delete login status.
         */
        @DELETE("customers/auth")
        fun logout(
            @Query("client_id") clientId: String,
            @Header(
                "AUTHORIZATION"
            ) authHeader: String
        ): Single<Response<ResponseBody>>

        @POST("customers/password_reset")
        fun forgotPassword(
            @Body resetRequest: PasswordResetRequest,
            @Query("client_id") clientId: String
        ): Single<ResponseBody>

    }

    companion object {
        /**
         * Companion object with the constructor to the class.
         *
         * @param frameworkFactory Retrofit framework factory object.
         * @param clientId         String identifier for the client ID.
         */
        @JvmStatic
        fun newInstance(
            frameworkFactory: RetrofitFactory,
            clientId: String
        ): AccountService {
            // The only way to construct the class; its init block captures baseUrl from the same
            // factory.
            return AccountServiceImpl(frameworkFactory, clientId)
        }

        /**
         * Method to distill the session customer object from the [response].
         *
         * @param response Response of the service call from which to retrieve and filter the session customer object.
         *
         * @return Distilled session customer object.
         */
        @Throws(HttpException::class)
        private fun extractSessionCustomer(response: Response<Customer>): Customer? {
            // For non-2xx responses Retrofit fills errorBody, and throwing inside map makes the
            // Single fail with an HttpException that carries the status code.
            if (response.errorBody() != null) {
                throw HttpException(response)
            }
            // A successful response may still have no body, so the result is nullable.
            return response.body()
        }

        /**
         * Same as extractSessionCustomer; it unwraps token-refresh responses.
         */
        @Throws(HttpException::class)
        private fun extractRefreshedCustomer(response: Response<Customer>): Customer? {
            if (response.errorBody() != null) {
                throw HttpException(response)
            }
            return response.body()
        }
    }

    /**
     * Constructor for the [AccountServiceImpl] class.
     *
     * @param frameworkFactory Retrofit framework factory object.
     * @param clientId         String identifier for the client ID.
     */
    init {
        // This runs after accountAPIService is initialized and sets the value that the metrics
        // URLs are built from.
        baseUrl = frameworkFactory.retrofit.baseUrl().toString()
    }
}
