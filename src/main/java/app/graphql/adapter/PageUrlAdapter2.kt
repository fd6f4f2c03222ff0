/*
 * Reads and writes a NavImage6 carrying one optional url string through NullableStringAdapter.
 */
package app.graphql.adapter

import app.content.NavImage6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageUrlAdapter2 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("url")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): NavImage6 {

    var url0: String? = null
    // Index 0 stores url, and a repeat replaces it. Any other result returns a NavImage6, with url
    // null if it never appeared.
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return NavImage6(
            url = url0
        )
      }
    } while (true)
  }

  /**
   * Expects a NavImage6 and writes url even when it is null.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as NavImage6
    writer.name("url")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)
  }
}
