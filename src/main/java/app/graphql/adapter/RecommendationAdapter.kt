/*
 * Adapter between JSON and RecommendationPersonalization. The object has a required requestId,
 * optional rendavoId, url, pageType and productId strings, a list of recommendations and a
 * custom-variables string. fromJson gathers the seven fields of an already opened object into
 * locals and then builds the result, handing each recommendation entry to ActionAdapter, the
 * adapter for the type imported here as Action. toJson writes every name back in FIELD_NAMES
 * order.
 */
package app.graphql.adapter

import app.content.Recommendation as Action
import app.content.RecommendationPersonalization
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters

internal object RecommendationAdapter : Adapter<RecommendationPersonalization> {
    /**
     * Positions in this list are the branch numbers in fromJson, so renaming or reordering here
     * must be matched there.
     */
    private val FIELD_NAMES: List<String> = listOf("requestId", "rendavoId", "url", "pageType",
        "productId", "recommendation", "personalizationCustomVariables")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationPersonalization {
        var requestId: String? = null
        var rendavoId: String? = null
        var url: String? = null
        var pageType: String? = null
        var productId: String? = null
        var recommendation: List<Action?>? = null
        var personalizationCustomVariables: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // requestId is read with the non-null string adapter because it is the one
                // required field.
                0 -> requestId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> rendavoId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> pageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> productId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // recommendation may be null as a whole, and it may also hold null entries, which
                // are kept in place.
                5 -> recommendation = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ActionAdapter, false)))).fromJson(reader, customScalarAdapters) as List<app.content.Recommendation?>?
                6 -> personalizationCustomVariables = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If requestId never appeared, checkNotNull throws IllegalStateException with the
        // missing-field message. For example {"url":"/p","recommendation":[]} fails, whereas
        // {"requestId":"r1"} gives an object with requestId "r1" and the other six properties
        // null.
        return RecommendationPersonalization(checkNotNull(requestId) { AppText.missingField(reader, "requestId") }, rendavoId, url,
            pageType, productId, recommendation, personalizationCustomVariables)
    }

    /**
     * Each of the seven names is written on every call, and a null optional value is passed to its
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationPersonalization) {
        writer.name("requestId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        writer.name("rendavoId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.rendavoId)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("pageType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageType)
        writer.name("productId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
        writer.name("recommendation")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ActionAdapter, false)))).toJson(writer, customScalarAdapters, value.recommendation)
        writer.name("personalizationCustomVariables")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalizationCustomVariables)
    }
}
