/*
 * Converts a promotion with a nested price to and from Promotion2. D loops over the object's
 * names, placing seven nullable scalars and one nested Price1 into locals. It constructs
 * Promotion2 when the name lookup returns no listed index. In both directions the price goes
 * through DoubleValueAdapter wrapped as a nullable object, and i writes all eight names in list
 * order, nulls included.
 */
package app.graphql.adapter

import app.content.Price1
import app.content.Promotion2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object PromotionDetailsAdapter : l6.a_2<Any> {
  /**
   * This order sets the indices D matches. "price" takes index 3 here, which moves startDate to 4,
   * whereas in PromotionSummaryAdapter startDate is index 3.
   */
  @JvmField
  val FIELD_NAMES = listOf("promotionId", "details", "name", "price", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Promotion2 {
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var price: Price1? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Values are stored as they arrive; startDate and endDate remain strings with no parsing
        // or range checks.
        0 -> promotionId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> details = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        2 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        3 -> price = Adapters.nullable(Adapters.obj(DoubleValueAdapter, false)).D(reader, customScalarAdapters) as Price1?
        4 -> startDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        5 -> alwaysShowCalloutMsg = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        6 -> calloutMsg = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        7 -> endDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> {
          // Any field never matched, price included, is passed to Promotion2 as null.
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

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    // Throws ClassCastException if value is not a Promotion2, before any name is written.
    val v = value as Promotion2
    writer.name("promotionId")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.promotionId)
    writer.name("details")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.details)
    writer.name("name")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.name)
    writer.name("price")
    // The price uses the same nullable DoubleValueAdapter wrapper as in D, so reading and writing
    // stay symmetric.
    Adapters.nullable(Adapters.obj(DoubleValueAdapter, false)).i(writer, customScalarAdapters, v.price)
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
