/*
 * Wraps a single contentComponent object into ContentComponentData6 and writes it back. The inner
 * object is handed to LandingPageNodeAdapter through a nullable obj wrapper.
 */
package app.graphql.adapter

import app.content.ContentComponent7
import app.content.ContentComponentData6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentComponentAdapter3 : FieldResolver<Any> {
  private val FIELD_NAMES: List<String> = listOf("contentComponent")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ContentComponentData6 {

    var data0: ContentComponent7? = null
    // The loop reads until selectName gives anything other than 0, then returns at once. An object
    // without contentComponent yields a ContentComponentData6 holding null.
    do {
      when (reader.selectName(FIELD_NAMES)) {
        // The obj wrapper is built with true here, unlike the false used by the other adapters
        // in this package.
        0 -> data0 = Adapters.nullable(Adapters.obj(LandingPageNodeAdapter, true)).resolveField(reader, customScalarAdapters)
        else -> return ContentComponentData6(
            contentComponent = data0
        )
      }
    } while (true)
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
    value as ContentComponentData6
    writer.name("contentComponent")
    // Writing uses the same nullable(obj(LandingPageNodeAdapter, true)) chain as reading, so a
    // change to one side should be made to the other as well.
    Adapters.nullable(Adapters.obj(LandingPageNodeAdapter, true)).emitResult(writer, customScalarAdapters, value.contentComponent)

  }
}
