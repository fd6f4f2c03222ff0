/*
 * Converts a page reference with id, name, pageTitle and pageUrl to SubCategory3 and back.
 * resolveField requires only id, which it decodes with StringAdapter and checks after the loop.
 * The other three fields are decoded with NullableStringAdapter. emitResult writes all four fields
 * in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.SubCategory3
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NamedPageAdapter2 : FieldResolver<Any?> {
    val FIELD_NAMES = listOf("id", "name", "pageTitle", "pageUrl")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        var name: String? = null
        var pageTitle: String? = null
        var pageUrl: String? = null
        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                // id is the one required field. It is decoded with StringAdapter and checked once
                // the loop ends.
                0 -> id = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                1 -> name = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                2 -> pageTitle = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                3 -> pageUrl = graphql.core.Adapters.NullableStringAdapter.decode(reader, customScalarAdapters)
                else ->
                    break
            }
        // A missing id, for example in an object with only name and pageUrl, is passed to
        // AppText.missingField. Absent optional fields stay null without any check.
        if (id == null) AppText.missingField(reader, "id")
        return SubCategory3(id, name, pageTitle, pageUrl)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as SubCategory3) {
        writer.name("id")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, id)
        writer.name("name")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, name)
        writer.name("pageTitle")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, pageTitle)
        writer.name("pageUrl")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, pageUrl)
        Unit
    }
}
