/*
 * Maps a product's attribute object, fifteen fields of strings, booleans and one double, onto
 * ProductFeatures2 and writes it back. resolveField reads names in whatever order the JSON gives
 * them. It uses each name's index in FIELD_NAMES to choose the adapter and the local to fill, and
 * returns the built object once no listed name remains. emitResult casts its argument and writes
 * all fifteen pairs in list order into an object the caller has already opened. The name list, the
 * when branches, the locals, the constructor call and the emit pairs must all stay aligned.
 */
package app.graphql.adapter

import app.content.ProductFeatures2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ProductAdapter10 : FieldResolver<Any> {
    /**
     * Index 0 is className and index 14 is autoRefresh. Each name's number here is the branch that
     * handles it, so inserting a name in the middle shifts every later branch.
     */
    val FIELD_NAMES =
        listOf(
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
            "autoRefresh",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): ProductFeatures2 {
        // Every local starts as null and stays null if its name is absent. The constructor
        // receives these nulls unchanged.
        var className: String? = null
        // clearance, productSent, hasILNAssociation and autoRefresh, at indexes 1, 5, 10 and 14,
        // are the boolean fields and are read with BooleanAdapter.
        var clearance: Boolean? = null
        var collection: String? = null
        var countryOfOrigin: String? = null
        // maxOrderable is the only number here and is read and written with DoubleAdapter.
        var maxOrderable: Double? = null
        var productSent: Boolean? = null
        var size: String? = null
        var deptName: String? = null
        var fragranceCategory: String? = null
        var fragranceDescription: String? = null
        var hasILNAssociation: Boolean? = null
        var candleSafety: String? = null
        var contentAssetID: String? = null
        var theme: String? = null
        var autoRefresh: Boolean? = null

        // The only normal exit from this loop is the return in the else branch.
        while (true) {
            // For {"theme":"Fall","clearance":false,"theme":"Winter"} the matches are 13, 1 and 13
            // again, so theme ends as Winter and clearance as false.
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    className =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    clearance =
                        Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    collection =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                3 ->
                    countryOfOrigin =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                4 ->
                    maxOrderable =
                        Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
                5 ->
                    productSent =
                        Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
                6 ->
                    size =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                7 ->
                    deptName =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                8 ->
                    fragranceCategory =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                9 ->
                    fragranceDescription =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                10 ->
                    hasILNAssociation =
                        Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
                11 ->
                    candleSafety =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                12 ->
                    contentAssetID =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                13 ->
                    theme =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                // autoRefresh is the same name that AutoRefreshAdapter2 reads on its own, and it
                // goes through the same BooleanAdapter here.
                14 ->
                    autoRefresh =
                        Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return ProductFeatures2(
                        className = className,
                        clearance = clearance,
                        collection = collection,
                        countryOfOrigin = countryOfOrigin,
                        maxOrderable = maxOrderable,
                        productSent = productSent,
                        size = size,
                        deptName = deptName,
                        fragranceCategory = fragranceCategory,
                        fragranceDescription = fragranceDescription,
                        hasILNAssociation = hasILNAssociation,
                        candleSafety = candleSafety,
                        contentAssetID = contentAssetID,
                        theme = theme,
                        autoRefresh = autoRefresh,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        // The cast throws ClassCastException when value is not a ProductFeatures2, before any name
        // is written.
        val result = value as ProductFeatures2

        // Each name is followed at once by its value, because JsonWriter expects a name before
        // each value inside an object. The adapter used for each field matches the one used in
        // resolveField.
        writer.name("className")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.className)
        writer.name("clearance")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, result.clearance)
        writer.name("collection")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.collection)
        writer.name("countryOfOrigin")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.countryOfOrigin)
        writer.name("maxOrderable")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, result.maxOrderable)
        writer.name("productSent")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, result.productSent)
        writer.name("size")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.size)
        writer.name("deptName")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.deptName)
        writer.name("fragranceCategory")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.fragranceCategory)
        writer.name("fragranceDescription")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.fragranceDescription)
        writer.name("hasILNAssociation")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, result.hasILNAssociation)
        writer.name("candleSafety")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.candleSafety)
        writer.name("contentAssetID")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.contentAssetID)
        writer.name("theme")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.theme)
        // autoRefresh is the last pair written, matching its position 14 in FIELD_NAMES.
        writer.name("autoRefresh")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, result.autoRefresh)
    }
}
