/*
 * Converts a promotion entry between JSON and Promotion: headings, type, prices, disclaimer,
 * channel and urgency text, several kinds of link and a product list page. fromJson keeps one
 * nullable local per key in RESPONSE_NAMES and fills it by the index selectName returns. Only
 * after the object ends does it check the two required fields. Nested values go to other adapters:
 * prices to PriceValueAdapter, the disclaimer to DisclaimerAdapter5, links to SimpleLinkAdapter,
 * LinkAdapter15 and LinkAdapter16, and the list page to CategoryPageAdapter2. toJson writes all
 * seventeen keys in the list's order, so reading and writing share one field layout.
 */
package app.graphql.adapter

import app.content.ContentLink
import app.content.ExternalLink
import app.content.InternalLink2
import app.content.Disclaimer
import app.content.Msrp
import app.content.ProductListPage
import app.content.Promotion
import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter11 : FieldResolver<Promotion> {
    /**
     * There are seventeen names, and index n here must match branch n in fromJson. This adapter
     * expects the key spelled contentTypeID, whereas LinkAdapter19 and SummaryAdapter list
     * contentTypeId.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "contentTypeID", "heading", "title", "formHeadline",
        "promotionHeadline", "type", "price", "detail", "disclaimer", "channel", "urgency", "internalLink",
        "externalLink", "link", "productListPage", "combinedUrgencyChannel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: ExecutionContext): Promotion {
        var uid: String? = null
        var contentTypeID: String? = null
        var heading: String? = null
        var title: String? = null
        var formHeadline: String? = null
        var promotionHeadline: String? = null
        var type: String? = null
        // price is nullable at two levels: the list itself may be null, and so may each element.
        // For example, [null, {...}] gives a two-element list whose first entry is null.
        var price: List<Msrp?>? = null
        var detail: String? = null
        var disclaimer: Disclaimer? = null
        var channel: String? = null
        var urgency: String? = null
        var internalLink: InternalLink2? = null
        var externalLink: ExternalLink? = null
        var link: ContentLink? = null
        var productListPage: ProductListPage? = null
        var combinedUrgencyChannel: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // uid and contentTypeID use the non-null string adapter, unlike the other fifteen
                // string and object fields.
                0 -> uid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentTypeID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> heading = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> formHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> promotionHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> price = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceValueAdapter, false)))).fromJson(reader, customScalarAdapters) as List<Msrp?>?
                8 -> detail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each of the six nested object fields is wrapped with Adapters.nullable on both
                // read and write. A change to one wrapper must be mirrored in toJson.
                9 -> disclaimer = Adapters.nullable(Adapters.obj(DisclaimerAdapter5, false)).fromJson(reader, customScalarAdapters)
                10 -> channel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> urgency = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> internalLink = Adapters.nullable(Adapters.obj(SimpleLinkAdapter, false)).fromJson(reader, customScalarAdapters)
                13 -> externalLink = Adapters.nullable(Adapters.obj(LinkAdapter15, false)).fromJson(reader, customScalarAdapters)
                14 -> link = Adapters.nullable(Adapters.obj(LinkAdapter16, false)).fromJson(reader, customScalarAdapters) as ContentLink?
                15 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPageAdapter2, false)).fromJson(reader, customScalarAdapters)
                // combinedUrgencyChannel is read as its own key; this code does not build it from
                // channel and urgency.
                16 -> combinedUrgencyChannel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only uid and contentTypeID fall back to AppText.missingField when absent. Every other
        // field, including price and all links, goes into Promotion as read, and is null if its
        // key never appeared.
        return Promotion(
            uid = uid ?: AppText.missingField(reader, "uid"),
            contentTypeID = contentTypeID ?: AppText.missingField(reader, "contentTypeID"),
            heading = heading,
            title = title,
            formHeadline = formHeadline,
            promotionHeadline = promotionHeadline,
            type = type,
            price = price,
            detail = detail,
            disclaimer = disclaimer,
            channel = channel,
            urgency = urgency,
            internalLink = internalLink,
            externalLink = externalLink,
            link = link,
            productListPage = productListPage,
            combinedUrgencyChannel = combinedUrgencyChannel
        )
    }

    /**
     * Uses the same order and the same adapter wrappers as fromJson, including the nullable list
     * of nullable prices. Output read back by fromJson therefore meets the keys in index order 0
     * to 16.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Promotion) {
        writer.name("uid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeID")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.contentTypeID)
        writer.name("heading")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("formHeadline")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.formHeadline)
        writer.name("promotionHeadline")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionHeadline)
        writer.name("type")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("price")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceValueAdapter, false)))).toJson(writer, customScalarAdapters, value.price)
        writer.name("detail")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.detail)
        writer.name("disclaimer")
        Adapters.nullable(Adapters.obj(DisclaimerAdapter5, false)).toJson(writer, customScalarAdapters, value.disclaimer)
        writer.name("channel")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)
        writer.name("urgency")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.urgency)
        writer.name("internalLink")
        Adapters.nullable(Adapters.obj(SimpleLinkAdapter, false)).toJson(writer, customScalarAdapters, value.internalLink)
        writer.name("externalLink")
        Adapters.nullable(Adapters.obj(LinkAdapter15, false)).toJson(writer, customScalarAdapters, value.externalLink)
        writer.name("link")
        Adapters.nullable(Adapters.obj(LinkAdapter16, false)).toJson(writer, customScalarAdapters, value.link)
        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(CategoryPageAdapter2, false)).toJson(writer, customScalarAdapters, value.productListPage)
        writer.name("combinedUrgencyChannel")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.combinedUrgencyChannel)
    }
}
