/*
 * Converts a promotion object to ProductPromotion2 and back. Of its eight fields, price is a
 * nested object handled by FormattedValueAdapter4, alwaysShowCalloutMsg is a Boolean, and the
 * other six go through StringAdapter. resolveField collects the fields in any input order and
 * returns once no more known fields remain, with no presence checks. emitResult writes the eight
 * fields in FIELD_NAMES order through the same adapters.
 */
package app.graphql.adapter

import app.content.Price4
import app.content.ProductPromotion2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PromotionAdapter8 : FieldResolver<Any?> {
    /**
     * The index here is both the when branch number and the ProductPromotion2 argument position,
     * from price at 0 to endDate at 7.
     */
    val FIELD_NAMES = listOf("price", "promotionId", "details", "name", "startDate", "alwaysShowCalloutMsg", "calloutMsg", "endDate")
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var price: Price4? = null
        var promotionId: String? = null
        var details: String? = null
        var name: String? = null
        var startDate: String? = null
        var alwaysShowCalloutMsg: Boolean? = null
        var calloutMsg: String? = null
        var endDate: String? = null
        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                // nullable(obj(...)) allows price to be null. A non-null price object is decoded
                // by FormattedValueAdapter4 into a Price4.
                0 -> price = graphql.core.Adapters.nullable(graphql.core.Adapters.obj(FormattedValueAdapter4, false)).decode(reader, customScalarAdapters)
                1 -> promotionId = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                2 -> details = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                3 -> name = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                // startDate and endDate are read as plain strings. No date parsing, and no check
                // that the start comes before the end, happens here.
                4 -> startDate = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                5 -> alwaysShowCalloutMsg = graphql.core.Adapters.BooleanAdapter.decode(reader, customScalarAdapters)
                6 -> calloutMsg = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                7 -> endDate = graphql.core.Adapters.StringAdapter.decode(reader, customScalarAdapters)
                else ->
                    return ProductPromotion2(price,promotionId,details,name,startDate,alwaysShowCalloutMsg,calloutMsg,endDate)

            }

    }

    /**
     * value must be a ProductPromotion2 or the cast fails before any field is written.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) = with(value as ProductPromotion2){
        writer.name("price")
        // price is written through the same nullable wrapper used for reading, so a null Price4
        // can be emitted.
        graphql.core.Adapters.nullable(graphql.core.Adapters.obj(FormattedValueAdapter4, false)).write(writer, customScalarAdapters, price)
        writer.name("promotionId")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, promotionId)
        writer.name("details")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, details)
        writer.name("name")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, name)
        writer.name("startDate")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, startDate)
        writer.name("alwaysShowCalloutMsg")
        graphql.core.Adapters.BooleanAdapter.write(writer, customScalarAdapters, alwaysShowCalloutMsg)
        writer.name("calloutMsg")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, calloutMsg)
        writer.name("endDate")
        graphql.core.Adapters.StringAdapter.write(writer, customScalarAdapters, endDate)
        Unit

    }
}
