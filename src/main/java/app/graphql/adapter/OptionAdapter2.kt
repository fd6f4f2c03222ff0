/*
 * Reads and writes an OnSearchResultFacet: a required id, an optional label and a required list of
 * values, with each value handled by CountedLabelAdapter. The static resolveField and emitResult
 * live on the companion of an abstract class rather than overriding D and i, so callers invoke
 * them directly. resolveField loops over the matched keys, then checks the two required fields
 * before building the facet.
 */
package app.graphql.adapter

import app.content.OnSearchResultFacet
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

internal abstract class OptionAdapter2 : l6.a_2<Any> {
  public companion object {
    @JvmField
    val fieldNames: List<String> = listOf("id", "label", "values")

    @JvmStatic
    fun resolveField(reader: JsonReader, customScalarAdapters: l6.j_2):
        OnSearchResultFacet {
      var id: String? = null
      var label: String? = null
      // Neither the values list nor its entries are nullable, unlike the optional lists in the
      // other adapters.
      var values: List<app.content.CountedLabel>? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = Adapters.StringAdapter.D(reader, customScalarAdapters)
          1 -> label = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
          2 -> values = Adapters.list(Adapters.obj(CountedLabelAdapter, false)).D(reader, customScalarAdapters) as List<app.content.CountedLabel>?
          else -> break
        }
      }

      // A null id or values slot falls back to Jf.N4_2.c with the reader and the key name, and
      // values is then cast to ArrayList.
      return OnSearchResultFacet(
        id = id ?: Jf.N4_2.c(reader, "id"),
        label = label,
        values = (values ?: Jf.N4_2.c(reader, "values")) as ArrayList<*>
      )
    }

    @JvmStatic
    fun emitResult(
      writer: JsonWriter,
      customScalarAdapters: l6.j_2,
      `value`: OnSearchResultFacet,
    ) {
      writer.name("id")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.id)
      writer.name("label")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.label)
      writer.name("values")
      // Keys are written in fieldNames order: id, label, values.
      Adapters.list(Adapters.obj(CountedLabelAdapter, false)).emitResult(writer, customScalarAdapters, value.values)
    }
  }
}
