/*
 * Converts a product JSON object to and from ProductNode, covering identity, pricing,
 * availability, promotion, feature and badge fields. resolveField walks the object's names against
 * RESPONSE_KEYS and hands nested parts to other adapters: LinkImageAdapter for images,
 * PriceAdapter10 for each listPrices entry, PromotionAdapter8 for each productPromotion entry and
 * ProductAdapter10 for productFeatures. After the loop it checks the two fields read without a
 * nullable wrapper, id and images, then builds ProductNode from all eighteen values. emitResult
 * writes the same eighteen keys in RESPONSE_KEYS order, each through the same adapter used to read
 * it.
 */
package app.graphql.adapter

import app.content.Images3
import app.content.ListPrice2
import app.content.ProductFeatures2
import app.content.ProductNode
import app.content.ProductPromotion2 as PromotionNode
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ProductAdapter8 : FieldResolver<Any> {
    /**
     * The eighteen keys map by position to branches 0 to 17; for example, listPrices is index 7
     * and isMemberExclusive is index 17. Inserting or removing a key shifts every later branch.
     */
    val RESPONSE_KEYS = listOf("id", "name", "url", "images", "currency", "price", "msrp", "listPrices", "availableForInStorePickup", "orderable", "onlineAvailableQty", "productType", "productPromotion", "productFeatures", "salePrice", "productBadgeIcon", "productBadgeData", "isMemberExclusive")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var name: String? = null
        var url: String? = null
        var images: Images3? = null
        var currency: String? = null
        var price: Double? = null
        var msrp: Double? = null
        var listPrices: List<ListPrice2?>? = null
        var availableForInStorePickup: Boolean? = null
        var orderable: Boolean? = null
        var onlineAvailableQty: Int? = null
        var productType: String? = null
        var productPromotion: List<PromotionNode?>? = null
        var productFeatures: ProductFeatures2? = null
        var salePrice: Double? = null
        var productBadgeIcon: String? = null
        var productBadgeData: String? = null
        var isMemberExclusive: Boolean? = null
        // Values may come in any order, and each match stores into its own variable. Names that
        // never appear leave their variables null.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                3 -> images = Adapters.obj(LinkImageAdapter, false).resolveField(reader, customScalarAdapters) as Images3?
                4 -> currency = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                5 -> price = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters) as Double?
                6 -> msrp = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters) as Double?
                7 -> listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter10, false)))).resolveField(reader, customScalarAdapters) as List<ListPrice2?>?
                8 -> availableForInStorePickup = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                9 -> orderable = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                10 -> onlineAvailableQty = Adapters.IntAdapter.resolveField(reader, customScalarAdapters) as Int?
                11 -> productType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                12 -> productPromotion = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter8, false)))).resolveField(reader, customScalarAdapters) as List<PromotionNode?>?
                13 -> productFeatures = Adapters.nullable(Adapters.obj(ProductAdapter10, false)).resolveField(reader, customScalarAdapters) as ProductFeatures2?
                14 -> salePrice = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters) as Double?
                15 -> productBadgeIcon = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                16 -> productBadgeData = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters) as String?
                17 -> isMemberExclusive = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        // id and images are the two fields read without a nullable wrapper. If either never
        // appeared, AppText.missingField is called with the reader and that key name. Example: an
        // object holding only name and price reaches both calls, id first.
        if (id == null) {
            AppText.missingField(reader, "id")
        }
        if (images == null) {
            AppText.missingField(reader, "images")
        }
        // The arguments are positional and follow the order of the local declarations, which
        // matches RESPONSE_KEYS. Swapping two arguments of the same type, such as price and msrp,
        // would still compile.
        return ProductNode(id, name, url, images, currency, price, msrp, listPrices, availableForInStorePickup, orderable, onlineAvailableQty, productType, productPromotion, productFeatures, salePrice, productBadgeIcon, productBadgeData, isMemberExclusive)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ProductNode

        // Output begins with id and follows RESPONSE_KEYS order through isMemberExclusive. Each
        // key is written even when its value is null.
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)
        writer.name("url")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
        // images goes through obj without a nullable wrapper, matching its required status on the
        // read side.
        writer.name("images")
        Adapters.obj(LinkImageAdapter, false).emitResult(writer, customScalarAdapters, value.images)
        writer.name("currency")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.currency)
        writer.name("price")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.price)
        writer.name("msrp")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.msrp)
        // Each listPrices element is written by PriceAdapter10, the same adapter that read it,
        // inside the nullable list of nullable elements.
        writer.name("listPrices")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter10, false)))).emitResult(writer, customScalarAdapters, value.listPrices as List<app.content.ListPriceInfo?>?)
        writer.name("availableForInStorePickup")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.availableForInStorePickup)
        writer.name("orderable")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.orderable)
        writer.name("onlineAvailableQty")
        Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.onlineAvailableQty)
        writer.name("productType")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productType)
        // productPromotion entries go through PromotionAdapter8 and productFeatures through
        // ProductAdapter10, mirroring read branches 12 and 13.
        writer.name("productPromotion")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter8, false)))).emitResult(writer, customScalarAdapters, value.productPromotion)
        writer.name("productFeatures")
        Adapters.nullable(Adapters.obj(ProductAdapter10, false)).emitResult(writer, customScalarAdapters, value.productFeatures)
        writer.name("salePrice")
        Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.salePrice)
        writer.name("productBadgeIcon")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productBadgeIcon)
        writer.name("productBadgeData")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.productBadgeData)
        writer.name("isMemberExclusive")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, value.isMemberExclusive)
    }
}
