package app.graphql.adapter

import app.content.ProductPromotion
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.nullable
import graphql.core.Adapters.nullableBooleanAdapter
import graphql.core.Adapters.nullableStringAdapter
import graphql.core.Adapters.resolver
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Maps a product promotion; all eight fields are optional, so any subset of keys, including none,
 * yields a valid ProductPromotion.
 */
object PromotionAdapter7 : FieldResolver<app.content.ProductPromotion> {
  /**
   * The when branches use these positions, so the list order and the branch numbers must change
   * together.
   */
  val RESPONSE_NAMES =
      listOf("price", "promotionId", "details", "name",
            "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): app.content.ProductPromotion {
    var price: app.content.Price? = null
    var promotionId: String? = null
    var details: String? = null
    var name: String? = null
    // startDate and endDate are kept as raw strings; no parsing or ordering check between them
    // happens here.
    var startDate: String? = null
    var alwaysShowCalloutMsg: Boolean? = null
    var calloutMsg: String? = null
    var endDate: String? = null
    // Keys may come in any order; the loop stops at the first index not matched by a branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // price is decoded by DoubleValueAdapter5 and stays null when absent or null.
        0 -> price = nullable(resolver(DoubleValueAdapter5, false)).decode(reader, customScalarAdapters)
        1 -> promotionId = nullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> details = nullableStringAdapter.decode(reader, customScalarAdapters)
        3 -> name = nullableStringAdapter.decode(reader, customScalarAdapters)
        4 -> startDate = nullableStringAdapter.decode(reader, customScalarAdapters)
        5 -> alwaysShowCalloutMsg = nullableBooleanAdapter.decode(reader, customScalarAdapters)
        6 -> calloutMsg = nullableStringAdapter.decode(reader, customScalarAdapters)
        7 -> endDate = nullableStringAdapter.decode(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without required fields there is nothing to report through missingField before building the
    // result.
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
    // Output order matches RESPONSE_NAMES, and null values are still written under their names.
    writer.name("price")
    nullable(resolver(DoubleValueAdapter5, false)).encode(writer, customScalarAdapters, value.price)

    writer.name("promotionId")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.promotionId)

    writer.name("details")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.details)

    writer.name("name")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.name)

    writer.name("startDate")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.startDate)

    writer.name("alwaysShowCalloutMsg")
    nullableBooleanAdapter.encode(writer, customScalarAdapters, value.alwaysShowCalloutMsg)

    writer.name("calloutMsg")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.calloutMsg)

    writer.name("endDate")
    nullableStringAdapter.encode(writer, customScalarAdapters, value.endDate)
  }
}
