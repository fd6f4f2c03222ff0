/*
 * Wraps the single optional contentComponent field in a ContentComponentData5 and hands the
 * field's own content to BlockAdapter on both read and write.
 */
package app.graphql.adapter

import app.content.ContentComponent5
import app.content.ContentComponentData5
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Adapter for [ContentComponentData5], which holds the `contentComponent` field.
 *
 * @see FieldResolver
 */
object ContentComponentAdapter5 : FieldResolver<Any> {


    val FIELD_NAMES = ParsingUtils.wrapSingleton("contentComponent");

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ContentComponentData5 {

        var contentComponent: ContentComponent5? = null

        // Runs while the current key is contentComponent, which is index 0 of the one-name list.
        // The first other result stops the loop, and a missing key leaves the value null.
        while (reader.selectName(ContentComponentAdapter5.FIELD_NAMES) == 0) {
            contentComponent = Adapters.nullable(Adapters.obj(BlockAdapter, true)).resolveField(reader, customScalarAdapters)
        }

        return ContentComponentData5(contentComponent)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        value as ContentComponentData5
        // The key is written even when the value is null; the nullable wrapper handles the null
        // value.
        writer.name("contentComponent");
        Adapters.nullable(Adapters.obj(BlockAdapter, true)).emitResult(writer, customScalarAdapters, value.contentComponent);
    }
}
