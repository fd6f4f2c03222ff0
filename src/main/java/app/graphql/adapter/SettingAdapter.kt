/*
 * Converts a setting entry of three optional strings (description, key and value) between JSON and
 * Node3. emitResult writes them in fieldNames order. resolveField collects them by index in any
 * order and returns when selectName gives an index outside 0..2. Absent fields stay null, and none
 * is required.
 */
package app.graphql.adapter

import app.content.Node3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SettingAdapter : FieldResolver<Any?> {
  /**
   * The order here fixes the branch numbers 0..2 in resolveField.
   */
  val fieldNames = listOf("settingDescription", "settingKey", "settingValue")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // The cast throws for null or non-Node3 values.
    val node = value as Node3
    writer.name("settingDescription")
    Adapters.NullableStringAdapter
      .emitResult(writer, customScalarAdapters, node.settingDescription)
    writer.name("settingKey")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.settingKey)
    writer.name("settingValue")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.settingValue)
  }

  /**
   * {"settingKey":"k"} gives index 1 only, so the result is Node3(settingDescription=null,
   * settingKey="k", settingValue=null).
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Node3 {
    var settingDescription: String? = null
    var settingKey: String? = null
    var settingValue: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> settingDescription = Adapters.NullableStringAdapter
          .resolveField(reader, customScalarAdapters)
        1 -> settingKey = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> settingValue = Adapters.NullableStringAdapter
          .resolveField(reader, customScalarAdapters)
        else -> {
          return Node3(
            settingDescription = settingDescription,
            settingKey = settingKey,
            settingValue = settingValue
          )
        }
      }
    }
  }
}
