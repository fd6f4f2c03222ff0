/*
 * Converts a promotion banner with a headline, detail text and an optional disclaimer object into
 * PromotionDisclaimer and back. The disclaimer is delegated to DisclaimerAdapter4.
 */
package app.graphql.adapter

import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import app.content.Disclaimer5
import app.content.PromotionDisclaimer
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PromotionBannerAdapter : FieldResolver<PromotionDisclaimer> {

    /**
     * The key order sets the index that selectName reports and the order emitResult writes in.
     */
    val RESPONSE_KEYS = listOf("promotionHeadline", "detail", "disclaimer")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PromotionDisclaimer {
        var promotionHeadline: String? = null
        var detail: String? = null
        // can be null
        var disclaimer1: Disclaimer5? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> promotionHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> detail = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // The result is cast to Disclaimer5?. The local is named disclaimer1 but is passed
                // as the third constructor argument, which emitResult reads back as
                // value.disclaimer.
                2 -> disclaimer1 =
                    Adapters.nullable(Adapters.obj(DisclaimerAdapter4, false)).resolveField(reader, customScalarAdapters) as Disclaimer5?
                else -> break@loop
            }
        }

        // If the scan ends before a key appears, that field stays null, and a repeated key keeps
        // the last value read.
        return PromotionDisclaimer(promotionHeadline, detail, disclaimer1)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: PromotionDisclaimer) {
        writer.name("promotionHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.promotionHeadline)
        writer.name("detail")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.detail)
        writer.name("disclaimer")
        Adapters.nullable(Adapters.obj(DisclaimerAdapter4, false)).emitResult(writer, customScalarAdapters, value.disclaimer)
    }
}
