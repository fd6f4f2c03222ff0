/*
 * Converts a search facet, with id, label, type and a list of labeled counts, to
 * SearchResultFacet2 and back. The companion's readFrom collects the four fields by name, reports
 * a missing id or values through AppText.missingField, and builds the facet. writeTo emits the
 * four fields in fixed order. CategoryCountAdapter handles each element of values in both
 * directions, and no instance of the abstract class is needed.
 */
package app.graphql.adapter

import app.content.LabeledCount as CategoryCount6
import app.content.SearchResultFacet2
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class OptionListAdapter : FieldResolver<SearchResultFacet2> {
    public companion object {
        /**
         * The position of each name is the branch number in readFrom; "values" at index 3 is the
         * list field.
         */
        private val FIELD_NAMES: List<String> = listOf("id", "label", "type", "values")

        public fun readFrom(reader: JsonReader, customScalarAdapters: ExecutionContext):
            SearchResultFacet2 {
          var _id: String? = null
          var _label: String? = null
          var _type: String? = null
          var _values: List<CategoryCount6>? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> _id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
              1 -> _label = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
              2 -> _type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
              // Unlike the other list fields in these adapters, values has no nullable wrapper on
              // the list or on its elements, so CategoryCountAdapter reads every element as an
              // object.
              3 -> _values = Adapters.list(
                Adapters.obj(CategoryCountAdapter, false)
              ).resolveField(reader, customScalarAdapters) as List<app.content.LabeledCount>?
              else -> break@loop
            }
          }
          if (_id == null) {
            AppText.missingField(reader, "id")
          }
          // values is required alongside id; label and type may be missing.
          if (_values == null) {
            AppText.missingField(reader, "values")
          }
          return SearchResultFacet2(
            id = _id,
            label = _label,
            type = _type,
            values = _values as ArrayList<*>
          )
        }

        public fun writeTo(
          writer: JsonWriter,
          customScalarAdapters: ExecutionContext,
          `value`: SearchResultFacet2
        ) {
          writer.name("id")
          Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)

          writer.name("label")
          Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.label)

          writer.name("type")
          Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.type)

          // Uses the same non-nullable list adapter as readFrom, so the list and element shapes
          // match on both sides.
          writer.name("values")
          Adapters.list(
            Adapters.obj(CategoryCountAdapter, false)
          ).emitResult(writer, customScalarAdapters, value.values)
        }
    }
}
