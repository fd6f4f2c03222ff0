/*
 * Maps an object that carries only an id to CategoryPicker22 and back, reading by name lookup and
 * writing the single id field.
 */
package app.graphql.adapter

import app.content.CategoryPicker22
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object IdOnlyAdapter : FieldResolver<Any?> {
  val fieldNames = ParsingUtils.wrapSingleton("id")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // A value that is null or not a CategoryPicker22 makes this cast throw.
    val action = value as CategoryPicker22
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, action.id)
  }

  /**
   * Only index 0 is handled; any other result from selectName ends the loop, and a missing id is
   * handed to AppText.missingField.
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CategoryPicker22 {
    var id: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        else -> {
          return CategoryPicker22(
            id = id ?: AppText.missingField(reader, "id")
          )
        }
      }
    }
  }
}
