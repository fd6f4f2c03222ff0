/*
 * Converts a category group with a required Id, an optional name and an optional list of child
 * entries into Group and back. Each child is delegated to IdNameAdapter2.
 */
package app.graphql.adapter

import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.Group
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter11 : FieldResolver<Group> {

    val RESPONSE_KEYS = listOf("Id", "name", "children")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Group {
        var id: String? = null
        var name: String? = null
        var children: List<Any?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Both the list and each entry may be null, so a list with a null entry keeps that
                // null in place.
                2 -> children =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdNameAdapter2, false)))).resolveField(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If Id never appeared, its value comes from AppText.missingField, given the reader and
        // the key name. name and children simply stay null.
        return Group(Id = id ?: AppText.missingField(reader, "Id"), name = name, children = children)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Group) {
        writer.name("Id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.Id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name)
        writer.name("children")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdNameAdapter2, false)))).emitResult(writer, customScalarAdapters, value.children)
    }
}
