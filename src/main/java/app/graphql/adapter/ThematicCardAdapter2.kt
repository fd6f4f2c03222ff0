/*
 * Converts a thematic card to ThematicCard and back. The three text fields use StringAdapter.
 * thematicCardLink and productListPage are optional nested objects, handled by InternalLinkAdapter
 * and CategoryPageAdapter. resolveField accepts the fields in any order and returns once no known
 * fields remain, with no presence checks. emitResult writes all five fields in FIELD_NAMES order
 * through the same adapters.
 */
package app.graphql.adapter

import app.content.ProductListPage14
import app.content.ThematicCard
import app.content.ThematicCardLink
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ThematicCardAdapter2 : FieldResolver<Any?> {
    /**
     * Index i is branch i in resolveField and argument i of ThematicCard; for example,
     * thematicCardLink is 3 in all three places.
     */
    val FIELD_NAMES = listOf("thematicCardHeadline", "thematicCardBody", "thematicCardEyebrow", "thematicCardLink", "productListPage")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var thematicCardHeadline: String? = null
        var thematicCardBody: String? = null
        var thematicCardEyebrow: String? = null
        var thematicCardLink: ThematicCardLink? = null
        var productListPage: ProductListPage14? = null
        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                0 -> thematicCardHeadline = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                1 -> thematicCardBody = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                2 -> thematicCardEyebrow = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                // The nullable wrapper lets the link be null. Otherwise InternalLinkAdapter reads
                // the nested object into a ThematicCardLink.
                3 -> thematicCardLink = graphql.core.Adapters.nullable(graphql.core.Adapters.obj(InternalLinkAdapter, false)).decode(reader, customScalarAdapters)
                // productListPage follows the same pattern with CategoryPageAdapter, giving a
                // ProductListPage14 or null.
                4 -> productListPage = graphql.core.Adapters.nullable(graphql.core.Adapters.obj(CategoryPageAdapter, false)).decode(reader, customScalarAdapters)
                else ->
                    return ThematicCard(thematicCardHeadline,thematicCardBody,thematicCardEyebrow,thematicCardLink,productListPage)
            }

    }

    /**
     * value must be a ThematicCard or the cast fails before any field is written.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as ThematicCard){
        writer.name("thematicCardHeadline")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, thematicCardHeadline)
        writer.name("thematicCardBody")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, thematicCardBody)
        writer.name("thematicCardEyebrow")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, thematicCardEyebrow)
        writer.name("thematicCardLink")
        // Nested objects are written with the same wrapped adapters used for reading, so the
        // output nesting matches the input.
        graphql.core.Adapters.nullable(graphql.core.Adapters.obj(InternalLinkAdapter, false)).write(writer, customScalarAdapters, thematicCardLink)
        writer.name("productListPage")
        graphql.core.Adapters.nullable(graphql.core.Adapters.obj(CategoryPageAdapter, false)).write(writer, customScalarAdapters, productListPage)
        Unit
    }
}
