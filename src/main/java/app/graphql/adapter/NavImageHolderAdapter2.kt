/*
 * Wraps an optional navImage object in ForegroundImageWrapper. Both directions hand the nested
 * object to DeliveryOptionsConfig, the local alias of LinkUrlAdapter. That adapter is wrapped as
 * nullable, so a null navImage is accepted both ways.
 */
package app.graphql.adapter

import app.content.ForegroundImageWrapper
import app.content.NavImage7
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.LinkUrlAdapter as DeliveryOptionsConfig

object NavImageHolderAdapter2 : FieldResolver<Any?> {
    val FIELD_NAMES = ParsingUtils.wrapSingleton("navImage")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var navImage: NavImage7? = null
        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                // If navImage is absent, the loop still ends and ForegroundImageWrapper receives
                // null; there is no missing-field check.
                0 -> navImage = graphql.core.Adapters.nullable(graphql.core.Adapters.obj(DeliveryOptionsConfig, false)).decode(reader, customScalarAdapters)
                else ->
                    return ForegroundImageWrapper(navImage)
            }

    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as ForegroundImageWrapper){
        writer.name("navImage")
        graphql.core.Adapters.nullable(graphql.core.Adapters.obj(DeliveryOptionsConfig, false)).write(writer, customScalarAdapters, navImage)
        Unit
    }
}
