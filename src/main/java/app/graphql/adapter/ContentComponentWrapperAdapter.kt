/*
 * Reads and writes a ContentDataHolder whose single field, contentComponent, is an object handled
 * by VideoCardWrapperAdapter and may be null. Both directions build the same
 * nullable(obj(VideoCardWrapperAdapter, true)) adapter, so the read and write shapes stay matched.
 */
package app.graphql.adapter

import app.content.ContentComponent4
import app.content.ContentDataHolder
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object ContentComponentWrapperAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("contentComponent")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var contentComponent: ContentComponent4? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> contentComponent = Adapters.nullable(Adapters.obj(VideoCardWrapperAdapter, true)).D(reader, customScalarAdapters) as ContentComponent4?
                else -> break
            }
        }

        return ContentDataHolder(contentComponent)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // The cast throws ClassCastException if anything other than a ContentDataHolder is passed,
        // because the adapter is typed to Any.
        val _value = value as ContentDataHolder
        writer.name("contentComponent")
        Adapters.nullable(Adapters.obj(VideoCardWrapperAdapter, true)).i(writer, customScalarAdapters, _value.contentComponent)
    }
}
