package com.dorsazo.bbw.bbw_mobile_application.api.stores.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A store object from the REST API response.
 * @property type The type of store.
 * @property address1  The store address.
 * @property city The city of the store.
 * @property countryCode The country code for the store location.
 * @property distance The distance of the store from the specified searched location.
 * @property distanceUnit The unit of the distance.
 * @property storeId The id of the store.
 * @property latitude The latitude coordinate of the store location.
 * @property longitude The longitude coordinate of the store location.
 * @property storeName The name of the store.
 * @property phone The phone number of the store.
 * @property posEnabled Whether pos is enabled or not for the store location.
 * @property postalCode The postal code of the store.
 * @property stateCode The state code of the store.
 * @property storeEvents The events at the store.
 * @property storeHours The hours of operation for the store location.
 * @property storeLocatorEnabled Whether store locator is enabled or not for the store location.
 * @property storeType An array of the types of stores.
 */
@Parcelize
@Suppress("MemberVisibilityCanBePrivate")
class StoreItem(
    @SerializedName("_type")
    var type: String? = null,
    @SerializedName("address1")
    var address1: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("distance")
    var distance: Double = 0.toDouble(),
    @SerializedName("distance_unit")
    var distanceUnit: String? = null,
    @SerializedName("id")
    var storeId: String? = null,
    @SerializedName("latitude")
    var latitude: Double = 0.toDouble(),
    @SerializedName("longitude")
    var longitude: Double = 0.toDouble(),
    @SerializedName("name")
    var storeName: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("pos_enabled")
    var posEnabled: Boolean = false,
    @SerializedName("postal_code")
    var postalCode: String? = null,
    @SerializedName("state_code")
    var stateCode: String? = null,
    @SerializedName("store_events")
    var storeEvents: String? = null,
    @SerializedName("store_hours")
    var storeHours: String? = null,
    @SerializedName("store_locator_enabled")
    var storeLocatorEnabled: Boolean = false,
    @SerializedName("c_storeType")
    var storeType: Array<String>? = null

) : Parcelable {
    /**
     * Equality depends only on storeId, so two stores with different names or distances but the
     * same id compare equal. That matters when stores are placed in sets or used as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The exact class is compared, not "is", so a subclass instance is never equal to a
        // StoreItem.
        if (other == null || StoreItem::class.java != other.javaClass)
            return false
        val storeItem = other as StoreItem?
        return storeId == storeItem!!.storeId
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals: two items with null ids are equal and must
        // share a hash. Because storeId is a var, changing it while the item sits in a hashed
        // collection leaves it stored under the wrong bucket.
        return if (null != storeId) storeId.hashCode() else 0
    }
}
