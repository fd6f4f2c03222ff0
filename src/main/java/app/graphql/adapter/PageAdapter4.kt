/*
 * Converts a child product-listing page object to ChildPlp and back. The id is required, while the
 * title, the visual-choice string, a list of category pickers handled by ItemIdAdapter and an
 * image-navigation override handled by UrlAdapter5 are optional. resolveField gathers the keys in
 * any order before building the page, and emitResult writes the five names in a fixed order.
 */
package app.graphql.adapter

import app.content.ChildPlp
import app.content.ProductImageNavOverride
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal object PageAdapter4 : FieldResolver<Any?> {
    /**
     * The JSON key is spelled childPLPsVisualChoice, and its position, index 2, is what routes it
     * into the local childPlpsVisualChoice.
     */
    val fieldNames = listOf("id", "pageTitle", "childPLPsVisualChoice", "categoryPicker", "productImageNavOverride")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var id: String? = null
        // pageTitle, childPlpsVisualChoice and the two nested values stay null when their keys are
        // absent.
        var pageTitle: String? = null
        var childPlpsVisualChoice: String? = null
        var categoryPicker: List<app.content.CategoryPicker6?>? = null
        var productImageNavOverride: ProductImageNavOverride? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // StringAdapter rejects a JSON null here, so a present-but-null id fails
                // rather than reaching missingField.
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> pageTitle = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> childPlpsVisualChoice = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The outer nullable lets the whole categoryPicker key be null, and the inner one
                // allows null items. So [{...}, null] yields two entries with the second null, and
                // [] yields an empty list.
                3 -> categoryPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ItemIdAdapter, false)))).resolveField(reader, customScalarAdapters) as List<app.content.CategoryPicker6?>?
                4 -> productImageNavOverride = Adapters.nullable(Adapters.obj(UrlAdapter5, false)).resolveField(reader, customScalarAdapters) as ProductImageNavOverride?
                else -> break
            }
        }

        // An absent id is sent to missingField together with the reader; together with the
        // StringAdapter branch above, this means a ChildPlp is never built with an id that was
        // missing from the input.
        return ChildPlp(
            id = id ?: missingField(reader, "id"),
            pageTitle = pageTitle,
            childPLPsVisualChoice = childPlpsVisualChoice,
            categoryPicker = categoryPicker,
            productImageNavOverride = productImageNavOverride
        )
    }

    /**
     * The cast throws if value is null or not a ChildPlp.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        value as ChildPlp

        // Names are written in fieldNames order, with childPLPsVisualChoice carrying the JSON
        // spelling rather than the local variable's.
        writer.name("id")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.id)
        writer.name("pageTitle")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.pageTitle)
        writer.name("childPLPsVisualChoice")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.childPLPsVisualChoice)
        writer.name("categoryPicker")
        // Category pickers and the override are written through the same nested adapters used for
        // reading.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ItemIdAdapter, false)))).emitResult(writer, customScalarAdapters, value.categoryPicker)
        writer.name("productImageNavOverride")
        Adapters.nullable(Adapters.obj(UrlAdapter5, false)).emitResult(writer, customScalarAdapters, value.productImageNavOverride)
    }
}
