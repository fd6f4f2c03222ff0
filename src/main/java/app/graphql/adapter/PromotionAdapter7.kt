/*
 * Maps a product promotion between JSON and ProductPromotion. resolveField reads eight optional
 * keys in any order, one of them a nested price object handled by DoubleValueAdapter5, and builds
 * the object once the reader leaves the loop. emitResult writes all eight keys back in list order.
 * Because no key is required, an empty object yields a promotion with every field null.
 */
package app.graphql.adapter

import app.content.ProductPromotion
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableBooleanAdapter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.Adapters.nullable
import graphql.core.Adapters.obj
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PromotionAdapter7 : FieldResolver<app.content.ProductPromotion> {
  /**
   * Each name's index is the branch value in resolveField; for example, "alwaysShowCalloutMsg" is
   * 5.
   */
  val RESPONSE_NAMES =
      listOf("price", "promotionId", "details", "name",
            "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): app.content.ProductPromotion {
    var price: app.content.Price? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null in the input leaves price null; otherwise DoubleValueAdapter5 decodes the nested
        // object into a Price.
        0 -> price = nullable(obj(DoubleValueAdapter5, false)).decode(reader, customScalarAdapters)
        1 -> promotionId = NullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> details = NullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> name = NullableStringAdapter.decode(reader, customScalarAdapters)
        // startDate and endDate stay as raw strings. Nothing here parses or compares them, so an
        // end date before a start date passes through unchanged.
        4 -> startDate = NullableStringAdapter.decode(reader, customScalarAdapters)
        // This is the only boolean field; apart from price, every other field is a string.
        5 -> alwaysShowCalloutMsg = NullableBooleanAdapter.decode(reader, customScalarAdapters)
        6 -> calloutMsg = NullableStringAdapter.decode(reader, customScalarAdapters)
        7 -> endDate = NullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductPromotion(
      price =  price,
      promotionId =  promotionId,
      details =  details,
      name =  name,
      startDate =  startDate,
      alwaysShowCalloutMsg =  alwaysShowCalloutMsg,
      calloutMsg =  calloutMsg,
      endDate =  endDate
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: app.content.ProductPromotion,
  ) {
    // The writer must already be inside an object. price is encoded through the same nullable
    // wrapper used to decode it.
    writer.name("price")
    nullable(obj(DoubleValueAdapter5, false)).encode(writer, customScalarAdapters, value.price)

    writer.name("promotionId")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.promotionId)

    writer.name("details")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.details)

    writer.name("name")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.name)

    writer.name("startDate")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.startDate)

    writer.name("alwaysShowCalloutMsg")
    NullableBooleanAdapter.encode(writer, customScalarAdapters, value.alwaysShowCalloutMsg)

    writer.name("calloutMsg")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.calloutMsg)

    writer.name("endDate")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.endDate)
  }
}
