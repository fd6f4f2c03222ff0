/*
 * Converts a product details object of fifteen optional fields into ProductFeaturesExtended and
 * back. D matches each name against FIELD_NAMES and reads it with the string, boolean or double
 * adapter that fits. It then passes the fifteen locals positionally to ProductFeaturesExtended. i
 * writes the same fifteen keys in the same order, using the same adapter for each key. No field is
 * required, so an empty object gives a ProductFeaturesExtended with every value null.
 */
package app.graphql.adapter

import app.content.ProductFeaturesExtended
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ProductDetailsAdapter : a_2<Any> {

    /**
     * The order of this list sets the branch indices in D, the positional order of the constructor
     * arguments and the order in which i writes keys. An insertion here has to be mirrored in all
     * three places.
     */
    val FIELD_NAMES = listOf(
        "className",
        "clearance",
        "collection",
        "countryOfOrigin",
        "maxOrderable",
        "productSent",
        "size",
        "deptName",
        "fragranceCategory",
        "fragranceDescription",
        "hasILNAssociation",
        "candleSafety",
        "contentAssetID",
        "theme",
        "autoRefresh"
    )

    /**
     * Example: {"clearance":true,"maxOrderable":4,"theme":"x"} sets clearance to true,
     * maxOrderable to 4.0 and theme to "x", and leaves the other twelve null. A key that appears
     * twice keeps its last value.
     */
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var className: String? = null
        var clearance: Boolean? = null
        var collection: String? = null
        var countryOfOrigin: String? = null
        var maxOrderable: Double? = null
        var productSent: Boolean? = null
        var size: String? = null
        var deptName: String? = null
        var fragranceCategory: String? = null
        var fragranceDescription: String? = null
        var hasILNAssociation: Boolean? = null
        var candleSafety: String? = null
        // The key is contentAssetID with a capital ID, but the local is contentAssetId. Only the
        // key in FIELD_NAMES matters for matching.
        var contentAssetId: String? = null
        var theme: String? = null
        var autoRefresh: Boolean? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            // Adapters.NullableBooleanAdapter is used for the booleans (1, 5, 10, 14), Adapters.NullableDoubleAdapter for maxOrderable and Adapters.NullableStringAdapter for
            // the remaining string fields. Changing which adapter a slot uses makes its cast fail.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> className = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> clearance = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                2 -> collection = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> countryOfOrigin = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> maxOrderable = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
                5 -> productSent = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                6 -> size = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                7 -> deptName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                8 -> fragranceCategory = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                9 -> fragranceDescription = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                10 -> hasILNAssociation = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                11 -> candleSafety = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                12 -> contentAssetId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                13 -> theme = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                14 -> autoRefresh = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }

        // All fifteen arguments are positional. Swapping two of the same type, such as two
        // strings, still compiles but stores the values in the wrong properties.
        return ProductFeaturesExtended(
            className,
            clearance,
            collection,
            countryOfOrigin,
            maxOrderable,
            productSent,
            size,
            deptName,
            fragranceCategory,
            fragranceDescription,
            hasILNAssociation,
            candleSafety,
            contentAssetId,
            theme,
            autoRefresh
        )
    }

    /**
     * Casts value to ProductFeaturesExtended first, then writes every key even when its value is
     * null.
     */
    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val productFeatures = value as ProductFeaturesExtended

        // One adapter instance per value type is reused for all keys of that type.
        val stringAdapter = Adapters.NullableStringAdapter
        val booleanAdapter = Adapters.NullableBooleanAdapter
        val doubleAdapter = Adapters.NullableDoubleAdapter

        writer.name("className")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.className)

        // The boolean keys clearance, productSent, hasILNAssociation and autoRefresh all go
        // through booleanAdapter, mirroring the boolean slots in D.
        writer.name("clearance")
        booleanAdapter.i(writer, customScalarAdapters, productFeatures.clearance)

        writer.name("collection")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.collection)

        writer.name("countryOfOrigin")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.countryOfOrigin)

        writer.name("maxOrderable")
        // maxOrderable is written as a double, matching the NullableDoubleAdapter read in D.
        doubleAdapter.i(writer, customScalarAdapters, productFeatures.maxOrderable)

        writer.name("productSent")
        booleanAdapter.i(writer, customScalarAdapters, productFeatures.productSent)

        writer.name("size")
        stringAdapter.i(writer, customScalarAdapters , productFeatures.size)

        writer.name("deptName")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.deptName)

        writer.name("fragranceCategory")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.fragranceCategory)

        writer.name("fragranceDescription")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.fragranceDescription)

        writer.name("hasILNAssociation")
        booleanAdapter.i(writer, customScalarAdapters, productFeatures.hasILNAssociation)

        writer.name("candleSafety")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.candleSafety)

        // The key written keeps the capital ID from FIELD_NAMES, so D reads it back into
        // contentAssetId.
        writer.name("contentAssetID")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.contentAssetID)

        writer.name("theme")
        stringAdapter.i(writer, customScalarAdapters, productFeatures.theme)

        writer.name("autoRefresh")
        booleanAdapter.i(writer, customScalarAdapters, productFeatures.autoRefresh)
    }


}
