/*
 * Converts a text-track record of eight optional fields to and from JSON: seven strings and the
 * Boolean default. resolveField accepts the fields in any order. It maps each name to its index in
 * RESPONSE_NAMES, assigns it in the matching branch, and returns TextTracks2 when selectName
 * yields an index with no branch. No field is checked as required, so an empty object gives a
 * record whose fields are all null. emitResult writes all eight names in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.content.TextTracks2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object TextTrackAdapter2 : FieldResolver<TextTracks2> {
  /**
   * Each position is a branch number in resolveField. For example, "default" is at index 6, so the
   * JSON field default is read by branch 6 with the Boolean adapter.
   */
  val RESPONSE_NAMES =
    listOf("id", "accountId", "src", "label", "status", "mimeType", "default", "kind")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      TextTracks2 {
    var id: String? = null
    var accountId: String? = null
    var src: String? = null
    var label: String? = null
    var status: String? = null
    var mimeType: String? = null
    var default: Boolean? = null
    var kind: String? = null
    while (
      true) {
      // Repeated names overwrite: if src appears twice, the second value is kept.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          id =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          accountId =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        2 ->
          src =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        3 ->
          label =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        4 ->
          status =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        5 ->
          mimeType =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        // default is the only non-string field and uses the nullable Boolean adapter on both the
        // read and write sides.
        6 ->
          default =
            Adapters.NullableBooleanAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        7 ->
          kind =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        else ->
          return TextTracks2(
            id = id,
            accountId = accountId,
            src = src,
            label = label,
            status = status,
            mimeType = mimeType,
            default = default,
            kind = kind,
          )
      }
    }
  }

  /**
   * Writes every field name in RESPONSE_NAMES order, even when its value is null.
   */
  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: TextTracks2,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.id,
    )
    writer.name("accountId")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.accountId,
    )
    writer.name("src")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.src,
    )
    writer.name("label")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.label,
    )
    writer.name("status")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.status,
    )
    writer.name("mimeType")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.mimeType,
    )
    // This name must match the "default" entry in RESPONSE_NAMES, or the written output would not
    // read back into branch 6.
    writer.name("default")
    Adapters.NullableBooleanAdapter.write(
      writer,
      customScalarAdapters,
      value.default,
    )
    writer.name("kind")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.kind,
    )
  }
}
