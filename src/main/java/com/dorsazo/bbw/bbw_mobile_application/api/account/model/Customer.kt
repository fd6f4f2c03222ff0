/*
 * Maps an account's JSON object to Kotlin properties, with each property tied to its wire key by a
 * Gson SerializedName annotation and extending ParentDWResponse. Every property has a default, so
 * any key missing from the payload leaves null, false, or the fixed channel and location text.
 * Because the class is also Parcelable, a parsed instance can be written into an Android Parcel
 * and rebuilt from it.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.api.model.ParentDWResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary-constructor properties.
 * Since every parameter has a default, Kotlin on the JVM also emits a no-argument constructor that
 * Gson can call. Data-class equality compares the addresses array by reference, not by contents.
 */
@Parcelize
data class Customer (
    @SerializedName("auth_type") var authType: String? = null,
    @SerializedName("customer_id") var customerId: String? = null,
    @SerializedName("customer_no") var customerNo: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("last_login_time") var lastLoginTime: String? = null,
    @SerializedName("last_visit_time") var lastVisitTime: String? = null,
    @SerializedName("previous_login_time") var previousLoginTime: String? = null,
    @SerializedName("previous_visit_time") var previousVisitTime: String? = null,
    @SerializedName("login") var login: String? = null,
    @SerializedName("c_bondLoyaltyId") var loyaltyID: String? = null,
    @SerializedName("c_isSubsciber") var cIsSubsciber: Boolean = false,
    @SerializedName("birthday") var birthday: String? = null,
    @SerializedName("phone_home") var phoneHome: String? = null,
    @SerializedName("c_loyaltyPostalCode") var loyaltyPostalCode: String? = null,

    /* Subscription channel and enrollment location sent for this app;
    * they default to "App" and "Android" respectively */
    @SerializedName("c_loyaltySubscriptionChannel") val cLoyaltySubscriptionChannel: String = "App",
    @SerializedName("c_enroll_location") val cEnrollLocation: String = "Android",
    @SerializedName("addresses") var addresses: Array<CustomerAddress?>? = null,
    @SerializedName("c_mustChangePassword") var mustChangePassword: Boolean = false,
    @SerializedName("c_bondLoyaltyStatus") var bondLoyaltyStatus : String? =null,
    @SerializedName("c_bondLoyaltySubStatus") var bondLoyaltySubStatus : String? =null,
): ParentDWResponse(), Parcelable
