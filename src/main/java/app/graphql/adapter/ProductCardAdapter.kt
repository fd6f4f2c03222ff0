/*
 * Converts a JSON object to MultiPricePromotion and back. Reading matches keys by their index in
 * RESPONSE_NAMES and parses strings directly. Nested objects go through DisclaimerAdapter3,
 * LinkAdapter, PriceVariantAdapter and CategoryPickerAdapter2. After the loop, the code checks
 * that uid and contentTypeID were found before building the result. Writing emits all fifteen
 * names in the same order and sends nested values to the same adapters.
 */
package app.graphql.adapter

import app.content.Disclaimer22
import app.content.Link2
import app.content.MultiPricePromotion
import app.content.Price32 as Price3
import app.content.ProductListPage3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object ProductCardAdapter : l6.a_2<Any> {
    /**
     * Positions are the when-branch numbers in D, from uid at 0 to productListPage at 14, so
     * adding or moving a name shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("uid", "contentTypeID", "heading", "title", "formHeadline", "promotionHeadline", "type", "detail", "channel", "urgency", "combinedUrgencyChannel", "disclaimer", "link", "price", "productListPage")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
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
        var disclaimer: Disclaimer22? = null
        var link: Link2? = null
        // price is typed List<Price3?>?, so both the list and each entry may be null, and each
        // entry goes through PriceVariantAdapter wrapped in nullable.
        var price: List<Price3?>? = null
        var productListPage: ProductListPage3? = null

        // Each match overwrites its variable, so a repeated key keeps its last value; any result
        // outside 0 to 14 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // uid and contentTypeID use the non-null StringAdapter and are the only required
                // fields. The other nine strings and all four objects are optional.
                0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
                1 -> contentTypeID = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
                2 -> heading = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                3 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                4 -> formHeadline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                5 -> promotionHeadline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                6 -> type = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                7 -> detail = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                8 -> channel = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                9 -> urgency = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                10 -> combinedUrgencyChannel = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                11 -> disclaimer = Adapters.nullable(Adapters.obj(DisclaimerAdapter3, false)).D(reader, customScalarAdapters) as Disclaimer22?
                12 -> link = Adapters.nullable(Adapters.obj(LinkAdapter, false)).D(reader, customScalarAdapters) as Link2?
                13 -> price = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceVariantAdapter, false)))).D(reader, customScalarAdapters) as List<Price3?>?
                14 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPickerAdapter2, false)).D(reader, customScalarAdapters) as ProductListPage3?
                else -> break
            }
        }

        // Each required field still missing after the loop triggers Jf.N4_2.c with the reader and
        // that field's name, and uid is checked before contentTypeID.
        if (uid == null) {
            Jf.N4_2.c(reader, "uid")
        }
        if (contentTypeID == null) {
            Jf.N4_2.c(reader, "contentTypeID")
        }

        // If either required value is still null here, its !! throws NullPointerException.
        // Arguments are positional in RESPONSE_NAMES order and must match MultiPricePromotion's
        // parameters. For example, an object with only uid "u1", contentTypeID "c" and title "T"
        // gives those three values and null for the other twelve.
        return MultiPricePromotion(uid!!, contentTypeID!!, heading, title, formHeadline, promotionHeadline, type, detail, channel, urgency, combinedUrgencyChannel, disclaimer, link, price, productListPage)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        // The cast fails for anything but MultiPricePromotion, because the adapter is typed to
        // Any.
        val _value = value as MultiPricePromotion
        writer.name("uid")
        Adapters.StringAdapter.i(writer, customScalarAdapters, _value.uid)
        writer.name("contentTypeID")
        Adapters.StringAdapter.i(writer, customScalarAdapters, _value.contentTypeID)
        // writer.name runs for all fifteen fields without any condition, so each name is emitted
        // whether or not its value is null.
        writer.name("heading")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.heading)
        writer.name("title")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.title)
        writer.name("formHeadline")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.formHeadline)
        writer.name("promotionHeadline")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.promotionHeadline)
        writer.name("type")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.type)
        writer.name("detail")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.detail)
        writer.name("channel")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.channel)
        writer.name("urgency")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.urgency)
        writer.name("combinedUrgencyChannel")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.combinedUrgencyChannel)
        writer.name("disclaimer")
        Adapters.nullable(Adapters.obj(DisclaimerAdapter3, false)).i(writer, customScalarAdapters, _value.disclaimer)
        writer.name("link")
        Adapters.nullable(Adapters.obj(LinkAdapter, false)).i(writer, customScalarAdapters, _value.link)
        writer.name("price")
        // The write side reuses the read composition for price, so nullable list and entry
        // handling match D.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceVariantAdapter, false)))).i(writer, customScalarAdapters, _value.price)
        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(CategoryPickerAdapter2, false)).i(writer, customScalarAdapters, _value.productListPage)
    }
}
