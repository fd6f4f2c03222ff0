/*
 * Converts a range facet between JSON and OnRangeFacet through two static companion functions,
 * read and write, that share the fieldNames list. read loops on selectName and stores each
 * recognised field in a local. It builds the object once an index outside 0..4 comes back. write
 * emits all five names in a fixed order. The positions in fieldNames must match the when branches
 * in read.
 */
package app.graphql.adapter

import app.content.OnRangeFacet
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class FilterOptionAdapter : FieldResolver<Any> {
  companion object {
    /**
     * A name's index in this list is its branch number in read, so a new field must be appended
     * here and given a matching branch.
     */
    val fieldNames = listOf("id", "label", "type", "min", "max")

    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: ExecutionContext): OnRangeFacet {
      var id: String? = null
      var label: String? = null
      var type: String? = null
      var min: Int? = null
      var max: Int? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
          1 -> label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
          2 -> type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
          3 -> min = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
          4 -> max = Adapters.NullableIntAdapter.resolveField(reader, customScalarAdapters)
          else -> {
            // id is the only field checked here; when it never arrived, AppText.missingField is
            // called with the reader and the field name to supply the value.
            return OnRangeFacet(
              id = id ?: AppText.missingField(reader, "id"),
              label = label,
              type = type,
              min = min,
              max = max
            )
          }
        }
      }
    }

    @JvmStatic
    fun write(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: OnRangeFacet) {
      writer.name("id")
      Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
      writer.name("label")
      Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.label)
      writer.name("type")
      Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.type)
      writer.name("min")
      Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.min)
      writer.name("max")
      Adapters.IntAdapter.emitResult(writer, customScalarAdapters, value.max)
    }
  }
}
