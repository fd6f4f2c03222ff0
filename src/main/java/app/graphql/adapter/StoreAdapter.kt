/*
 * Maps the JSON object for a store to Store and back across thirteen keys: nine strings, three
 * doubles and one boolean. Every key is optional in both directions, so each goes through a
 * nullable string, double or boolean adapter and none is checked for presence. A key's position in
 * RESPONSE_NAMES is its branch number in resolveField, and emitResult writes the keys in that same
 * order, with id last.
 */
package app.graphql.adapter

import app.content.Store
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Holds no state. Both methods work only on the reader or writer and the value passed in.
 */
internal object StoreAdapter : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as Store
        writer.name("address")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.address)
        writer.name("city")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.city)
        // distance and distanceUnit travel as separate keys, the first as a JSON number and the
        // second as text, and neither method converts between units.
        writer.name("distance")
        Adapters.NullableDoubleAdapter.emitResult(writer, scalars, currencyPayload.distance)
        writer.name("distanceUnit")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.distanceUnit)
        // Coordinates pass through as doubles with no range check, and a missing one is written as
        // null, not 0.0.
        writer.name("latitude")
        Adapters.NullableDoubleAdapter.emitResult(writer, scalars, currencyPayload.latitude)
        writer.name("longitude")
        Adapters.NullableDoubleAdapter.emitResult(writer, scalars, currencyPayload.longitude)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.name)
        writer.name("phone")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.phone)
        writer.name("postalCode")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.postalCode)
        writer.name("stateCode")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.stateCode)
        writer.name("storeHours")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.storeHours)
        // Written as JSON true, false or null, so null stays distinct from false.
        writer.name("productAvailabilityStatus")
        Adapters.NullableBooleanAdapter.emitResult(writer, scalars, currencyPayload.productAvailabilityStatus)
        writer.name("id")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.id)
    }

    /**
     * Reordering this list or adding a key requires renumbering the branches in resolveField to
     * match.
     */
    internal val RESPONSE_NAMES = listOf(
        "address",
        "city",
        "distance",
        "distanceUnit",
        "latitude",
        "longitude",
        "name",
        "phone",
        "postalCode",
        "stateCode",
        "storeHours",
        "productAvailabilityStatus",
        "id",
    )

    /**
     * An empty object yields a Store with all thirteen properties null, and a key repeated in the
     * input keeps its later value.
     */
    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var address: String? = null
        var city: String? = null
        var distance: Double? = null
        var distanceUnit: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var stateCode: String? = null
        var storeHours: String? = null
        // Boolean? rather than Boolean, so an absent productAvailabilityStatus is kept as null and
        // not read as false.
        var productAvailabilityStatus: Boolean? = null
        var id: String? = null

        // The loop is left only through the else branch, which is taken for any selectName result
        // outside 0..12. Example: {"city":"X","distance":2.5} sets city and distance. When
        // selectName next returns a value outside the range, the loop returns a Store with the
        // eleven other fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> address = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                1 -> city = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                2 -> distance = Adapters.NullableDoubleAdapter.resolveField(reader, scalars) as Double?
                3 -> distanceUnit = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                4 -> latitude = Adapters.NullableDoubleAdapter.resolveField(reader, scalars) as Double?
                5 -> longitude = Adapters.NullableDoubleAdapter.resolveField(reader, scalars) as Double?
                6 -> name = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                7 -> phone = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                8 -> postalCode = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                9 -> stateCode = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                10 -> storeHours = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                11 -> productAvailabilityStatus = Adapters.NullableBooleanAdapter.resolveField(reader, scalars) as Boolean?
                12 -> id = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                else -> return Store(
                    address = address,
                    city = city,
                    distance = distance,
                    distanceUnit = distanceUnit,
                    latitude = latitude,
                    longitude = longitude,
                    name = name,
                    phone = phone,
                    postalCode = postalCode,
                    stateCode = stateCode,
                    storeHours = storeHours,
                    productAvailabilityStatus = productAvailabilityStatus,
                    id = id,
                )
            }
        }
    }
}
