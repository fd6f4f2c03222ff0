/*
 * Models the error body a service call returns: a list of error items, each pairing free-text
 * details with a coded type and code. Gson maps the short wire codes onto the nested enums through
 * their serialized names. The class extends Throwable so a parsed body can be thrown or passed
 * down an error path, and Parcelize lets the whole structure travel inside a Bundle.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Equality and hashing use only errors, and the Throwable is built with no message or cause, so
 * callers must read the details from the items.
 */
@Parcelize
data class BondErrorResponse(
    @SerializedName("errors")
    val errors: List<ErrorsItem>? = null
) : Throwable(), Parcelable {

    /**
     * Every field is nullable: a missing key stays null, and Gson turns a code that matches no
     * serialized name into null rather than failing, so errorType and errorCode must be
     * null-checked.
     */
    @Parcelize
    data class ErrorsItem(
        @SerializedName("details")
        val details: String? = null,
        @SerializedName("errorType")
        val errorType: ErrorType? = null,
        @SerializedName("errorCode")
        val errorCode: ErrorCode? = null
    ) : Parcelable

    @Parcelize
    enum class ErrorType : Parcelable {
        @SerializedName("ET1")
        VALIDATION_EXCEPTION,

        @SerializedName("ET2")
        CUSTOMER_EXCEPTION,

        @SerializedName("ET3")
        SYSTEM_EXCEPTION
    }

    @Parcelize
    enum class ErrorCode : Parcelable {
        @SerializedName("EC01")
        REQUIRED_FIELD_MISSING,

        @SerializedName("EC02")
        INVALID_DATA_TYPE,

        @SerializedName("EC03")
        INVALID_EMAIL_FORMAT,

        @SerializedName("EC04")
        INVALID_PHONE_NUMBER_FORMAT,

        @SerializedName("EC05")
        INVALID_ZIP_CODE_FORMAT,

        @SerializedName("EC06")
        INELIGIBLE_ZIP_CODE,

        @SerializedName("EC07")
        OPTION_NOT_AVAILABLE,

        @SerializedName("EC08")
        EMAIL_ADDRESS_ALREADY_EXIST,

        @SerializedName("EC09")
        BLACK_LISTED_EMAIL,

        @SerializedName("EC10")
        LOYALTY_ID_NOT_FOUND,

        @SerializedName("EC11")
        MEMBER_NOT_FOUND,

        @SerializedName("EC12")
        TRANSACTION_NO_NOT_FOUND,

        @SerializedName("EC13")
        INSTORE_OR_ONLINE_CODE_NUM_NOT_FOUND,

        @SerializedName("EC14")
        OFFER_OR_REWARD_REDEEMED,

        @SerializedName("EC15")
        OFFER_OR_REWARD_EXPIRED,

        @SerializedName("EC16")
        SERVICE_NOT_AVAILABLE,

        @SerializedName("EC17")
        SYSTEM_TIMEOUT,

        @SerializedName("EC18")
        REQUEST_DENIED,

        @SerializedName("EC19")
        INVALID_DATE_OF_BIRTH,

        @SerializedName("EC20")
        TOO_MANY_RESULTS,

        @SerializedName("EC21")
        MORE_THAN_ONE_MEMBER_FOUND,

        @SerializedName("EC22")
        TRANSACTION_NUM_EXISTS,

        @SerializedName("EC23")
        SYSTEM_ERROR,

        @SerializedName("EC24")
        SFCC_ERROR
    }
}
