/*
 * Maps a one-key JSON object {url: string} to a ProductImageNavOverride and back. resolveField
 * reads url through the nullable string adapter, so an absent or null url gives a result whose url
 * is null. emitResult writes the one key back.
 */
package app.graphql.adapter

import app.content.ProductImageNavOverride
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object UrlAdapter5 : FieldResolver<Any?> {
  /**
   * wrapSingleton holds only url, so a match from selectName can only be index 0.
   */
  val FIELD_NAMES = ParsingUtils.wrapSingleton("url")

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): ProductImageNavOverride {
    var url: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProductImageNavOverride(
        url = url
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as ProductImageNavOverride
    writer.name("url")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
  }
}
