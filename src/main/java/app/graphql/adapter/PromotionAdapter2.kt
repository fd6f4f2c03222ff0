package app.graphql.adapter

import app.content.ProductPromotion3
import app.content.PriceValue
import graphql.core.a_2
import graphql.core.c_2
import graphql.core.j_2
import p6.e_2
import p6.f_2

object PromotionAdapter2 : a_2<ProductPromotion3> {

  /**
   * Each name's index is the branch number in D; reordering this list without renumbering the
   * branches would assign values to the wrong fields.
   */
  val RESPONSE_NAMES = listOf("price", "promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(reader: e_2, customScalarAdapters: j_2): ProductPromotion3 {
    var price: PriceValue? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null
    while (true) {
      when(reader.B0(RESPONSE_NAMES)) {
        // The price object is nullable, so a missing price yields null instead of an error.
        0 -> price = c_2.b(c_2.c(DoubleValueAdapter4, false)).D(reader, customScalarAdapters) as PriceValue?
        1 -> promotionId = c_2.e.D(reader, customScalarAdapters)
        2 -> details = c_2.e.D(reader, customScalarAdapters)
        3 -> name = c_2.e.D(reader, customScalarAdapters)
        4 -> startDate = c_2.e.D(reader, customScalarAdapters)
        // alwaysShowCalloutMsg goes through c_2.h while the text fields use c_2.e, so it stays a
        // Boolean and is never read as text.
        5 -> alwaysShowCalloutMsg = c_2.h.D(reader, customScalarAdapters)
        6 -> calloutMsg = c_2.e.D(reader, customScalarAdapters)
        7 -> endDate = c_2.e.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field may be null here; no field is required by this adapter.
    return ProductPromotion3(price, promotionId, details, name, startDate, alwaysShowCalloutMsg, calloutMsg, endDate)
  }

  override fun i(
    writer: f_2,
    customScalarAdapters: j_2,
    value: ProductPromotion3,
  ) {
    // Fields are written in the same order as RESPONSE_NAMES, so output read back through D maps
    // each value to its branch.
    writer.J0("price")
    c_2.b(c_2.c(DoubleValueAdapter4, false)).i(writer, customScalarAdapters, value.price)
    writer.J0("promotionId")
    c_2.e.i(writer, customScalarAdapters, value.promotionId)
    writer.J0("details")
    c_2.e.i(writer, customScalarAdapters, value.details)
    writer.J0("name")
    c_2.e.i(writer, customScalarAdapters, value.name)
    writer.J0("startDate")
    c_2.e.i(writer, customScalarAdapters, value.startDate)
    writer.J0("alwaysShowCalloutMsg")
    c_2.h.i(writer, customScalarAdapters, value.alwaysShowCalloutMsg)
    writer.J0("calloutMsg")
    c_2.e.i(writer, customScalarAdapters, value.calloutMsg)
    writer.J0("endDate")
    c_2.e.i(writer, customScalarAdapters, value.endDate)
  }
}
