/*
 * Wraps an optional navVideo object for Videos1, delegating the inner object to VideoInfoAdapter2
 * on both write and read.
 */
package app.graphql.adapter

import app.content.NavVideo1
import app.content.Videos1
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavVideoAdapter2 : FieldResolver<Any?> {
  val fieldNames = ParsingUtils.wrapSingleton("navVideo")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // The cast throws if value is null or not a Videos1.
    val action = value as Videos1
    writer.name("navVideo")
    Adapters.nullable(Adapters.obj(VideoInfoAdapter2, false))
      .emitResult(writer, customScalarAdapters, action.navVideo)
  }

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Videos1 {
    var navVideo: NavVideo1? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The nested result is cast to NavVideo1?; if navVideo never appears, the field stays null
        // instead of being reported missing.
        0 -> navVideo = Adapters.nullable(Adapters.obj(VideoInfoAdapter2, false))
          .resolveField(reader, customScalarAdapters) as NavVideo1?
        else -> {
          return Videos1(
            navVideo = navVideo
          )
        }
      }
    }
  }
}
