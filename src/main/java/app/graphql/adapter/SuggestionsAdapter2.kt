/*
 * Converts between a JSON object and a Results holding two optional suggestion lists. Product
 * suggestions are read one element at a time through ProductAdapter4, and text suggestions through
 * NamedItemAdapter. emitResult writes both keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.content.TextSearchSuggestion2 as NamedItem6
import app.content.Node
import app.content.Results
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object SuggestionsAdapter2 : FieldResolver<Any> {

    /**
     * Index 0 is productResultSuggestions and index 1 is textSearchSuggestions; the when branches
     * in resolveField rely on this order.
     */
    val FIELD_NAMES = listOf("productResultSuggestions", "textSearchSuggestions")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Results {

        var productResultSuggestions: List<Node?>? = null
        var textSearchSuggestions: List<NamedItem6?>? = null

        // Either list may be absent, null or hold null entries. No check follows the loop, so an
        // empty object gives two null lists.
        while (true) {

            when (reader.selectName(SuggestionsAdapter2.FIELD_NAMES)) {

                0 -> productResultSuggestions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter4, false)))).resolveField(reader, customScalarAdapters) as List<Node?>?
                1 -> textSearchSuggestions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedItemAdapter, false)))).resolveField(reader, customScalarAdapters) as List<app.content.TextSearchSuggestion2?>?
                else -> break

            }
        }
        return Results(productResultSuggestions as List<Any>?, textSearchSuggestions as List<Any>?)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {

        value as Results

        // Both keys are written in every case; a null list goes through the nullable wrapper
        // rather than being skipped.
        writer.name("productResultSuggestions");
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter4, false)))).emitResult(writer, customScalarAdapters, value.productResultSuggestions as List<app.content.ProductResultSuggestion2?>?);

        writer.name("textSearchSuggestions");
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedItemAdapter, false)))).emitResult(writer, customScalarAdapters, value.textSearchSuggestions);

    }

}
