/*
 * Maps an object holding one optional navImage to a ForegroundImageHolder, reading and writing the
 * nested image through PageUrlAdapter2. The loop runs only while selectName returns 0. A missing
 * field therefore leaves navImage null, and a repeated one keeps the last value.
 */
package app.graphql.adapter

import app.content.ForegroundImageHolder
import app.content.NavImage6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.nullable
import graphql.core.obj

object NavImageAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("navImage")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navImage: NavImage6? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The nested result is cast to NavImage6? to fit the local.
            navImage = nullable(obj(adapter = PageUrlAdapter2)).resolveField(reader, customScalarAdapters) as NavImage6?
        }
        return ForegroundImageHolder(navImage)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val foregroundImageHolder = value as ForegroundImageHolder
        writer.name("navImage")
        nullable(obj(adapter = PageUrlAdapter2)).emitResult(writer, customScalarAdapters, foregroundImageHolder.navImage)
    }
}
