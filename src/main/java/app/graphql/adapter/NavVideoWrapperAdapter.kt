/*
 * Wraps one optional navVideo object in VideoContainer. The nested video is delegated to
 * VideoAdapter4 for both reading and writing.
 */
package app.graphql.adapter

import app.support.ParsingUtils
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.NavVideoDetail
import app.content.VideoContainer
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NavVideoWrapperAdapter : FieldResolver<VideoContainer> {

    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("navVideo")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): VideoContainer {
        // can be null
        var navVideo: NavVideoDetail? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // VideoAdapter4's result is cast to NavVideoDetail?. A JSON null stays null, and a
                // missing key leaves navVideo null as well.
                0 -> navVideo = Adapters.nullable(Adapters.obj(VideoAdapter4, false)).resolveField(reader, customScalarAdapters) as NavVideoDetail?
                else -> break@loop
            }
        }

        return VideoContainer(navVideo)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: VideoContainer) {
        // The navVideo name is written even when the value is null.
        writer.name("navVideo")
        Adapters.nullable(Adapters.obj(VideoAdapter4, false)).emitResult(writer, customScalarAdapters, value.navVideo)
    }
}
