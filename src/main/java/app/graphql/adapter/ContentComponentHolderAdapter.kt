package app.graphql.adapter

import app.content.ContentComponent3
import app.content.ContentComponentData4
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentComponentHolderAdapter : a_2<Any> {

    /**
     * The only field is "contentComponent", at index 0.
     */
    val FIELD_NAMES = ParsingUtils.wrapSingleton("contentComponent")
    override fun D(reader: JsonReader, customScalarAdapters: j_2): Any {
        var component: ContentComponent3? = null

        // Reads fields until the reader reports an index outside FIELD_NAMES
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // ContentComponentAdapter is wrapped with the flag true, unlike the false flag
                // used by the other nested adapters, and then made nullable by Adapters.nullable. The read and
                // write paths must use the same wrapping.
                0 -> component = Adapters.nullable(Adapters.obj(ContentComponentAdapter, true)).D(reader, customScalarAdapters) as ContentComponent3?
                else -> break
            }
        }

        return ContentComponentData4(component)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        val data = value as ContentComponentData4

        writer.name("contentComponent")
        // This must mirror the wrapping used in D so that the written form reads back the same
        // way.
        Adapters.nullable(Adapters.obj(ContentComponentAdapter, true)).i(writer, customScalarAdapters, data.contentComponent)
    }
}
