/*
 * Converts an object that holds only an id to IdNode and back. resolveField reads the single
 * field, passes a missing id to AppText.missingField, then builds IdNode. emitResult writes the id
 * back.
 */
package app.graphql.adapter

import app.content.IdNode
import app.support.AppText
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object IdOnlyAdapter4 : FieldResolver<Any?> {
    /**
     * The list has a single entry, so 0 is the only index that matches a field.
     */
    val FIELD_NAMES = ParsingUtils.wrapSingleton("id")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null

        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                // Uses StringAdapter: the field is a GraphQL ID.
                0 -> id = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                else -> break;
            }


        // An id that never appeared, for example with an input of {}, is still null here and is
        // reported by name before IdNode is built.
        if (id == null) AppText.missingField(reader, "id")
        return IdNode(id)
    }


    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as IdNode) {
        writer.name("id")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, id)
        Unit
    }
}
