package app.graphql.adapter

import app.content.BackgroundImage
import app.content.ImageFile
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Reads and writes a header's BackgroundImage (`backgroundImage { type imageFile { url title width height } }`);
 * both fields are optional.
 */
object BackgroundImageAdapter : FieldResolver<BackgroundImage> {
  val RESPONSE_NAMES: List<String> = listOf("type", "imageFile")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): BackgroundImage {
    var type: String? = null
    var imageFile: ImageFile? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> imageFile = Adapters.nullable(Adapters.obj(ImageAdapter6, false)).resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    return BackgroundImage(type = type, imageFile = imageFile)
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: BackgroundImage) {
    writer.name("type")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.type)
    writer.name("imageFile")
    Adapters.nullable(Adapters.obj(ImageAdapter6, false)).emitResult(writer, customScalarAdapters, value.imageFile)
  }
}
