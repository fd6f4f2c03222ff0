/*
 * Reads and writes a pair of optional video slots: plpHeaderVideo through VideoAdapter3 and
 * navVideo through VideoAdapter2, each wrapped in Adapters.nullable and Adapters.obj. Either key
 * may be missing, which leaves that slot null in Videos.
 */
package app.graphql.adapter

import app.content.PlpHeaderVideo
import app.content.NavVideo
import app.content.Videos
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoSlotsAdapter : FieldResolver<Videos> {
  val RESPONSE_KEYS: List<String> =
    listOf(
      "plpHeaderVideo",
      "navVideo"
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Videos {
    var plpHeaderVideo: PlpHeaderVideo? = null
    var navVideo: NavVideo? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> plpHeaderVideo = Adapters.nullable(Adapters.obj(VideoAdapter3, false)).resolveField(reader, customScalarAdapters)
        // The VideoAdapter2 result is cast to NavVideo? to fit the Videos field, while
        // plpHeaderVideo needs no cast.
        1 -> navVideo = Adapters.nullable(Adapters.obj(VideoAdapter2, false)).resolveField(reader, customScalarAdapters) as NavVideo?
        else -> break
      }
    }
    return Videos(
      plpHeaderVideo = plpHeaderVideo,
      navVideo = navVideo
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Videos
  ) {
    // Both names are written even when their values are null, with plpHeaderVideo first.
    writer.name("plpHeaderVideo")
    Adapters.nullable(Adapters.obj(VideoAdapter3, false)).emitResult(writer, customScalarAdapters, value.plpHeaderVideo)

    writer.name("navVideo")
    Adapters.nullable(Adapters.obj(VideoAdapter2, false)).emitResult(writer, customScalarAdapters, value.navVideo)
  }
}
