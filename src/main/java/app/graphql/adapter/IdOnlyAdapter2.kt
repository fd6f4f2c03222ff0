/*
 * Maps a JSON object that holds just an id string to CategoryPicker32 and back. resolveField keeps
 * the last id it sees and reports a missing id through AppText.missingField before building the
 * result. emitResult writes the id under the same name.
 */
package app.graphql.adapter

import app.content.CategoryPicker32
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object IdOnlyAdapter2 : FieldResolver<CategoryPicker32> {
    private val FIELD_NAMES: List<String> = ParsingUtils.wrapSingleton("id")
    public override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
        CategoryPicker32 {
          var _id: String? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> _id = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // id is the only required field here; an object without it reaches this check with _id
          // still null.
          if (_id == null) {
            AppText.missingField(reader, "id")
          }
          return CategoryPicker32(
            id = _id
          )
        }

    override fun emitResult(
        writer: JsonWriter, customScalarAdapters: ExecutionContext,
        `value`: CategoryPicker32,
    ) {
        writer.name("id")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.id)
      }
}
