/*
 * Wraps a single, possibly null contentComponent into ContentComponentData3 and back, passing the
 * nested value to UnionTypeAdapter.
 */
package app.graphql.adapter

import app.content.ContentComponent2
import app.content.ContentComponentData3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentComponentAdapter2 : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("contentComponent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var contentComponent: ContentComponent2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the other nested adapters in this package, this object is wrapped with
                // obj(true). That reads the whole object into a buffer before UnionTypeAdapter
                // parses it. fromJson and toJson must keep the same wrapper chain so that written
                // output reads back the same way.
                0 -> contentComponent = UnionTypeAdapter
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters) as ContentComponent2?
                else -> break
            }
        }
        return ContentComponentData3(contentComponent = contentComponent)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as ContentComponentData3
        writer.name("contentComponent")
        UnionTypeAdapter
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.contentComponent)
    }
}
