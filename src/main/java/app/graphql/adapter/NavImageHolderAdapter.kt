/*
 * Wraps an object with one key, navImage, into NavImageHolder1. The nested NavImageUrl is read and
 * written by UrlHolderAdapter through a nullable wrapper.
 */
package app.graphql.adapter

import app.content.NavImageHolder1
import app.content.NavImageUrl
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavImageHolderAdapter : FieldResolver<Any> {
    val RESPONSE_KEYS: List<String> = ParsingUtils.wrapSingleton("navImage")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navImage: NavImageUrl? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // When navImage is null or absent, the variable stays null and
                // NavImageHolder1(null) is returned.
                0 -> navImage = Adapters.nullable(Adapters.obj(
                    UrlHolderAdapter, false)).resolveField(reader, customScalarAdapters) as NavImageUrl?
                else -> break
            }
        }
        return NavImageHolder1(navImage)
    }

    /**
     * Casts the value to NavImageHolder1 and writes the navImage key even when it is null, using
     * the same wrapper as for reading.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val value = value as NavImageHolder1
        writer.name("navImage")
        Adapters.nullable(Adapters.obj(UrlHolderAdapter, false)).emitResult(writer, customScalarAdapters, value.navImage)
    }
}
