/*
 * Wraps one optional textSearch connection in TextSearchWrapper. ConnectionAdapter handles the
 * nested object in both directions.
 */
package app.graphql.adapter

import app.support.ParsingUtils
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.Connection2
import app.content.TextSearchWrapper
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextSearchWrapperAdapter : FieldResolver<TextSearchWrapper> {

    val RESPONSE_KEYS = ParsingUtils.wrapSingleton("textSearch")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): TextSearchWrapper {
        // can be null
        var textSearch: Connection2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The result is cast to Connection2?. A JSON null or a missing key leaves
                // textSearch null.
                0 -> textSearch = Adapters.nullable(Adapters.obj(ConnectionAdapter, false)).resolveField(reader, customScalarAdapters) as Connection2?
                else -> break@loop
            }
        }

        // The scan stops on any result other than 0, and the wrapper is built from whatever was
        // read.
        return TextSearchWrapper(textSearch)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: TextSearchWrapper) {
        // The name is written even when the connection is null.
        writer.name("textSearch")
        Adapters.nullable(Adapters.obj(ConnectionAdapter, false)).emitResult(writer, customScalarAdapters, value.textSearch)
    }
}
