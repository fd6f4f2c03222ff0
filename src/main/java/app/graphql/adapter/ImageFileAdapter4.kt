/*
 * Wraps a single nullable imageFile object, read and written through UrlAdapter, in a
 * ForegroundImage. An object without imageFile gives a ForegroundImage holding null.
 */
package app.graphql.adapter

import app.content.ForegroundImage
import app.content.ImageFile2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ImageFileAdapter4 : FieldResolver<ForegroundImage> {
    val RESPONSE_FIELDS = ParsingUtils.wrapSingleton("imageFile")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ForegroundImage {
        var imageFile: ImageFile2? = null
        loop@ while (true) {
            // Only index 0 is handled, and any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The cast narrows the adapter's result to ImageFile2?, the type of the local that
                // is passed to ForegroundImage.
                0 -> imageFile = Adapters.nullable(Adapters.obj(UrlAdapter, false)).read(reader, customScalarAdapters) as ImageFile2?
                else -> break@loop
            }
        }
        return ForegroundImage(imageFile)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: ForegroundImage) {
        val value2: ForegroundImage = value
        writer.name("imageFile")
        Adapters.nullable(Adapters.obj(UrlAdapter, false)).write(writer, customScalarAdapters, value2.imageFile)
    }
}
