/*
 * Serializable store record whose properties are all nullable and default to null, so a payload
 * that omits any of them still decodes. The companion's childSerializers holds one serializer per
 * property in declaration order. equals, hashCode and toString each walk the same fourteen
 * properties in that order. A new property therefore has to be added in the same position in all
 * four places.
 */
package app.store3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.support.MediaSerializers

@Serializable
class StoreItemModel {
    var address1: String? = null
    var city: String? = null
    var distance: Double? = null
    var distanceUnit: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var storeName: String? = null
    var phone: String? = null
    var postalCode: String? = null
    var stateCode: String? = null
    var storeEvents: String? = null
    var storeHours: String? = null
    /**
     * Both the list itself and each of its entries may be null.
     */
    var storeType: List<String?>? = null
    var id: String? = null

    companion object {
        /** The elements' serializers in `SlasStoreItemSerializer`'s order; index 12 is the store types' list. */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(), String.serializer(), Double.serializer(), String.serializer(), Double.serializer(),
            Double.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), ListSerializer(MediaSerializers.asNullable(String.serializer())),
            String.serializer(),
        )
    }

    /**
     * Value equality that checks the properties in declaration order and returns false at the
     * first difference. storeType is compared with List equality, so two lists with the same
     * entries in the same order match even if they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreItemModel) return false

        if (address1 != other.address1) return false
        if (city != other.city) return false
        if (distance != other.distance) return false
        if (distanceUnit != other.distanceUnit) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (storeName != other.storeName) return false
        if (phone != other.phone) return false
        if (postalCode != other.postalCode) return false
        if (stateCode != other.stateCode) return false
        if (storeEvents != other.storeEvents) return false
        if (storeHours != other.storeHours) return false
        if (storeType != other.storeType) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Fold with a multiplier of 31, where null counts as 0. For example, with only city = "a" set
     * (hash 97): address1 gives 0, city gives 31*0+97 = 97, and each of the twelve later null
     * properties multiplies by 31. The product wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = address1?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (distanceUnit?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (storeEvents?.hashCode() ?: 0)
        result = 31 * result + (storeHours?.hashCode() ?: 0)
        result = 31 * result + (storeType?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order under the label SlasStoreItemApiModel rather than
     * the class name, so logs show that label.
     */
    override fun toString(): String {
        return "SlasStoreItemApiModel(" +
            "address1=$address1, " +
            "city=$city, " +
            "distance=$distance, " +
            "distanceUnit=$distanceUnit, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "storeName=$storeName, " +
            "phone=$phone, " +
            "postalCode=$postalCode, " +
            "stateCode=$stateCode, " +
            "storeEvents=$storeEvents, " +
            "storeHours=$storeHours, " +
            "storeType=$storeType, " +
            "id=$id" +
            ")"
    }
}
