/*
 * Wraps an object with one key, navImage, into NavImage. The nested NavImage1 is read and written
 * by UrlAdapter4 through a nullable wrapper.
 */
package app.graphql.adapter

import app.content.NavImage
import app.content.NavImage1
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavImageAdapter2 : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("navImage")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navImage: NavImage1? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // When navImage is null or absent, the variable stays null and NavImage(null) is
                // returned.
                0 -> navImage = Adapters.nullable(Adapters.obj(UrlAdapter4,
                    false)).resolveField(reader, customScalarAdapters) as NavImage1?
                else -> break
            }
        }
        return NavImage(navImage)
    }

    /**
     * Casts the value to NavImage and writes the navImage key even when it is null, using the same
     * wrapper as for reading.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as NavImage
        writer.name("navImage")
        Adapters.nullable(Adapters.obj(UrlAdapter4, false)).emitResult(writer, customScalarAdapters, value.navImage)
    }
}
