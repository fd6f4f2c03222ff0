package app.graphql.adapter

import app.content.Price22
import app.content.PromotionWithPrice

/**
 * Adapter for a promotion with a nested price; no field here is required, so an empty object reads
 * as all nulls.
 */
object PromotionAdapter : l6.a_2<PromotionWithPrice> {
  @JvmField
  val fieldNames: List<String> = listOf("price", "promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(
    reader: p6.e_2,
    customScalarAdapters: l6.j_2,
  ): PromotionWithPrice {
    // Starts as null so that a field the response leaves out reaches the constructor as null.
    var price: Price22? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null

    while (true) {
      when (reader.B0(fieldNames)) {
        // price goes through the nullable wrapper around PriceAdapter, so a null price object is
        // accepted.
        0 -> price = l6.c_2.b(l6.c_2.c(PriceAdapter, false)).D(reader, customScalarAdapters) as Price22?
        1 -> promotionId = l6.c_2.e.D(reader, customScalarAdapters)
        2 -> details = l6.c_2.e.D(reader, customScalarAdapters)
        3 -> name = l6.c_2.e.D(reader, customScalarAdapters)
        // startDate and endDate are read as plain strings; no date parsing or range check happens
        // here.
        4 -> startDate = l6.c_2.e.D(reader, customScalarAdapters)
        // alwaysShowCalloutMsg uses the h adapter, the same one used for the other Boolean fields
        // in this document.
        5 -> alwaysShowCalloutMsg = l6.c_2.h.D(reader, customScalarAdapters)
        6 -> calloutMsg = l6.c_2.e.D(reader,customScalarAdapters)
        7 -> endDate = l6.c_2.e.D(reader,customScalarAdapters)
        else -> break
      }
    }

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
   * Writes all eight fields in fieldNames order, emitting nulls rather than leaving keys out.
   */
  override fun i(writer: p6.f_2, customScalarAdapters: l6.j_2, value: PromotionWithPrice) {
    writer.J0("price")
    l6.c_2.b(l6.c_2.c(PriceAdapter, false)).i(writer, customScalarAdapters, value.price)
    writer.J0("promotionId")
    l6.c_2.e.i(writer, customScalarAdapters, value.promotionId)
    writer.J0("details")
    l6.c_2.e.i(writer, customScalarAdapters, value.details)
    writer.J0("name")
    l6.c_2.e.i(writer, customScalarAdapters, value.name)
    writer.J0("startDate")
    l6.c_2.e.i(writer, customScalarAdapters, value.startDate)
    writer.J0("alwaysShowCalloutMsg")
    l6.c_2.h.i(writer, customScalarAdapters, value.alwaysShowCalloutMsg)
    writer.J0("calloutMsg")
    l6.c_2.e.i(writer, customScalarAdapters, value.calloutMsg)
    writer.J0("endDate")
    l6.c_2.e.i(writer, customScalarAdapters, value.endDate)
  }
}
