/*
 * Wraps an object with one key, navImage, into NavImageHolder2. The nested NavImage5 is read and
 * written by UrlAdapter3 through a nullable wrapper.
 */
package app.graphql.adapter

import app.content.NavImage5
import app.content.NavImageHolder2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavImageOptionalAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("navImage")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navImage: NavImage5? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // When navImage is null or absent, the variable stays null and
                // NavImageHolder2(null) is returned.
                0 -> navImage = Adapters.nullable(Adapters.obj(
                    UrlAdapter3, false)).resolveField(reader, customScalarAdapters) as NavImage5?
                else -> break
            }
        }
        return NavImageHolder2(navImage)
    }

    /**
     * Casts the value to NavImageHolder2 and writes the navImage key even when it is null, using
     * the same wrapper as for reading.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as NavImageHolder2
        writer.name("navImage")
        Adapters.nullable(Adapters.obj(UrlAdapter3, false)).emitResult(writer, customScalarAdapters, value.navImage)
    }
}
