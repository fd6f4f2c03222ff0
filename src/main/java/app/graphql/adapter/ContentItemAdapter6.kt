/*
 * Turns a promotion content object into a MultiPricePromotion2 and writes it back out under the
 * same seventeen keys. resolveField gathers string fields, a nullable price list and five nullable
 * nested objects into locals. It requires only uid and contentTypeID, then assembles the result.
 * emitResult names every property, including null ones, in RESPONSE_NAMES order. Each nested
 * object has its own adapter (PriceAdapter12, DisclaimerAdapter, LinkAdapter10, LinkAdapter8,
 * LinkAdapter14, PageAdapter7), and reading and writing use the same one for each key.
 */
package app.graphql.adapter


import app.content.Price7 as Price2
import app.content.Disclaimer2
import app.content.ExternalLink2 as ExternalLinkOne
import app.content.InternalLink3
import app.content.Link12
import app.content.MultiPricePromotion2
import app.content.ProductListPage23
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ContentItemAdapter6 : FieldResolver<MultiPricePromotion2> {
    /**
     * A key's index is the branch number it matches in resolveField. The JSON key is
     * "contentTypeID" while the local is contentTypeId, so the missingField check and the writer
     * use the JSON spelling.
     */
    val RESPONSE_NAMES = listOf(
        "uid",
        "contentTypeID",
        "heading",
        "title",
        "formHeadline",
        "promotionHeadline",
        "type",
        "detail",
        "channel",
        "urgency",
        "combinedUrgencyChannel",
        "price",
        "disclaimer",
        "internalLink",
        "externalLink",
        "link",
        "productListPage"
    )

    /**
     * The reader must already be inside the object. selectName skips keys not listed, and a
     * repeated key overwrites the value read earlier.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): MultiPricePromotion2 {
        var uid: String? = null
        var contentTypeId: String? = null
        var heading: String? = null
        var title: String? = null
        var formHeadline: String? = null
        var promotionHeadline: String? = null
        var type: String? = null
        var detail: String? = null
        var channel: String? = null
        var urgency: String? = null
        var combinedUrgencyChannel: String? = null
        var price: List<Price2?>? = null
        var disclaimer: Disclaimer2? = null
        var internalLink: InternalLink3? = null
        var externalLink: ExternalLinkOne? = null
        var link: Link12? = null
        var productListPage: ProductListPage23? = null
        reader@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                // contentTypeID, like uid, is read with the non-null StringAdapter, while the nine
                // text fields that follow use NullableStringAdapter.
                1 -> contentTypeId = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                2 -> heading = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> formHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                5 -> promotionHeadline = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                6 -> type = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                7 -> detail = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                8 -> channel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                9 -> urgency = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                10 -> combinedUrgencyChannel = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                // price is a nullable list with nullable items. "price": null gives null, and
                // "price": [null, {...}] gives a two-item list whose first item is null and whose
                // second comes from PriceAdapter12.
                11 -> price = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter12)))).resolveField(reader, customScalarAdapters)
                // Each nested object is read as nullable wrapping obj: a JSON null gives null,
                // otherwise the inner adapter must yield a value.
                12 -> disclaimer = Adapters.nullable(Adapters.obj(DisclaimerAdapter)).resolveField(reader, customScalarAdapters)
                // The casts narrow the adapters' results to the local types. LinkAdapter10,
                // LinkAdapter8 and PageAdapter7 must return InternalLink3, ExternalLink2 and
                // ProductListPage23, or null, or the cast throws at runtime.
                13 -> internalLink = Adapters.nullable(Adapters.obj(LinkAdapter10)).resolveField(reader, customScalarAdapters) as InternalLink3?
                14 -> externalLink = Adapters.nullable(Adapters.obj(LinkAdapter8)).resolveField(reader, customScalarAdapters) as app.content.ExternalLink2?
                15 -> link = Adapters.nullable(Adapters.obj(LinkAdapter14)).resolveField(reader, customScalarAdapters)
                16 -> productListPage = Adapters.nullable(Adapters.obj(PageAdapter7)).resolveField(reader, customScalarAdapters) as ProductListPage23?
                else -> break@reader
            }
        }
        // Only uid and contentTypeID are checked; every other field may be missing and then stays
        // null in the result. If missingField returns normally, the String casts below fail on
        // null.
        if (uid == null) {
            missingField(reader, "uid")
        }
        if (contentTypeId == null) {
            missingField(reader, "contentTypeID")
        }
        // price is cast from List<Price2?> to List<Any>? for the constructor; a cast passes the
        // same list object through.
        return MultiPricePromotion2(
            uid = uid as String,
            contentTypeID = contentTypeId as String,
            heading = heading,
            title = title,
            formHeadline = formHeadline,
            promotionHeadline = promotionHeadline,
            type = type,
            detail = detail,
            channel = channel,
            urgency = urgency,
            combinedUrgencyChannel = combinedUrgencyChannel,
            price = price as List<Any>?,
            disclaimer = disclaimer,
            internalLink = internalLink,
            externalLink = externalLink,
            link = link,
            productListPage = productListPage
        )
    }

    /**
     * Writes names and values without opening an object, so the caller must have begun one. For a
     * promotion with only uid and contentTypeID set, the fifteen other keys are still named.
     */
    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: MultiPricePromotion2) {
        writer.name("uid")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeID")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeID)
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
        writer.name("price")
        // The price list is cast back to List<Price7?>? so PriceAdapter12 can write each item.
        // Price2 is only an import alias of Price7, so both names refer to the same class.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter12)))).emitResult(writer, customScalarAdapters, value.price as List<app.content.Price7?>?)
        writer.name("disclaimer")
        Adapters.nullable(Adapters.obj(DisclaimerAdapter)).emitResult(writer, customScalarAdapters, value.disclaimer)
        writer.name("internalLink")
        Adapters.nullable(Adapters.obj(LinkAdapter10)).emitResult(writer, customScalarAdapters, value.internalLink)
        writer.name("externalLink")
        Adapters.nullable(Adapters.obj(LinkAdapter8)).emitResult(writer, customScalarAdapters, value.externalLink)
        writer.name("link")
        Adapters.nullable(Adapters.obj(LinkAdapter14)).emitResult(writer, customScalarAdapters, value.link)
        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(PageAdapter7)).emitResult(writer, customScalarAdapters, value.productListPage)
    }
}
