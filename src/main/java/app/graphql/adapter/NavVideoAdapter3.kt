/*
 * Wraps a single optional navVideo object into Videos3, with VideoAdapter5 handling the inner
 * object for both reading and writing.
 */
package app.graphql.adapter

import app.content.NavVideo3
import app.content.Videos3
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

public object NavVideoAdapter3 : FieldResolver<Videos3> {
    private val FIELD_NAMES: List<String> = ParsingUtils.wrapSingleton("navVideo")

    public override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
        Videos3 {
          var _navVideo: NavVideo3? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // A missing navVideo keeps its initial null. A present one goes through the nullable
              // wrapper and VideoAdapter5, and the cast narrows the result to NavVideo3?.
              0 -> _navVideo =
                  Adapters.nullable(Adapters.obj(VideoAdapter5, false)).resolveField(
                  reader, customScalarAdapters) as NavVideo3?
              else -> break@loop
            }
          }
          return Videos3(
            navVideo = _navVideo
          )
        }

    public override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        `value`: Videos3
    ) {
        // The name is written in every case, so the output carries navVideo even when the value is
        // null.
        writer.name("navVideo")
        Adapters.nullable(Adapters.obj(VideoAdapter5, false)).emitResult(writer,
            customScalarAdapters, value.navVideo)
    }
}
