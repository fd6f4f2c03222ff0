/*
 * Reads and writes a CategoryPickerItem2 that carries a single required id string.
 */
package app.graphql.adapter

import app.content.CategoryPickerItem2
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object IdAdapter5 : FieldResolver<CategoryPickerItem2> {
  /**
   * Index 0 from selectName stands for the name given to ParsingUtils.wrapSingleton, and the
   * branch in resolveField stores it as id.
   */
  val RESPONSE_KEYS: List<String> =
    ParsingUtils.wrapSingleton("id")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): CategoryPickerItem2 {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the object has no id key, the value comes from AppText.missingField rather than null.
    return CategoryPickerItem2(
      id = id ?: AppText.missingField(reader, "id")
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: CategoryPickerItem2) {
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
  }
}
