/*
 * Wraps an object with one key, navImage, into Images4. The nested NavImage4 is read and written
 * by UrlAdapter2 through a nullable wrapper.
 */
package app.graphql.adapter

import app.content.Images4
import app.content.NavImage4
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavImageLargeAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("navImage")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navImage: NavImage4? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // When navImage is null or absent, the variable stays null and Images4(null) is
                // returned.
                0 -> navImage = Adapters.nullable(Adapters.obj(UrlAdapter2,
                    false)).resolveField(reader, customScalarAdapters) as NavImage4?
                else -> break
            }
        }
        return Images4(navImage)
    }

    /**
     * Casts the value to Images4 and writes the navImage key even when it is null, using the same
     * wrapper as for reading.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as Images4
        writer.name("navImage")
        Adapters.nullable(Adapters.obj(UrlAdapter2, false)).emitResult(writer, customScalarAdapters, value.navImage)
    }
}
