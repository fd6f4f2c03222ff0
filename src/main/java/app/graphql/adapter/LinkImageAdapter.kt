/*
 * Maps a three-string image record (path, altText, title) to and from JSON. All three are
 * optional. resolveField fills each by its RESPONSE_NAMES index and returns Images3 once
 * selectName yields an index with no branch. emitResult writes the three names in the same order
 * as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.content.Images3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object LinkImageAdapter : FieldResolver<Images3> {
  /**
   * Index order matches the branches: path 0, altText 1, title 2.
   */
  val RESPONSE_NAMES = listOf("path", "altText", "title")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Images3 {
    var path: String? = null
    var altText: String? = null
    var title: String? = null
    // There are no required fields, so no missing-field checks come before the return. An empty
    // object gives an Images3 with all three fields null.
    while (
      true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          path =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          altText =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        2 ->
          title =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        else ->
          return Images3(
            path = path,
            altText = altText,
            title = title,
          )
      }
    }
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Images3,
  ) {
    // Each name is written even though its value is nullable, so the written object always has all
    // three keys.
    writer.name("path")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.path,
    )
    writer.name("altText")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.altText,
    )
    writer.name("title")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.title,
    )
  }
}
