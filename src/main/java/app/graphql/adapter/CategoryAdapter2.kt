/*
 * Converts between the JSON object for a category and ParentCategory2. emitResult writes five
 * named fields from an existing value, and resolveField collects them into local variables before
 * building a new value. RESPONSE_NAMES ties the two directions together, because the position of
 * each key in that list is the branch number resolveField matches.
 */
package app.graphql.adapter

import app.content.ParentCategory2
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object CategoryAdapter2 : FieldResolver<Any> {
    override fun emitResult(writer: JsonWriter, scalars: ExecutionContext, value: Any) {
        val currencyPayload = value as ParentCategory2
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, scalars, currencyPayload.id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.name)
        writer.name("description")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.description)
        writer.name("subCategoryLevel")
        Adapters.IntAdapter.emitResult(writer, scalars, currencyPayload.subCategoryLevel)
        writer.name("parentCategoryId")
        Adapters.NullableStringAdapter.emitResult(writer, scalars, currencyPayload.parentCategoryId)
    }

    /**
     * Order matters here: moving or inserting a name without renumbering the branches in
     * resolveField would send values to the wrong variables.
     */
    internal val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "description",
        "subCategoryLevel",
        "parentCategoryId",
    )

    /**
     * Works inside an object the reader is already in, and calls no beginObject or endObject
     * itself. Each matched key overwrites its local, so a repeated key keeps its last value.
     */
    override fun resolveField(reader: JsonReader, scalars: ExecutionContext): Any {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var subCategoryLevel: Int? = null
        var parentCategoryId: String? = null

        while (true) {
            // Any result outside 0..4 ends the loop and builds the value. Only id is required, and
            // a missing or null id is passed to AppText.missingField with its JSON name.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, scalars) as String?
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                2 -> description = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                3 -> subCategoryLevel = Adapters.NullableIntAdapter.resolveField(reader, scalars) as Int?
                4 -> parentCategoryId = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                else -> return ParentCategory2(
                    id = id ?: AppText.missingField(reader, "id"),
                    name = name,
                    description = description,
                    subCategoryLevel = subCategoryLevel,
                    parentCategoryId = parentCategoryId,
                )
            }
        }
    }
}
