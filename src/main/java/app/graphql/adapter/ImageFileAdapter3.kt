/*
 * Reads and writes an object holding one optional imageFile field, and MediaAssetAdapter handles
 * the nested object in both directions. resolveField loops only while selectName reports the
 * imageFile name. It returns ForegroundImage2 whether or not the field was seen.
 */
package app.graphql.adapter

import app.content.ForegroundImage2
import app.content.ImageFile4
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageFileAdapter3 : FieldResolver<ForegroundImage2> {
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("imageFile")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      ForegroundImage2 {
    var imageFile: ImageFile4? = null
    // The loop ends at the first selectName result other than 0. imageFile stays null when the
    // field is absent; if it repeats, the last value wins.
    while (
      reader.selectName(RESPONSE_NAMES) == 0) {
      imageFile =
        Adapters.nullable(
            Adapters.obj(
              MediaAssetAdapter,
              false,
            )
          )
          .resolveField(
            reader,
            customScalarAdapters,
          )
    }
    return ForegroundImage2(
      imageFile = imageFile
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: ForegroundImage2,
  ) {
    // The imageFile name is always written, with the nullable wrapper passing the value on.
    writer.name("imageFile")
    Adapters.nullable(
        Adapters.obj(
          MediaAssetAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.imageFile,
      )
  }
}
