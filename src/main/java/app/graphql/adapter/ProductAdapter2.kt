/*
 * Converts a product JSON object of 31 keys to a ProductDetail and back. decode reads scalars with
 * the shared string, int, double and boolean adapters and hands nested objects and lists to
 * dedicated adapters: AmountAdapter (imported as SalePrice3Adapter), MoneyValueAdapter (imported
 * as PricePerUnitAdapter), PriceAdapter14, EdgesAdapter3, CategoryAdapter12 and others. It then
 * builds the ProductDetail in one constructor call. encode mirrors decode, writing every key in
 * fieldNames order. Only id is required: it alone uses the non-nullable StringAdapter and the
 * missingField fallback, while the other thirty keys may be missing.
 */
package app.graphql.adapter

import app.content.Availability5
import app.content.Category1 as Category12
import app.content.Edges
import app.content.Ingredients1
import app.content.Msrp
import app.content.ListPrice2 as Price14
import app.content.PricePerUnit
import app.content.ProductDetail
import app.content.ProductFeaturesExtended
import app.content.Promotion
import app.content.SalePrice3
import app.graphql.adapter.AmountAdapter as SalePrice3Adapter
import app.graphql.adapter.MoneyValueAdapter as PricePerUnitAdapter
import app.support.missingField
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The object holds no mutable state. Each call works only on its arguments and local variables, so
 * one instance serves every decode and encode.
 */
object ProductAdapter2 : FieldResolver<ProductDetail> {
    /**
     * Thirty-one names, indexed from 0 (id) to 30 (isMemberExclusive). The when branches in decode
     * use these exact indices, so inserting a name in the middle means renumbering every later
     * branch.
     */
    val fieldNames = listOf("id", "name", "brand", "currency", "rewardPoints", "description", "slugUrl", "minOrderQuantity", "stepQuantity", "unitQuantity", "productType", "shippingPrice", "fragrance", "overview", "usage", "upc", "isGiftCard", "isVirtual", "salePrice", "pricePerUnit", "listPrices", "variants", "ingredients", "availability", "productFeatures", "promotions", "categories", "msrp", "productBadgeIcon", "productBadgeData", "isMemberExclusive")

    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): ProductDetail {
        // Every local starts as null, so a key missing from the input leaves its field null in the
        // result. Of these, only id is later routed to missingField.
        var id: String? = null
        var name: String? = null
        var brand: String? = null
        var currency: String? = null
        var rewardPoints: Int? = null
        var description: String? = null
        var slugUrl: String? = null
        // minOrderQuantity, stepQuantity and unitQuantity are read as plain nullable Ints. decode
        // applies no range check and no consistency check between them.
        var minOrderQuantity: Int? = null
        var stepQuantity: Int? = null
        var unitQuantity: Int? = null
        var productType: String? = null
        // shippingPrice is the only floating-point scalar and is read and written with
        // NullableDoubleAdapter.
        var shippingPrice: Double? = null
        var fragrance: String? = null
        var overview: String? = null
        var usage: String? = null
        var upc: String? = null
        // isGiftCard and isVirtual stay null when absent instead of defaulting to false, so
        // callers see three possible states.
        var isGiftCard: Boolean? = null
        var isVirtual: Boolean? = null
        var salePrice: SalePrice3? = null
        var pricePerUnit: PricePerUnit? = null
        // listPrices and promotions allow null elements inside the list, while categories does
        // not. The adapters are nested to match in both directions:
        // nullable(list(nullable(obj(...)))) for the first two and nullable(list(obj(...))) for
        // categories.
        var listPrices: List<Price14?>? = null
        // variants, ingredients, availability and productFeatures are each a single nested object,
        // decoded by EdgesAdapter3, ProductIdentifiersAdapter2, ProductDeliveryAdapter and
        // ProductDetailsAdapter respectively.
        var variants: Edges? = null
        var ingredients: Ingredients1? = null
        var availability: Availability5? = null
        var productFeatures: ProductFeaturesExtended? = null
        var promotions: List<Promotion?>? = null
        var categories: List<Category12>? = null
        // msrp is a single nested object read by PriceValueAdapter2.
        var msrp: Msrp? = null
        // productBadgeIcon and productBadgeData are kept as raw strings, and this adapter does not
        // parse their contents.
        var productBadgeIcon: String? = null
        var productBadgeData: String? = null
        var isMemberExclusive: Boolean? = null

        // Keys may come in any order, and any result outside 0 to 30 stops the loop. If a key
        // repeats, its later value replaces the earlier one.
        while (true) {
            when (reader.selectName(fieldNames)) {
                // id goes through StringAdapter, while every other branch uses a nullable adapter.
                // For {"id":"p1","rewardPoints":50,"isVirtual":true}, selectName gives 0, 4 and
                // 17, so the result has id p1, rewardPoints 50, isVirtual true and the other 28
                // fields null.
                0 -> id = Adapters.StringAdapter.decode(reader, customScalarAdapters) as String?
                1 -> name = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                2 -> brand = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                3 -> currency = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                4 -> rewardPoints = Adapters.NullableIntAdapter.decode(reader, customScalarAdapters) as Int?
                5 -> description = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                6 -> slugUrl = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                7 -> minOrderQuantity = Adapters.NullableIntAdapter.decode(reader, customScalarAdapters) as Int?
                8 -> stepQuantity = Adapters.NullableIntAdapter.decode(reader, customScalarAdapters) as Int?
                9 -> unitQuantity = Adapters.NullableIntAdapter.decode(reader, customScalarAdapters) as Int?
                10 -> productType = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                11 -> shippingPrice = Adapters.NullableDoubleAdapter.decode(reader, customScalarAdapters) as Double?
                12 -> fragrance = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                13 -> overview = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                14 -> usage = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                15 -> upc = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                16 -> isGiftCard = Adapters.NullableBooleanAdapter.decode(reader, customScalarAdapters) as Boolean?
                17 -> isVirtual = Adapters.NullableBooleanAdapter.decode(reader, customScalarAdapters) as Boolean?
                18 -> salePrice = Adapters.nullable(Adapters.obj(SalePrice3Adapter, false)).decode(reader, customScalarAdapters) as SalePrice3?
                19 -> pricePerUnit = Adapters.nullable(Adapters.obj(PricePerUnitAdapter, false)).decode(reader, customScalarAdapters) as PricePerUnit?
                20 -> listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter14, false)))).decode(reader, customScalarAdapters) as List<Price14?>?
                21 -> variants = Adapters.nullable(Adapters.obj(EdgesAdapter3, false)).decode(reader, customScalarAdapters) as Edges?
                22 -> ingredients = Adapters.nullable(Adapters.obj(ProductIdentifiersAdapter2, false)).decode(reader, customScalarAdapters) as Ingredients1?
                23 -> availability = Adapters.nullable(Adapters.obj(ProductDeliveryAdapter, false)).decode(reader, customScalarAdapters) as Availability5?
                24 -> productFeatures = Adapters.nullable(Adapters.obj(ProductDetailsAdapter, false)).decode(reader, customScalarAdapters) as ProductFeaturesExtended?
                25 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter, false)))).decode(reader, customScalarAdapters) as List<Promotion?>?
                26 -> categories = Adapters.nullable(Adapters.list(Adapters.obj(CategoryAdapter12, false))).decode(reader, customScalarAdapters) as List<Category12>?
                27 -> msrp = Adapters.nullable(Adapters.obj(PriceValueAdapter2, false)).decode(reader, customScalarAdapters) as Msrp?
                28 -> productBadgeIcon = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                29 -> productBadgeData = Adapters.NullableStringAdapter.decode(reader, customScalarAdapters) as String?
                30 -> isMemberExclusive = Adapters.NullableBooleanAdapter.decode(reader, customScalarAdapters) as Boolean?
                else -> break
            }
        }
        // id is resolved last. A payload with no id key still decodes all other fields, and id is
        // then supplied through missingField(reader, "id").
        return ProductDetail(
            id = id ?: missingField(reader, "id"),
            name = name,
            brand = brand,
            currency = currency,
            rewardPoints = rewardPoints,
            description = description,
            slugUrl = slugUrl,
            minOrderQuantity = minOrderQuantity,
            stepQuantity = stepQuantity,
            unitQuantity = unitQuantity,
            productType = productType,
            shippingPrice = shippingPrice,
            fragrance = fragrance,
            overview = overview,
            usage = usage,
            upc = upc,
            isGiftCard = isGiftCard,
            isVirtual = isVirtual,
            salePrice = salePrice,
            pricePerUnit = pricePerUnit,
            listPrices = listPrices,
            variants = variants,
            ingredients = ingredients,
            availability = availability,
            productFeatures = productFeatures,
            promotions = promotions,
            categories = categories,
            msrp = msrp,
            productBadgeIcon = productBadgeIcon,
            productBadgeData = productBadgeData,
            isMemberExclusive = isMemberExclusive,
        )
    }

    /**
     * Writes a name and then a value for each of the 31 keys, in fieldNames order. It never opens
     * or closes the surrounding object, so the caller provides the object boundaries.
     */
    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ProductDetail) {
        // Local shorthands for the adapters reused across many keys. The one-off Double adapter
        // and the non-null String adapter are referenced directly.
        val stringAdapter = Adapters.NullableStringAdapter
        val intAdapter = Adapters.NullableIntAdapter
        val booleanAdapter = Adapters.NullableBooleanAdapter
        writer.name("id")
        // Uses the non-nullable StringAdapter to match decode, since id is the one required field.
        Adapters.StringAdapter.encode(writer, customScalarAdapters, value.id)
        writer.name("name")
        stringAdapter.encode(writer, customScalarAdapters, value.name)
        writer.name("brand")
        stringAdapter.encode(writer, customScalarAdapters, value.brand)
        writer.name("currency")
        stringAdapter.encode(writer, customScalarAdapters, value.currency)
        writer.name("rewardPoints")
        intAdapter.encode(writer, customScalarAdapters, value.rewardPoints)
        writer.name("description")
        stringAdapter.encode(writer, customScalarAdapters, value.description)
        writer.name("slugUrl")
        stringAdapter.encode(writer, customScalarAdapters, value.slugUrl)
        writer.name("minOrderQuantity")
        intAdapter.encode(writer, customScalarAdapters, value.minOrderQuantity)
        writer.name("stepQuantity")
        intAdapter.encode(writer, customScalarAdapters, value.stepQuantity)
        writer.name("unitQuantity")
        intAdapter.encode(writer, customScalarAdapters, value.unitQuantity)
        writer.name("productType")
        stringAdapter.encode(writer, customScalarAdapters, value.productType)
        writer.name("shippingPrice")
        Adapters.NullableDoubleAdapter.encode(writer, customScalarAdapters, value.shippingPrice)
        writer.name("fragrance")
        stringAdapter.encode(writer, customScalarAdapters, value.fragrance)
        writer.name("overview")
        stringAdapter.encode(writer, customScalarAdapters, value.overview)
        writer.name("usage")
        stringAdapter.encode(writer, customScalarAdapters, value.usage)
        writer.name("upc")
        stringAdapter.encode(writer, customScalarAdapters, value.upc)
        writer.name("isGiftCard")
        booleanAdapter.encode(writer, customScalarAdapters, value.isGiftCard)
        writer.name("isVirtual")
        booleanAdapter.encode(writer, customScalarAdapters, value.isVirtual)
        writer.name("salePrice")
        // SalePrice3Adapter and PricePerUnitAdapter are import aliases for AmountAdapter and
        // MoneyValueAdapter.
        Adapters.nullable(Adapters.obj(SalePrice3Adapter, false)).encode(writer, customScalarAdapters, value.salePrice)
        writer.name("pricePerUnit")
        Adapters.nullable(Adapters.obj(PricePerUnitAdapter, false)).encode(writer, customScalarAdapters, value.pricePerUnit)
        writer.name("listPrices")
        // app.content.ListPrice2 is the type imported as Price14. Under JVM erasure this cast is
        // unchecked for element types, so at runtime it only checks that the value is a List or
        // null.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter14, false)))).encode(writer, customScalarAdapters, value.listPrices as List<app.content.ListPrice2?>?)
        writer.name("variants")
        Adapters.nullable(Adapters.obj(EdgesAdapter3, false)).encode(writer, customScalarAdapters, value.variants)
        writer.name("ingredients")
        Adapters.nullable(Adapters.obj(ProductIdentifiersAdapter2, false)).encode(writer, customScalarAdapters, value.ingredients)
        writer.name("availability")
        Adapters.nullable(Adapters.obj(ProductDeliveryAdapter, false)).encode(writer, customScalarAdapters, value.availability)
        writer.name("productFeatures")
        Adapters.nullable(Adapters.obj(ProductDetailsAdapter, false)).encode(writer, customScalarAdapters, value.productFeatures)
        writer.name("promotions")
        // The cast to List<app.content.PromotionWithPrice?>? is likewise checked only as a List;
        // element types are not verified at runtime.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter, false)))).encode(writer, customScalarAdapters, value.promotions as List<app.content.PromotionWithPrice?>?)
        writer.name("categories")
        // app.content.Category1 is the type imported as Category12. The list has non-null elements
        // here, as it does in decode.
        Adapters.nullable(Adapters.list(Adapters.obj(CategoryAdapter12, false))).encode(writer, customScalarAdapters, value.categories as List<app.content.Category1>?)
        writer.name("msrp")
        Adapters.nullable(Adapters.obj(PriceValueAdapter2, false)).encode(writer, customScalarAdapters, value.msrp)
        writer.name("productBadgeIcon")
        stringAdapter.encode(writer, customScalarAdapters, value.productBadgeIcon)
        writer.name("productBadgeData")
        stringAdapter.encode(writer, customScalarAdapters, value.productBadgeData)
        writer.name("isMemberExclusive")
        // isMemberExclusive is the final key, index 30 in fieldNames.
        booleanAdapter.encode(writer, customScalarAdapters, value.isMemberExclusive)
    }
}
