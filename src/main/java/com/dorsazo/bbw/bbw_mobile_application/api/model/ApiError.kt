/*
 * Holds the error body the API returns, which Gson fills by matching each field's serialized name.
 * Because every constructor parameter has a default, Kotlin creates a no-argument constructor, so
 * any key missing from the JSON keeps its null or zero default. Parcelize makes the whole tree,
 * including the nested class and enum, Parcelable.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiError(
        @SerializedName("arguments") var arguments: RequestArgs? = null,
        @SerializedName("type") var type: ErrorType? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("errorCode") var errorCode: Int = 0
): Parcelable {

    @Parcelize
    data class RequestArgs(
            @SerializedName("path") var path: String? = null,
            @SerializedName("param") var param: String? = null,
            @SerializedName("extensionPoint") var extensionPoint: String? = null,
            @SerializedName("statusCode") var statusCode: String? = null,
            @SerializedName("statusMessage") var statusMessage: String? = null
    ): Parcelable

    @Parcelize
    enum class ErrorType: Parcelable {
        @SerializedName("AuthorizationBasicMissingException")
        AuthorizationBasicMissingException,
        @SerializedName("AuthenticationFailedException")
        AuthenticationFailedException,
        @SerializedName("ExpiredTokenException")
        ExpiredTokenException,
        @SerializedName("InvalidEmailException")
        InvalidEmailException,
        @SerializedName("CustomerAlreadyRegisteredException")
        CustomerAlreadyRegisteredException,
        @SerializedName("LoginAlreadyInUseException")
        LoginAlreadyInUseException,
        @SerializedName("MissingEmailException")
        MissingEmailException,
        @SerializedName("MissingLastNameException")
        MissingLastNameException,
        @SerializedName("MissingLoginException")
        MissingLoginException,
        @SerializedName("InvalidLoginException")
        InvalidLoginException,
        @SerializedName("InvalidPasswordException")
        InvalidPasswordException,
        @SerializedName("MissingPasswordException")
        MissingPasswordException,
        @SerializedName("InvalidCustomerException")
        InvalidCustomerException,
        @SerializedName("CustomerNotFoundException")
        CustomerNotFoundException,
        @SerializedName("HookStatusException")
        HookStatusException,
        /**
         * Chosen only when the JSON value is exactly "UNKNOWN"; unmatched strings give null
         * instead.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN
    }
}
