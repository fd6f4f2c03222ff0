/*
 * Maps a promotion object with eight optional fields to a PromotionDetails and back. D fills a
 * local for each name in RESPONSE_NAMES as it arrives, and i writes all eight in list order. The
 * price is a nested object handled by FormattedNumberAdapter, alwaysShowCalloutMsg is a nullable
 * boolean, and the dates are kept as plain strings without any parsing here.
 */
package app.graphql.adapter

import app.content.PromotionDetails
import app.content.Price12
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PromotionAdapter3 : a_2<Any> {
  /**
   * The position of each name here is the index its when branch matches. price is 0 and endDate is
   * 7.
   */
  val RESPONSE_NAMES: List<String> =
      listOf("price", "promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg",
      "calloutMsg", "endDate")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var price: Price12? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null
    // Every field is optional, and any that is absent or null stays null. An object with only name
    // and calloutMsg, for example, gives nulls in the other six constructor slots.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> price = Adapters.nullable(Adapters.obj(FormattedNumberAdapter,
            false)).D(reader, customScalarAdapters) as Price12?
        1 -> promotionId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> details = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> startDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        5 -> alwaysShowCalloutMsg = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        6 -> calloutMsg = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        7 -> endDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> break@loop
      }
    }
    // The eight arguments are positional and follow the RESPONSE_NAMES order, so they must also
    // line up with the PromotionDetails constructor.
    return PromotionDetails(price, promotionId, details, name, startDate, alwaysShowCalloutMsg,
        calloutMsg, endDate)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    // A wrong type fails here. Otherwise each field name is written just before its value, and
    // nulls are written too.
    value as PromotionDetails
        writer.name("price")
        Adapters.nullable(Adapters.obj(FormattedNumberAdapter,
        false)).i(writer, customScalarAdapters, value.price)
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
