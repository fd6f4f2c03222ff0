/*
 * Converts PromotionWithPrice to and from JSON. The record is a promotion with a nested price, an
 * id, details, a name, start and end dates, a callout message and a flag about showing it. D reads
 * the eight optional fields in any order and hands price to PriceAdapter; i writes the eight keys
 * in fieldNames order.
 */
package app.graphql.adapter

import app.content.Price22
import app.content.PromotionWithPrice
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PromotionAdapter : l6.a_2<PromotionWithPrice> {
  @JvmField
  val fieldNames: List<String> = listOf("price", "promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(
    reader: JsonReader,
    customScalarAdapters: l6.j_2,
  ): PromotionWithPrice {
    var price: Price22? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    // startDate and endDate are kept as raw strings; nothing here parses them or checks their
    // order.
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // The result is cast to Price22?, so PriceAdapter must return that type or null.
        0 -> price = Adapters.nullable(Adapters.obj(PriceAdapter, false)).D(reader, customScalarAdapters) as Price22?
        1 -> promotionId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> details = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> startDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // alwaysShowCalloutMsg is Boolean?, so a missing flag stays null rather than false.
        // Nothing here ties it to calloutMsg.
        5 -> alwaysShowCalloutMsg = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        6 -> calloutMsg = Adapters.NullableStringAdapter.D(reader,customScalarAdapters)
        7 -> endDate = Adapters.NullableStringAdapter.D(reader,customScalarAdapters)
        else -> break
      }
    }

    // Named arguments are used, so the constructor's parameter order does not need to match
    // fieldNames.
    return PromotionWithPrice(
      price = price,
      promotionId = promotionId,
      details = details,
      name = name,
      startDate = startDate,
      alwaysShowCalloutMsg = alwaysShowCalloutMsg,
      calloutMsg = calloutMsg,
      endDate = endDate
    )
  }

  /**
   * All eight key names are written on every call in fieldNames order, whatever the values are.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: PromotionWithPrice) {
    writer.name("price")
    Adapters.nullable(Adapters.obj(PriceAdapter, false)).i(writer, customScalarAdapters, value.price)
    writer.name("promotionId")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.promotionId)
    writer.name("details")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.details)
    writer.name("name")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.name)
    writer.name("startDate")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.startDate)
    writer.name("alwaysShowCalloutMsg")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, value.alwaysShowCalloutMsg)
    writer.name("calloutMsg")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.calloutMsg)
    writer.name("endDate")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.endDate)
  }
}
