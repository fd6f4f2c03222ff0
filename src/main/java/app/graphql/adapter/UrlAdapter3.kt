/*
 * Reads and writes a NavImage5 with one optional url string; apart from the target type, it
 * follows PageUrlAdapter2.
 */
package app.graphql.adapter

import app.content.NavImage5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object UrlAdapter3 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("url")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): NavImage5 {

    var url0: String? = null
    // Each 0 from selectName reads url. The first other result returns NavImage5, so an empty
    // object gives a null url.
    do {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url0 = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> return NavImage5(
            url = url0
        )
      }
    } while (true)

  }

  /**
   * value must be a NavImage5, or the cast throws ClassCastException.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as NavImage5
    writer.name("url")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.url)

  }
}
