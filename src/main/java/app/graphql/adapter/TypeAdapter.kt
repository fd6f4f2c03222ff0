/*
 * Reads an object with a single type string into BackgroundImage2 and writes the same single key
 * back.
 */
package app.graphql.adapter

import app.content.BackgroundImage2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object TypeAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("type")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var type: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // If type is absent, the loop exits with type null and BackgroundImage2(null) is
                // returned; no error is raised.
                0 -> type = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        return BackgroundImage2(type)
    }

    /**
     * A value of any other class fails the cast with ClassCastException.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as BackgroundImage2
        writer.name("type")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.type)
    }
}
