/*
 * Converts a product JSON object with 26 fields into a Product2 and back. resolveField reads names
 * in any order into local variables. It hands nested objects and lists to other adapters wrapped
 * in Adapters.obj, Adapters.list and Adapters.nullable. It then checks the one required field, id,
 * and builds Product2 positionally. emitResult writes the same 26 names in list order using the
 * same adapter chains, so any change to a field's type or adapter must be made in both methods and
 * in the Product2 argument order.
 */
package app.graphql.adapter

import app.content.Availability6
import app.content.Category as Categories5
import app.content.Ingredients
import app.content.PriceDetail as PriceInfoItem2
import app.content.PricePerUnit1
import app.content.ProductFeaturesExtended as ProductFeatures4
import app.graphql.adapter.ProductDetailsAdapter as ProductAttributesAdapter
import app.content.ProductVariants
import app.content.Product2
import app.content.Promotion3 as PromotionSummary4
import app.content.SalePrice2
import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter12 : FieldResolver<Product2> {
    /**
     * Each name's index is its when branch in resolveField. For example, "shippingPrice" sits at
     * position 14 counting from 0, so branch 14 reads it as a nullable Double. Adding a name in
     * the middle shifts every later index.
     */
    val RESPONSE_FIELDS = listOf("id", "name", "brand", "currency", "rewardPoints", "description", "slugUrl", "salePrice", "pricePerUnit", "listPrices", "minOrderQuantity", "stepQuantity", "unitQuantity", "productType", "shippingPrice", "variants", "categories", "fragrance", "overview", "usage", "upc", "isGiftCard", "promotions", "availability", "productFeatures", "ingredients")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Product2 {
        // The locals productId and productName hold the JSON fields "id" and "name". The other
        // locals match their JSON names.
        var productId: String? = null
        var productName: String? = null
        var brand: String? = null
        var currency: String? = null
        var rewardPoints: Int? = null
        var description: String? = null
        var slugUrl: String? = null
        var salePrice: SalePrice2? = null
        var pricePerUnit: PricePerUnit1? = null
        var listPrices: List<PriceInfoItem2?>? = null
        var minOrderQuantity: Int? = null
        var stepQuantity: Int? = null
        var unitQuantity: Int? = null
        var productType: String? = null
        var shippingPrice: Double? = null
        var variants: ProductVariants? = null
        var categories: List<Categories5?>? = null
        var fragrance: String? = null
        var overview: String? = null
        var usage: String? = null
        var upc: String? = null
        var isGiftCard: Boolean? = null
        var promotions: List<PromotionSummary4?>? = null
        var availability: Availability6? = null
        var productFeatures: ProductFeatures4? = null
        var ingredients: Ingredients? = null
        loop@ while (true) {
            // An index outside 0 to 25 ends the loop and leaves unseen fields null. A name that
            // appears twice keeps its last value.
            when (reader.selectName(RESPONSE_FIELDS)) {
                // id is the only field read with a non-nullable adapter.
                0 -> productId = Adapters.StringAdapter.read(reader, customScalarAdapters)
                1 -> productName = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> brand = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                3 -> currency = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                4 -> rewardPoints = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
                5 -> description = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                6 -> slugUrl = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // The nested object is read by PriceAdapter4 and then cast to SalePrice2?, the
                // type of the local.
                7 -> salePrice = Adapters.nullable(Adapters.obj(PriceAdapter4, false)).read(reader, customScalarAdapters) as SalePrice2?
                8 -> pricePerUnit = Adapters.nullable(Adapters.obj(MeasureAdapter, false)).read(reader, customScalarAdapters)
                // This is a nullable list whose elements are themselves nullable PriceInfoAdapter
                // objects. The cast names app.content.PriceDetail, which is the same type imported
                // here as PriceInfoItem2.
                9 -> listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceInfoAdapter, false)))).read(reader, customScalarAdapters) as List<app.content.PriceDetail?>?
                10 -> minOrderQuantity = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
                11 -> stepQuantity = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
                12 -> unitQuantity = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
                13 -> productType = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // shippingPrice is the only Double field and uses NullableDoubleAdapter on both
                // sides.
                14 -> shippingPrice = Adapters.NullableDoubleAdapter.read(reader, customScalarAdapters)
                // Variants come from EdgesAdapter2 and are cast to ProductVariants?.
                15 -> variants = Adapters.nullable(Adapters.obj(EdgesAdapter2, false)).read(reader, customScalarAdapters) as ProductVariants?
                16 -> categories = Adapters.nullable(Adapters.list(Adapters.obj(CategoryAdapter13, false))).read(reader, customScalarAdapters)
                17 -> fragrance = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                18 -> overview = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                19 -> usage = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                20 -> upc = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                21 -> isGiftCard = Adapters.NullableBooleanAdapter.read(reader, customScalarAdapters)
                // This has the same shape as listPrices: a nullable list with nullable elements.
                // app.content.Promotion3 in the cast is the type imported as PromotionSummary4.
                22 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionSummaryAdapter, false)))).read(reader, customScalarAdapters) as List<app.content.Promotion3?>?
                23 -> availability = Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter3, false)).read(reader, customScalarAdapters)
                // ProductAttributesAdapter is the alias under which ProductDetailsAdapter is
                // imported. Its result is cast to ProductFeatures4?, the alias for
                // ProductFeaturesExtended.
                24 -> productFeatures = Adapters.nullable(Adapters.obj(ProductAttributesAdapter, false)).read(reader, customScalarAdapters) as ProductFeatures4?
                25 -> ingredients = Adapters.nullable(Adapters.obj(ProductIdentifiersAdapter3, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Copies productId into id, and AppText.missingField is called only if id is still null
        // after the loop. No other field is checked, so every other field may be absent.
        val id = productId
        id ?: AppText.missingField(reader, "id")
        // The call is positional, so the argument order has to track Product2's parameter order.
        // Here it follows RESPONSE_FIELDS.
        return Product2(id, productName, brand, currency, rewardPoints, description, slugUrl, salePrice, pricePerUnit, listPrices, minOrderQuantity, stepQuantity, unitQuantity, productType, shippingPrice, variants, categories, fragrance, overview, usage, upc, isGiftCard, promotions, availability, productFeatures, ingredients)
    }

    /**
     * Writes name then value for all 26 fields in RESPONSE_FIELDS order, including null ones. The
     * caller opens and closes the enclosing object.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Product2) {
        val value2: Product2 = value
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value2.id)
        writer.name("name")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.name)
        writer.name("brand")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.brand)
        writer.name("currency")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.currency)
        writer.name("rewardPoints")
        Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value2.rewardPoints)
        writer.name("description")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.description)
        writer.name("slugUrl")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.slugUrl)
        writer.name("salePrice")
        // Each nested field below uses the same adapter chain as its branch in resolveField.
        Adapters.nullable(Adapters.obj(PriceAdapter4, false)).write(writer, customScalarAdapters, value2.salePrice)
        writer.name("pricePerUnit")
        Adapters.nullable(Adapters.obj(MeasureAdapter, false)).write(writer, customScalarAdapters, value2.pricePerUnit)
        writer.name("listPrices")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceInfoAdapter, false)))).write(writer, customScalarAdapters, value2.listPrices)
        writer.name("minOrderQuantity")
        Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value2.minOrderQuantity)
        writer.name("stepQuantity")
        Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value2.stepQuantity)
        writer.name("unitQuantity")
        Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value2.unitQuantity)
        writer.name("productType")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.productType)
        writer.name("shippingPrice")
        Adapters.NullableDoubleAdapter.write(writer, customScalarAdapters, value2.shippingPrice)
        writer.name("variants")
        Adapters.nullable(Adapters.obj(EdgesAdapter2, false)).write(writer, customScalarAdapters, value2.variants)
        writer.name("categories")
        // categories uses a list adapter with no nullable element wrapper, unlike listPrices and
        // promotions. The value is therefore cast to a list of non-null app.content.Category, the
        // type imported as Categories5, to fit that adapter.
        Adapters.nullable(Adapters.list(Adapters.obj(CategoryAdapter13, false))).write(writer, customScalarAdapters, value2.categories as List<app.content.Category>?)
        writer.name("fragrance")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.fragrance)
        writer.name("overview")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.overview)
        writer.name("usage")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.usage)
        writer.name("upc")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.upc)
        writer.name("isGiftCard")
        Adapters.NullableBooleanAdapter.write(writer, customScalarAdapters, value2.isGiftCard)
        writer.name("promotions")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionSummaryAdapter, false)))).write(writer, customScalarAdapters, value2.promotions)
        writer.name("availability")
        Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter3, false)).write(writer, customScalarAdapters, value2.availability)
        writer.name("productFeatures")
        Adapters.nullable(Adapters.obj(ProductAttributesAdapter, false)).write(writer, customScalarAdapters, value2.productFeatures)
        writer.name("ingredients")
        // This is the last field written, and like the rest it must stay in step with branch 25 in
        // resolveField.
        Adapters.nullable(Adapters.obj(ProductIdentifiersAdapter3, false)).write(writer, customScalarAdapters, value2.ingredients)
    }
}
