/*
 * Reads and writes paging info made of a totalCount and an offset, both optional integers.
 */
package app.graphql.adapter

import app.content.PageInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageInfoAdapter4 : FieldResolver<PageInfo> {
  val RESPONSE_KEYS: List<String> =
    listOf(
      "totalCount",
      "offset"
    )

  /**
   * Keys may arrive in any order: {"offset":20,"totalCount":57} yields totalCount 57 and offset
   * 20, and an object with neither key gives null for both.
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PageInfo {
    var totalCount: Int? = null
    var offset: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> totalCount = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        1 -> offset = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageInfo(
      totalCount = totalCount,
      offset = offset
    )
  }

  /**
   * Output order is fixed, totalCount before offset, whatever order the input had.
   */
  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: PageInfo) {
    writer.name("totalCount")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.totalCount)

    writer.name("offset")
    Adapters.NullableIntAdapter.emitResult(writer, customScalarAdapters, value.offset)
  }
}
