package app.graphql.adapter

import app.content.Price1
import app.content.Promotion2

/**
 * Adapter for Promotion2, the promotion shape that carries a nested price.
 */
object PromotionDetailsAdapter : l6.a_2<Any> {
  @JvmField
  val FIELD_NAMES = listOf("promotionId", "details", "name", "price", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(reader: p6.e_2, customScalarAdapters: l6.j_2): Promotion2 {
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var price: Price1? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null

    // No field is checked for presence, so an empty object yields a Promotion2 with every property
    // null.
    while (true) {
      when (reader.B0(FIELD_NAMES)) {
        0 -> promotionId = l6.c_2.e.D(reader, customScalarAdapters) as String?
        1 -> details = l6.c_2.e.D(reader, customScalarAdapters) as String?
        2 -> name = l6.c_2.e.D(reader, customScalarAdapters) as String?
        3 -> price = l6.c_2.b(l6.c_2.c(DoubleValueAdapter, false)).D(reader, customScalarAdapters) as Price1?
        4 -> startDate = l6.c_2.e.D(reader, customScalarAdapters) as String?
        5 -> alwaysShowCalloutMsg = l6.c_2.h.D(reader, customScalarAdapters) as Boolean?
        6 -> calloutMsg = l6.c_2.e.D(reader, customScalarAdapters) as String?
        7 -> endDate = l6.c_2.e.D(reader, customScalarAdapters) as String?
        else -> {
          return Promotion2(
              promotionId = promotionId,
              details = details,
              name = name,
              price = price,
              startDate = startDate,
              alwaysShowCalloutMsg = alwaysShowCalloutMsg,
              calloutMsg = calloutMsg,
              endDate = endDate,
          )
        }
      }
    }
  }

  /**
   * Casting value to Promotion2 throws ClassCastException when the adapter is given any other
   * type.
   */
  override fun i(writer: p6.f_2, customScalarAdapters: l6.j_2, value: Any) {
    val v = value as Promotion2
    writer.J0("promotionId")
    l6.c_2.e.i(writer, customScalarAdapters, v.promotionId)
    writer.J0("details")
    l6.c_2.e.i(writer, customScalarAdapters, v.details)
    writer.J0("name")
    l6.c_2.e.i(writer, customScalarAdapters, v.name)
    writer.J0("price")
    l6.c_2.b(l6.c_2.c(DoubleValueAdapter, false)).i(writer, customScalarAdapters, v.price)
    writer.J0("startDate")
    l6.c_2.e.i(writer, customScalarAdapters, v.startDate)
    writer.J0("alwaysShowCalloutMsg")
    l6.c_2.h.i(writer, customScalarAdapters, v.alwaysShowCalloutMsg)
    writer.J0("calloutMsg")
    l6.c_2.e.i(writer, customScalarAdapters, v.calloutMsg)
    writer.J0("endDate")
    l6.c_2.e.i(writer, customScalarAdapters, v.endDate)
  }
}
