package com.dorsazo.bbw.bbw_mobile_application.api.account.service

import com.dorsazo.bbw.bbw_mobile_application.api.ParentService
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.CreateAccountRequest
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.Customer
import com.dorsazo.bbw.bbw_mobile_application.api.account.model.UpdateProfileRequest

import io.reactivex.Single

import okhttp3.ResponseBody

/**
 * Methods for the account service.
 */
interface AccountService : ParentService {
    /**
     * Method to attempt to log a user in with the provided [username] and [password].
     *
     * @param username The identification username.
     * @param password The identification password for the user.
     */
    fun login(username: String, password: String): Single<Customer>

    /**
     * Used for refreshing a user's authentication session.
     */
    fun refreshSession(): Single<Customer>

    /**
     * Used for refreshing a user's authentication session/token.
     */
    fun refreshToken(): Single<Customer>

    /**
     * Attempt to get a guest session using the service provider.
     */
    fun createGuestSession(): Single<Customer>

    /**
     * Method to log out a user.
     *
     * @param authHeader Header to be sent for authorization, may contain user tokens.
     */
    fun logout(authHeader: String): Single<ResponseBody>

    /**
     * Method to try and retrieve a Customer's data based on [customerId].
     */
    fun retrieveUserInfo(customerId: String): Single<Customer>

    /**
     * Method to try and update a Customer's data.
     */
    fun updateUserInfo(customerId: String, customer: Customer): Single<Customer>

    /**
     * Sends an [UpdateProfileRequest] to the same customer resource that [updateUserInfo] patches,
     * instead of a whole [Customer].
     */
    fun updateProfileInfo(customerId: String, updateProfileRequest: UpdateProfileRequest): Single<Customer>

    /**
     * Method to register/create a Customer with the service provider.
     *
     * @param request Account creation request object.
     */
    fun createAccount(request: CreateAccountRequest, authHeader: String): Single<Customer>

    /**
     * Logs in with a credential string that the caller has already encoded. It is placed after
     * "Basic " without further encoding, so it must be the Base64 of "username:password". A null
     * value is sent as the text "null".
     */
    fun login(encrypted: String?): Single<Customer>

    /**
     * Method to request an email to be sent to reset password
     */
    fun forgotPassword(emailAddress: String): Single<ResponseBody>
}
