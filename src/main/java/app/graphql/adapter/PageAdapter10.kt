/*
 * Reads and writes SubCategory2, whose id is required while name, pageTitle and pageUrl may be
 * null. resolveField collects values by their index in FIELD_NAMES until no listed name remains,
 * then builds the object. emitResult writes the same four fields back in list order.
 */
package app.graphql.adapter

import app.content.SubCategory2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PageAdapter10 : FieldResolver<Any> {
    /**
     * Branch 0 in resolveField is id and branch 3 is pageUrl, so the positions here and the branch
     * numbers have to match.
     */
    val FIELD_NAMES =
        listOf(
            "id",
            "name",
            "pageTitle",
            "pageUrl",
        )

    override fun resolveField(
        reader: JsonReader,
        customScalarAdapters: ExecutionContext,
    ): SubCategory2 {
        // Each local starts as null. The three nullable fields pass that null on, while id is
        // checked when the object is built.
        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null

        while (true) {
            // For {"name":"Tops","id":"c1"} the matches are 1 then 0, yielding id c1, name Tops
            // and null page fields.
            when (reader.selectName(FIELD_NAMES)) {
                // id is read with StringAdapter, both here and on the write side.
                0 ->
                    id =
                        Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 ->
                    name =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 ->
                    pageTitle =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 ->
                    pageUrl =
                        Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else ->
                    return SubCategory2(
                        id = id ?: ParsingUtils.missingField(reader, "id"),
                        name = name,
                        pageTitle = pageTitle,
                        pageUrl = pageUrl,
                    )
            }
        }
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Any,
    ) {
        // A value of another type makes this cast throw ClassCastException.
        val result = value as SubCategory2

        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, result.id)
        writer.name("name")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.name)
        writer.name("pageTitle")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.pageTitle)
        writer.name("pageUrl")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, result.pageUrl)
    }
}
