/*
 * Converts a PageInfo3 with two optional integers, totalCount and offset, to and from JSON,
 * writing them back in that order.
 */
package app.graphql.adapter

import app.content.PageInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal object PageInfoAdapter : l6.a_2<Any> {
  val fieldNames: List<String> = listOf("totalCount", "offset")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2):
      PageInfo3 {
    // Both counts stay null when absent rather than defaulting to 0, so a missing count stays
    // distinct from zero.
    var totalCount: Int? = null
    var offset: Int? = null

    // Example: {"totalCount":120,"offset":40} matches index 0 and then 1, and builds a PageInfo3
    // with totalCount 120 and offset 40.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> totalCount = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        1 -> offset = Adapters.NullableIntAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }

    return PageInfo3(
      totalCount = totalCount,
      offset = offset
    )
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: l6.j_2,
    `value`: Any,
  ) {
    // Any argument that is not a PageInfo3 makes this cast throw.
    value as PageInfo3
    writer.name("totalCount")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.totalCount)
    writer.name("offset")
    Adapters.NullableIntAdapter.i(writer, customScalarAdapters, value.offset)
  }
}
