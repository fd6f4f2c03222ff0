/*
 * Reads a sub-category page link, made of an id plus an optional name, page title and page URL,
 * into SubCategory1, and writes the same four keys back.
 */
package app.graphql.adapter

import app.content.SubCategory1
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object PageAdapter9: a_2<SubCategory1> {
  /**
   * Index 0 must remain "id", because that branch alone uses the required string adapter.
   */
  val RESPONSE_NAMES = listOf<String>(
    "id",
    "name",
    "pageTitle",
    "pageUrl"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): SubCategory1 {
    var id_: String? = null
    var name_: String? = null
    var pageTitle_: String? = null
    var pageUrl_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id_ = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> name_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> pageTitle_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> pageUrl_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        else -> break
      }
    }
    // The id is the only mandatory field: after the object ends, a missing id is passed to
    // AppText.missingField and the read is stopped with NullPointerException, while missing
    // optional keys simply stay null.
    if (id_ == null) {
      AppText.missingField(reader, "id")
      throw NullPointerException()
    }
    return SubCategory1(id_, name_, pageTitle_, pageUrl_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2,
      value: SubCategory1) {
    writer.name("id")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.name)
    writer.name("pageTitle")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
    writer.name("pageUrl")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageUrl)
  }
}
