/*
 * Maps a product node object with twelve fields onto ProductNode2 and back, handing nested objects
 * to PathAdapter, PriceAdapter5, PromotionAdapter2, AutoRefreshAdapter and ProductSummaryAdapter.
 * resolveField gathers the fields by name into locals. It then calls missingField for id and
 * images if either is still null, before constructing the result. emitResult writes the same
 * twelve names in list order through the same adapter chains, so a change to how a field is read
 * should be mirrored where it is written. Price9 is an alias for ListPrice5 and Promotion7 for
 * ProductPromotion3.
 */
package app.graphql.adapter

import app.content.ProductNode2
import app.content.RealTimeProductListData
import app.content.Images5
import app.content.ListPrice5 as Price9
import app.content.ProductFeatures5
import app.content.ProductPromotion3 as Promotion7
import assertions.missingField
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductItemAdapter : FieldResolver<Any> {
    /**
     * Twelve names indexed 0 to 11; for example "productBadgeData" is 7 and
     * "realTimeProductListData" is 11, and those numbers select the branches in resolveField.
     */
    val fieldNames = listOf("id", "images", "listPrices", "productType", "productPromotion", "productFeatures", "productBadgeIcon", "productBadgeData", "isMemberExclusive", "isGiftCard", "isVirtual", "realTimeProductListData")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var images: Images5? = null
        var listPrices: List<Price9?>? = null
        var productType: String? = null
        var productPromotion: List<Promotion7?>? = null
        var productFeatures: ProductFeatures5? = null
        var productBadgeIcon: String? = null
        var productBadgeData: String? = null
        var isMemberExclusive: Boolean? = null
        var isGiftCard: Boolean? = null
        var isVirtual: Boolean? = null
        var realTimeProductListData: RealTimeProductListData? = null
        while (true) {
            val res = reader.selectName(fieldNames)
            when (res) {
                // Uses the nullable string adapter, as the nullable fields do.
                0 -> id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // images uses obj without a nullable wrapper, unlike productFeatures and
                // realTimeProductListData. If the key is absent, that is reported after the loop
                // through missingField.
                1 -> images = Adapters.obj(PathAdapter, notNull = false).resolveField(reader, customScalarAdapters) as Images5?
                2 -> listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter5, notNull = false)))).resolveField(reader, customScalarAdapters) as List<Price9?>?
                3 -> productType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Assigned without a cast, so the adapter chain's result type must already fit
                // List<Promotion7?>?. emitResult casts back to List<ProductPromotion3?>?, which is
                // the same type under the alias.
                4 -> productPromotion = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter2, notNull = false)))).resolveField(reader, customScalarAdapters)
                // The outer nullable wrapper lets productFeatures be null as a whole, and the cast
                // to ProductFeatures5? is checked at runtime.
                5 -> productFeatures = Adapters.nullable(Adapters.obj(AutoRefreshAdapter, notNull = false)).resolveField(reader, customScalarAdapters) as ProductFeatures5?
                6 -> productBadgeIcon = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                7 -> productBadgeData = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The three flags at indexes 8 to 10 are nullable Booleans, so a missing flag
                // stays null rather than false.
                8 -> isMemberExclusive = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                9 -> isGiftCard = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                10 -> isVirtual = Adapters.NullableBooleanAdapter.resolveField(reader, customScalarAdapters)
                11 -> realTimeProductListData = Adapters.nullable(Adapters.obj(ProductSummaryAdapter, notNull = false)).resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both required checks run after the whole object is read, so their position in the JSON
        // does not matter; id is checked before images.
        if (id == null) {
            missingField(reader, "id")
        }
        if (images == null) {
            missingField(reader, "images")
        }
        return ProductNode2(
            id = id,
            images = images,
            listPrices = listPrices,
            productType = productType,
            productPromotion = productPromotion,
            productFeatures = productFeatures,
            productBadgeIcon = productBadgeIcon,
            productBadgeData = productBadgeData,
            isMemberExclusive = isMemberExclusive,
            isGiftCard = isGiftCard,
            isVirtual = isVirtual,
            realTimeProductListData = realTimeProductListData,
        )
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ProductNode2
        writer.name("id")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("images")
        Adapters.obj(PathAdapter, notNull = false).emitResult(writer, customScalarAdapters, value.images)
        writer.name("listPrices")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter5, notNull = false)))).emitResult(writer, customScalarAdapters, value.listPrices)
        writer.name("productType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productType)
        writer.name("productPromotion")
        // The cast only fixes the generic parameter; at runtime it checks only that the value is a
        // List or null.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter2, notNull = false)))).emitResult(writer, customScalarAdapters, value.productPromotion as List<app.content.ProductPromotion3?>?)
        writer.name("productFeatures")
        Adapters.nullable(Adapters.obj(AutoRefreshAdapter, notNull = false)).emitResult(writer, customScalarAdapters, value.productFeatures)
        writer.name("productBadgeIcon")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productBadgeIcon)
        writer.name("productBadgeData")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productBadgeData)
        writer.name("isMemberExclusive")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.isMemberExclusive)
        writer.name("isGiftCard")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.isGiftCard)
        writer.name("isVirtual")
        Adapters.NullableBooleanAdapter.emitResult(writer, customScalarAdapters, value.isVirtual)
        writer.name("realTimeProductListData")
        // Last field written, so the output always ends with realTimeProductListData whatever the
        // input order was.
        Adapters.nullable(Adapters.obj(ProductSummaryAdapter, notNull = false)).emitResult(writer, customScalarAdapters, value.realTimeProductListData)
    }
}
