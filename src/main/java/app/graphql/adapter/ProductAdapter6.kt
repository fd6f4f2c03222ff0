/*
 * Converts a ProductPicker with 26 fields to and from JSON. i writes every key in RESPONSE_NAMES
 * order, picking a string, int, double, boolean or nested-object adapter per field. D keeps one
 * nullable local per field and fills the one whose RESPONSE_NAMES position selectName returns,
 * stopping at any other result. Only id is required at construction, and the nested fields go
 * through DeliveryWrapperAdapter, FormattedValueAdapter3, PriceAdapter and PromotionAdapter3.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.Availability3
import app.content.Price6
import app.content.ProductPicker
import app.content.PromotionDetails as Promotion6
import app.content.SalePrice5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/** Deserializes [ProductPicker] from JSON. */
object ProductAdapter6 : a_2<Any> {
  /**
   * The keys are written in the same order as RESPONSE_NAMES. "id" goes through Adapters.StringAdapter, unlike the
   * nullable adapters below, matching the check on read that it is present.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
    // The cast throws ClassCastException for any other type, since i accepts Any to satisfy
    // a_2<Any>.
    value as ProductPicker
    // These three local references cover the scalar fields of each nullable kind; id,
    // shippingPrice and the nested fields use their own adapters below.
    val nullableStringAdapter = Adapters.NullableStringAdapter
    val nullableIntAdapter = Adapters.NullableIntAdapter
    val nullableBooleanAdapter = Adapters.NullableBooleanAdapter
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("name")
    nullableStringAdapter.i(writer, customScalarAdapters, value.name)
    writer.name("brand")
    nullableStringAdapter.i(writer, customScalarAdapters, value.brand)
    writer.name("title")
    nullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("currency")
    nullableStringAdapter.i(writer, customScalarAdapters, value.currency)
    writer.name("rewardPoints")
    // rewardPoints goes through the nullable Int adapter, matching D's branch 5.
    nullableIntAdapter.i(writer, customScalarAdapters, value.rewardPoints)
    writer.name("description")
    nullableStringAdapter.i(writer, customScalarAdapters, value.description)
    writer.name("slugUrl")
    nullableStringAdapter.i(writer, customScalarAdapters, value.slugUrl)
    writer.name("minOrderQuantity")
    // minOrderQuantity, stepQuantity and unitQuantity are written back to back as nullable Ints,
    // matching D's positions 8 to 10.
    nullableIntAdapter.i(writer, customScalarAdapters, value.minOrderQuantity)
    writer.name("stepQuantity")
    nullableIntAdapter.i(writer, customScalarAdapters, value.stepQuantity)
    writer.name("unitQuantity")
    nullableIntAdapter.i(writer, customScalarAdapters, value.unitQuantity)
    writer.name("productType")
    nullableStringAdapter.i(writer, customScalarAdapters, value.productType)
    writer.name("shippingPrice")
    // shippingPrice goes through Adapters.NullableDoubleAdapter, the same adapter used to read it back as a Double.
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.shippingPrice)
    writer.name("availability")
      // availability is a single nested object written by DeliveryWrapperAdapter, not a list. D
      // reads it with the same chain and casts the result to Availability3?.
      Adapters.nullable(Adapters.obj(DeliveryWrapperAdapter, false))
          .i(writer, customScalarAdapters, value.availability)
    writer.name("salePrice")
      // salePrice uses the same single-object pattern with FormattedValueAdapter3 and is read back
      // as SalePrice5?.
      Adapters.nullable(Adapters.obj(FormattedValueAdapter3, false))
          .i(writer, customScalarAdapters, value.salePrice)
    writer.name("listPrices")
      // listPrices is a list whose elements go through PriceAdapter. D casts the result to
      // List<Price6?>?, so both the list and its entries may be null.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter, false))))
          .i(writer, customScalarAdapters, value.listPrices)
    writer.name("promotions")
      // promotions follows the listPrices pattern with PromotionAdapter3; Promotion6 on the read
      // side is an alias of PromotionDetails.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter3, false))))
          .i(writer, customScalarAdapters, value.promotions)
    writer.name("fragrance")
    nullableStringAdapter.i(writer, customScalarAdapters, value.fragrance)
    writer.name("overview")
    nullableStringAdapter.i(writer, customScalarAdapters, value.overview)
    writer.name("usage")
    nullableStringAdapter.i(writer, customScalarAdapters, value.usage)
    writer.name("upc")
    nullableStringAdapter.i(writer, customScalarAdapters, value.upc)
    writer.name("productBadgeData")
    nullableStringAdapter.i(writer, customScalarAdapters, value.productBadgeData)
    writer.name("productBadgeIcon")
    nullableStringAdapter.i(writer, customScalarAdapters, value.productBadgeIcon)
    writer.name("isMemberExclusive")
    // The last three keys use the nullable Boolean adapter, matching D's branches 23 to 25.
    nullableBooleanAdapter.i(writer, customScalarAdapters, value.isMemberExclusive)
    writer.name("isGiftCard")
    nullableBooleanAdapter.i(writer, customScalarAdapters, value.isGiftCard)
    writer.name("isVirtual")
    nullableBooleanAdapter.i(writer, customScalarAdapters, value.isVirtual)
  }

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    // Every local starts null. After the loop, any field whose key never appeared is passed to
    // ProductPicker as null, except id.
    var id: String? = null
    var name: String? = null
    var brand: String? = null
    var title: String? = null
    var currency: String? = null
    var rewardPoints: Int? = null
    var description: String? = null
    var slugUrl: String? = null
    var minOrderQuantity: Int? = null
    var stepQuantity: Int? = null
    var unitQuantity: Int? = null
    var productType: String? = null
    var shippingPrice: Double? = null
    // availability and salePrice hold single nested objects, while listPrices and promotions hold
    // lists whose entries may be null.
    var availability: Availability3? = null
    var salePrice: SalePrice5? = null
    var listPrices: List<Price6?>? = null
    var promotions: List<Promotion6?>? = null
    var fragrance: String? = null
    var overview: String? = null
    var usage: String? = null
    var upc: String? = null
    var productBadgeData: String? = null
    var productBadgeIcon: String? = null
    var isMemberExclusive: Boolean? = null
    var isGiftCard: Boolean? = null
    var isVirtual: Boolean? = null
    // Each pass handles one key. For example, a "slugUrl" key is position 7, so branch 7 stores
    // its value; a result outside 0..25 breaks the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is read with the non-nullable string adapter, the only field here read that way.
        0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> brand = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> currency = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> rewardPoints = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        6 -> description = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        7 -> slugUrl = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        8 -> minOrderQuantity = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        9 -> stepQuantity = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        10 -> unitQuantity = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        11 -> productType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // shippingPrice is the only Double field.
        12 -> shippingPrice = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters)
        // The nested readers repeat the write-side chains exactly, and the casts give each result
        // the property type ProductPicker expects.
        13 -> availability = Adapters.nullable(Adapters.obj(DeliveryWrapperAdapter, false))
          .D(reader, customScalarAdapters) as Availability3?
        14 -> salePrice = Adapters.nullable(Adapters.obj(FormattedValueAdapter3, false))
          .D(reader, customScalarAdapters) as SalePrice5?
        15 -> listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter,
          false)))).D(reader, customScalarAdapters) as List<Price6?>?
        16 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter3, false))))
          .D(reader, customScalarAdapters) as List<Promotion6?>?
        17 -> fragrance = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        18 -> overview = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        19 -> usage = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        20 -> upc = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // productBadgeData and productBadgeIcon are plain nullable strings, read like the other
        // text fields.
        21 -> productBadgeData = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        22 -> productBadgeIcon = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        23 -> isMemberExclusive = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        24 -> isGiftCard = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        25 -> isVirtual = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
    else -> break
      }
    }
    // If the input never contained "id", the constructor receives N4_2.c(reader, "id") in its
    // place; every other argument is passed exactly as read.
    return ProductPicker(
      id = id ?: N4_2.c(reader, "id"),
      name = name,
      brand = brand,
      title = title,
      currency = currency,
      rewardPoints = rewardPoints,
      description = description,
      slugUrl = slugUrl,
      minOrderQuantity = minOrderQuantity,
      stepQuantity = stepQuantity,
      unitQuantity = unitQuantity,
      productType = productType,
      shippingPrice = shippingPrice,
      availability = availability,
      salePrice = salePrice,
      listPrices = listPrices,
      promotions = promotions,
      fragrance = fragrance,
      overview = overview,
      usage = usage,
      upc = upc,
      productBadgeData = productBadgeData,
      productBadgeIcon = productBadgeIcon,
      isMemberExclusive = isMemberExclusive,
      isGiftCard = isGiftCard,
      isVirtual = isVirtual
    )
  }

  /**
   * Positions in this list are the branch numbers in D's when, so the list and the branches must
   * change together. i also writes its keys in this same order.
   */
  val RESPONSE_NAMES = listOf(
    "id", "name", "brand", "title", "currency", "rewardPoints", "description", "slugUrl",
    "minOrderQuantity", "stepQuantity", "unitQuantity", "productType", "shippingPrice",
    "availability", "salePrice", "listPrices", "promotions", "fragrance", "overview", "usage",
    "upc", "productBadgeData", "productBadgeIcon", "isMemberExclusive", "isGiftCard", "isVirtual"
  )
}
