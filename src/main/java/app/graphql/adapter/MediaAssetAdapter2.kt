/*
 * Maps an eight-field text-track object to TextTracks and back. resolveField fills one local per
 * name as the fields arrive. It decodes default as a Boolean and the other seven as strings, and
 * returns the TextTracks once no more known fields remain. emitResult writes the same eight fields
 * in list order. No field is checked for presence, so any absent field reaches TextTracks as null.
 */
package app.graphql.adapter

import app.content.TextTracks
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object MediaAssetAdapter2 : FieldResolver<Any?> {
    /**
     * Positions 0 to 7 here are also the when branch numbers below and the constructor argument
     * order used on return. A change to one must be matched in all three.
     */
    val FIELD_NAMES = listOf("id", "accountId", "src", "label", "status", "mimeType", "default", "kind")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var accountId: String? = null
        var src: String? = null
        var label: String? = null
        var status: String? = null
        var mimeType: String? = null
        var default: Boolean? = null
        var kind: String? = null
        while (true)
            // A repeated field overwrites the earlier value, and returning from inside the when is
            // what ends the while loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                1 -> accountId = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                2 -> src = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                3 -> label = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                4 -> status = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                5 -> mimeType = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                6 -> default = graphql.core.Adapters.BooleanAdapter.decode(reader, customScalarAdapters)
                7 -> kind = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                else ->
                    return TextTracks(id,accountId,src,label,status,mimeType,default,kind)
            }

    }

    /**
     * value must be a TextTracks; any other type fails the cast before any name is written.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as TextTracks){
        writer.name("id")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, id)
        writer.name("accountId")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, accountId)
        writer.name("src")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, src)
        writer.name("label")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, label)
        writer.name("status")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, status)
        writer.name("mimeType")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, mimeType)
        // The JSON name default pairs with index 6 in resolveField and is written with
        // BooleanAdapter, like it is read.
        writer.name("default")
        graphql.core.Adapters.BooleanAdapter.write(writer, customScalarAdapters, default)
        writer.name("kind")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, kind)
        Unit

    }
}
