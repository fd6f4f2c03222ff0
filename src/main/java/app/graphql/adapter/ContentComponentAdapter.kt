/*
 * Wraps an optional contentComponent object, read and written through NavigationItemAdapter, in a
 * ContentComponentData2. Reading loops until the reader yields no name from RESPONSE_NAMES, and
 * the field stays null if it never appears. Writing always emits the name, passing null when the
 * value is absent.
 */
package app.graphql.adapter

import app.content.ContentComponent
import app.content.ContentComponentData2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.nullable
import graphql.core.obj

object ContentComponentAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("contentComponent")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var contentComponent: ContentComponent? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> contentComponent = nullable(obj(adapter = NavigationItemAdapter, buffered = true))
                    .resolveField(reader, customScalarAdapters)
                else -> {
                    // Reached once selectName reports no listed name, so an object without
                    // contentComponent still yields ContentComponentData2(null).
                    return ContentComponentData2(contentComponent)
                }
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val contentComponentData2 = value as ContentComponentData2
        writer.name("contentComponent")
        nullable(obj(adapter = NavigationItemAdapter, buffered = true))
            .emitResult(writer, customScalarAdapters, contentComponentData2.contentComponent)
    }
}
