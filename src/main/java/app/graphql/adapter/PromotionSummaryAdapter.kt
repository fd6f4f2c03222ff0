/*
 * Converts a promotion without a price to and from Promotion3. It has the same fields as
 * PromotionDetailsAdapter minus price, and all of them are scalars handled by the nullable string
 * and boolean adapters. D fills locals from matched names until the lookup gives no listed index,
 * leaving absent fields null. i emits all seven names in list order.
 */
package app.graphql.adapter

import app.content.Promotion3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PromotionSummaryAdapter : l6.a_2<Any> {
  /**
   * Without price, startDate is index 3 and endDate is index 6, and D's when branches depend on
   * exactly this order.
   */
  @JvmField
  val FIELD_NAMES = listOf("promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Promotion3 {
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null

    // A repeated name overwrites the earlier value, because each branch simply reassigns its
    // local.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> promotionId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> details = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> startDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        4 -> alwaysShowCalloutMsg = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        5 -> calloutMsg = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        6 -> endDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> {
          // Fields that were never matched reach Promotion3 as null, so an absent
          // alwaysShowCalloutMsg stays null rather than becoming false.
          return Promotion3(
              promotionId = promotionId,
              details = details,
              name = name,
              startDate = startDate,
              alwaysShowCalloutMsg = alwaysShowCalloutMsg,
              calloutMsg = calloutMsg,
              endDate = endDate,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    // Casting from Any throws ClassCastException for anything other than a Promotion3.
    val v = value as Promotion3
    writer.name("promotionId")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.promotionId)
    writer.name("details")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.details)
    writer.name("name")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.name)
    writer.name("startDate")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.startDate)
    writer.name("alwaysShowCalloutMsg")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, v.alwaysShowCalloutMsg)
    writer.name("calloutMsg")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.calloutMsg)
    writer.name("endDate")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.endDate)
  }
}
