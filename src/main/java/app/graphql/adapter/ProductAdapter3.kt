package app.graphql.adapter

import app.content.Availability2
import app.content.Ingredients2
import app.content.Product3
import app.content.ProductFeatures3
import app.content.SalePrice
import app.support.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Reads and writes the product of the product page's query (PdpSfccContent) field by field, in the
 * order of its selection; only "id" is required.
 */
object ProductAdapter3 : FieldResolver<Product3> {
    val fieldNames = listOf("id", "name", "images", "salePrice", "listPrices", "productType", "availability", "overview", "usage", "isGiftCard", "promotions", "productFeatures", "ingredients", "productBadgeIcon", "productBadgeData", "isMemberExclusive", "isVirtual")

    private val images = Adapters.list(Adapters.obj(ImageAdapter, false))
    private val salePrice = Adapters.nullable(Adapters.obj(DoubleValueAdapter2, false))
    private val listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter14, false))))
    private val availability = Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter, false))
    private val promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionDetailsAdapter, false))))
    private val productFeatures = Adapters.nullable(Adapters.obj(FragranceSizeAdapter, false))
    private val ingredients = Adapters.nullable(Adapters.obj(ProductIdentifiersAdapter, false))

    override fun decode(reader: JsonReader, customScalarAdapters: ExecutionContext): Product3 {
        val values = arrayOfNulls<Any>(fieldNames.size)
        while (true) {
            val index = reader.selectName(fieldNames)
            values[index.takeIf { it >= 0 } ?: break] = when (index) {
                0 -> Adapters.StringAdapter.decode(reader, customScalarAdapters)
                2 -> images.decode(reader, customScalarAdapters)
                3 -> salePrice.decode(reader, customScalarAdapters)
                4 -> listPrices.decode(reader, customScalarAdapters)
                6 -> availability.decode(reader, customScalarAdapters)
                10 -> promotions.decode(reader, customScalarAdapters)
                11 -> productFeatures.decode(reader, customScalarAdapters)
                12 -> ingredients.decode(reader, customScalarAdapters)
                9, 15, 16 -> Adapters.NullableBooleanAdapter.decode(reader, customScalarAdapters)
                else -> Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
            }
        }
        return Product3(
            id = values[0] as String? ?: missingField(reader, "id"),
            name = values[1] as String?,
            images = ArrayList(values[2] as List<*>? ?: emptyList<Any>()),
            salePrice = values[3] as SalePrice?,
            listPrices = values[4] as List<*>?,
            productType = values[5] as String?,
            availability = values[6] as Availability2?,
            overview = values[7] as String?,
            usage = values[8] as String?,
            isGiftCard = values[9] as Boolean?,
            promotions = values[10] as List<*>?,
            productFeatures = values[11] as ProductFeatures3?,
            ingredients = values[12] as Ingredients2?,
            productBadgeIcon = values[13] as String?,
            productBadgeData = values[14] as String?,
            isMemberExclusive = values[15] as Boolean?,
            isVirtual = values[16] as Boolean?,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun encode(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Product3) {
        writer.name("id")
        Adapters.StringAdapter.encode(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.encode(writer, customScalarAdapters, value.name)
        writer.name("images")
        (images as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.images)
        writer.name("salePrice")
        (salePrice as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.salePrice)
        writer.name("listPrices")
        (listPrices as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.listPrices)
        writer.name("productType")
        Adapters.NullableStringAdapter.encode(writer, customScalarAdapters, value.productType)
        writer.name("availability")
        (availability as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.availability)
        writer.name("overview")
        Adapters.NullableStringAdapter.encode(writer, customScalarAdapters, value.overview)
        writer.name("usage")
        Adapters.NullableStringAdapter.encode(writer, customScalarAdapters, value.usage)
        writer.name("isGiftCard")
        Adapters.NullableBooleanAdapter.encode(writer, customScalarAdapters, value.isGiftCard)
        writer.name("promotions")
        (promotions as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.promotions)
        writer.name("productFeatures")
        (productFeatures as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.productFeatures)
        writer.name("ingredients")
        (ingredients as FieldResolver<Any?>).encode(writer, customScalarAdapters, value.ingredients)
        writer.name("productBadgeIcon")
        Adapters.NullableStringAdapter.encode(writer, customScalarAdapters, value.productBadgeIcon)
        writer.name("productBadgeData")
        Adapters.NullableStringAdapter.encode(writer, customScalarAdapters, value.productBadgeData)
        writer.name("isMemberExclusive")
        Adapters.NullableBooleanAdapter.encode(writer, customScalarAdapters, value.isMemberExclusive)
        writer.name("isVirtual")
        Adapters.NullableBooleanAdapter.encode(writer, customScalarAdapters, value.isVirtual)
    }
}
