/*
 * Converts a JSON object with colorData, headline and body keys into a ShoppableVideo, and
 * converts it back. resolveField walks the object's keys with selectName. It hands colorData to
 * PaletteAdapter inside nullable and obj wrappers, and reads the two text keys with the nullable
 * string adapter. emitResult writes the same three keys back in a fixed order. No key is required,
 * so a missing key leaves its field null.
 */
package app.graphql.adapter

import app.content.ColorData4
import app.content.ShoppableVideo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ColorDataHeadlineBodyAdapter : FieldResolver<Any?> {
  /**
   * Order matters here: selectName returns a position in this list, and the when branches in
   * resolveField read 0, 1 and 2 as these three keys.
   */
  val FIELD_NAMES = listOf(
    "colorData",
    "headline",
    "body"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): ShoppableVideo {
    var colorData: ColorData4? = null
    var headline: String? = null
    var body: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> colorData =
            Adapters.nullable(Adapters.obj(PaletteAdapter, false)).resolveField(reader,
                customScalarAdapters) as ColorData4?
        1 -> headline =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> body =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }

    return ShoppableVideo(
        colorData = colorData,
        headline = headline,
        body = body
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as ShoppableVideo
    writer.name("colorData")
    Adapters.nullable(Adapters.obj(PaletteAdapter, false)).emitResult(writer,
        customScalarAdapters, value.colorData)
    writer.name("headline")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.headline)
    writer.name("body")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.body)
  }
}
