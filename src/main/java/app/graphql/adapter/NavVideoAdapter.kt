/*
 * Reads and writes an object with a single optional navVideo field, whose nested object
 * VideoInfoAdapter handles. resolveField reads while selectName returns index 0 and returns
 * Videos2 as soon as it does not. emitResult always writes the navVideo name followed by the
 * nullable value.
 */
package app.graphql.adapter

import app.content.NavVideo2
import app.content.Videos2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavVideoAdapter : FieldResolver<Videos2> {
  val RESPONSE_NAMES = ParsingUtils.wrapSingleton("navVideo")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Videos2 {
    var navVideo: NavVideo2? = null
    // A missing navVideo leaves the value null; if it repeats, the last value read is kept.
    while (
      reader.selectName(RESPONSE_NAMES) == 0) {
      navVideo =
        Adapters.nullable(
            Adapters.obj(
              VideoInfoAdapter,
              false,
            )
          )
          .resolveField(
            reader,
            customScalarAdapters,
          )
    }
    return Videos2(
      navVideo = navVideo
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Videos2,
  ) {
    // Uses the same nullable VideoInfoAdapter chain as the read loop.
    writer.name("navVideo")
    Adapters.nullable(
        Adapters.obj(
          VideoInfoAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.navVideo,
      )
  }
}
