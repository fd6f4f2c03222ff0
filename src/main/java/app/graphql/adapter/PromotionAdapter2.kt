/*
 * Converts ProductPromotion3 to and from a JSON object with eight entries: a nested price object,
 * six text entries and one flag. D matches names by their position in RESPONSE_NAMES, keeps each
 * value in a local and builds the promotion after the loop. i writes every entry in that same
 * order. Dates are carried as plain strings and are not parsed here.
 */
package app.graphql.adapter

import app.content.ProductPromotion3
import app.content.PriceValue
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PromotionAdapter2 : a_2<ProductPromotion3> {

  /**
   * The when in D is keyed to these positions: 0 is price, 5 is alwaysShowCalloutMsg and 7 is
   * endDate. Inserting a name shifts every later index.
   */
  val RESPONSE_NAMES = listOf("price", "promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): ProductPromotion3 {
    var price: PriceValue? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // DoubleValueAdapter4 parses price and the result is cast to PriceValue; a missing entry
        // stays null.
        0 -> price = Adapters.nullable(Adapters.obj(DoubleValueAdapter4, false)).D(reader, customScalarAdapters) as PriceValue?
        1 -> promotionId = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> details = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> startDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // alwaysShowCalloutMsg goes through Adapters.NullableBooleanAdapter while the text fields use Adapters.NullableStringAdapter, so it stays a
        // Boolean and is never read as text.
        5 -> alwaysShowCalloutMsg = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters)
        6 -> calloutMsg = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        7 -> endDate = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Constructor arguments follow RESPONSE_NAMES order one for one. A JSON object with only
    // promotionId and endDate therefore gives a promotion with just those two set and the other
    // six null.
    return ProductPromotion3(price, promotionId, details, name, startDate, alwaysShowCalloutMsg, calloutMsg, endDate)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: ProductPromotion3,
  ) {
    // Each name call comes before its value, and all eight names are written even when their
    // values are null.
    writer.name("price")
    Adapters.nullable(Adapters.obj(DoubleValueAdapter4, false)).i(writer, customScalarAdapters, value.price)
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
