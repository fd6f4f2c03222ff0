/*
 * Maps a one-key JSON object {value: number} to a PriceValue and back. resolveField scans keys
 * until selectName reports no match for value, and emitResult writes that one key. An object
 * without value gives a PriceValue whose value stays null.
 */
package app.graphql.adapter

import app.content.PriceValue
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object DoubleValueAdapter4 : FieldResolver<Any?> {
  /**
   * wrapSingleton builds a one-entry key list, so index 0 is the only match.
   */
  val FIELD_NAMES = ParsingUtils.wrapSingleton("value")

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): PriceValue {
    var value: Double? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // DoubleAdapter is used here, not NullableStringAdapter, so value is read as a number.
        0 -> value = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    return PriceValue(
        value = value
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as PriceValue
    writer.name("value")
    Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, value.value)
  }
}
