/*
 * Decodes and encodes the PromotionDetails2 object with fifteen keys. resolveField walks the
 * object once and routes each key by its index in RESPONSE_NAMES to a string adapter or to one of
 * the nested adapters: DisclaimerAdapter2, NavLinkAdapter, PriceAdapter6 and CategoryAdapter9. It
 * then insists on uid and contentTypeID before building the result. emitResult writes every key in
 * the same order as RESPONSE_NAMES, using the same adapter chains as the reading side.
 */
package app.graphql.adapter

import app.content.Disclaimer4
import app.content.Link
import app.content.Price3
import app.content.ProductListPage2Data
import app.content.PromotionDetails2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ProductAdapter7 : FieldResolver<PromotionDetails2> {
    /**
     * Indices 0 to 14 here line up one to one with the branches of the when below, so adding a key
     * means adding both a name here and a branch with the matching index.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeID", "heading", "title", "formHeadline", "promotionHeadline", "type", "detail", "channel", "urgency", "combinedUrgencyChannel", "disclaimer", "link", "price", "productListPage")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): PromotionDetails2 {
        var uid: String? = null
        var contentTypeID: String? = null
        var heading: String? = null
        var title: String? = null
        var formHeadline: String? = null
        var promotionHeadline: String? = null
        var type: String? = null
        var detail: String? = null
        var channel: String? = null
        var urgency: String? = null
        var combinedUrgencyChannel: String? = null
        var disclaimer: Disclaimer4? = null
        var link: Link? = null
        var price: List<Price3?>? = null
        var productListPage: ProductListPage2Data? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // uid and contentTypeID are the only fields read with the non-null StringAdapter,
                // while indices 2 to 10 use the nullable one.
                0 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> contentTypeID = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 -> heading = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> formHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                5 -> promotionHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                6 -> type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                7 -> detail = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                8 -> channel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                9 -> urgency = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                10 -> combinedUrgencyChannel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // Nested objects are read by their own adapters, and the wrapping allows each of
                // them to be null.
                11 -> disclaimer = Adapters.nullable(Adapters.obj(DisclaimerAdapter2, false)).resolveField(reader, customScalarAdapters)
                12 -> link = Adapters.nullable(Adapters.obj(NavLinkAdapter, false)).resolveField(reader, customScalarAdapters)
                // Price is a nullable list whose elements may also be null, and each element is
                // decoded as an object by PriceAdapter6.
                13 -> price = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter6, false)))).resolveField(reader, customScalarAdapters) as List<Price3?>?
                14 -> productListPage = Adapters.nullable(Adapters.obj(CategoryAdapter9, false)).resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing uid or contentTypeID is passed to assertNonNull, and the casts in the
        // constructor call fail if either is still null.
        if (uid == null) assertNonNull(reader, "uid")

        if (contentTypeID == null) assertNonNull(reader, "contentTypeID")

        // All fifteen values are passed positionally in RESPONSE_NAMES order. Eleven of them are
        // String or String?, so moving a parameter in PromotionDetails2 or a name in the list
        // would shift values between fields without a compile error.
        return PromotionDetails2(uid as String, contentTypeID as String, heading, title, formHeadline, promotionHeadline, type, detail, channel, urgency, combinedUrgencyChannel, disclaimer, link, price, productListPage)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: PromotionDetails2) {
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)

        writer.name("contentTypeID")
        // The key keeps the spelling contentTypeID while the property is named contentTypeId.
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeId)

        writer.name("heading")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.heading)

        writer.name("title")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.title)

        writer.name("formHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.formHeadline)

        writer.name("promotionHeadline")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.promotionHeadline)

        writer.name("type")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.type)

        writer.name("detail")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.detail)

        writer.name("channel")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.channel)

        writer.name("urgency")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.urgency)

        writer.name("combinedUrgencyChannel")
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.combinedUrgencyChannel)

        // Object and list keys are written even when the value is null, matching how each nullable
        // adapter chain is read in resolveField.
        writer.name("disclaimer")
        Adapters.nullable(Adapters.obj(DisclaimerAdapter2, false)).emitResult(writer, customScalarAdapters, value.disclaimer)

        writer.name("link")
        Adapters.nullable(Adapters.obj(NavLinkAdapter, false)).emitResult(writer, customScalarAdapters, value.link)

        writer.name("price")
        // This list chain must stay the same as at index 13 in resolveField, so that the elements
        // are written with PriceAdapter6.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter6, false)))).emitResult(writer, customScalarAdapters, value.price)

        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(CategoryAdapter9, false)).emitResult(writer, customScalarAdapters, value.productListPage)
    }
}
