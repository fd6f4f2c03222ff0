/*
 * Turns a promotion JSON object into Promotion5 and back. The read loop matches seventeen keys in
 * any order. It reads strings directly and hands the prices, the disclaimer, the three link kinds
 * and the product list page to their own adapters, each wrapped so a JSON null is accepted. Only
 * uid and contentTypeID are required, and once the object ends a missing one is reported through
 * AppText.missingField before the read aborts. The write side emits every key in list order,
 * sending nested objects through the same adapters.
 */
package app.graphql.adapter

import app.content.Disclaimer3
import app.content.ExternalLink2
import app.content.InternalLinkAlt
import app.content.Link9
import app.content.Price4
import app.content.ProductListPage7
import app.content.Promotion5
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object ContentItemAdapter7: a_2<Promotion5> {
  /**
   * selectName returns a position in this list and the when branches in D are keyed by it, so
   * inserting or reordering a name shifts every later index. For example, a new name placed before
   * "price" would move price to index 8 and send its data to the detail branch.
   */
  val RESPONSE_NAMES = listOf<String>(
    "uid",
    "contentTypeID",
    "heading",
    "title",
    "formHeadline",
    "promotionHeadline",
    "type",
    "price",
    "detail",
    "disclaimer",
    "channel",
    "urgency",
    "combinedUrgencyChannel",
    "internalLink",
    "externalLink",
    "link",
    "productListPage"
  )

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Promotion5 {
    // Every field starts null, so a key absent from the response leaves it null; the two required
    // fields are checked after the loop.
    var uid_: String? = null
    var contentTypeID_: String? = null
    var heading_: String? = null
    var title_: String? = null
    var formHeadline_: String? = null
    var promotionHeadline_: String? = null
    var type_: String? = null
    var price_: List<Price4?>? = null
    var detail_: String? = null
    var disclaimer_: Disclaimer3? = null
    var channel_: String? = null
    var urgency_: String? = null
    var combinedUrgencyChannel_: String? = null
    var internalLink_: InternalLinkAlt? = null
    var externalLink_: ExternalLink2? = null
    var link_: Link9? = null
    var productListPage_: ProductListPage7? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // uid and contentTypeID are read with StringAdapter rather than the nullable variant used
        // for the other strings; an absent key is caught after the loop.
        0 -> uid_ = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> contentTypeID_ = Adapters.StringAdapter.D(reader, customScalarAdapters)
        2 -> heading_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> title_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> formHeadline_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> promotionHeadline_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        6 -> type_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // price accepts three shapes: a null field, a list, or a list holding null entries; for
        // example, a two-element array whose first element is null gives a two-item list whose
        // first item is null.
        7 -> price_ = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter13, false)))).D(reader, customScalarAdapters) as List<Price4?>?
        8 -> detail_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        9 -> disclaimer_ = Adapters.nullable(Adapters.obj(DisclaimerAltAdapter, false)).D(reader, customScalarAdapters)
        10 -> channel_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        11 -> urgency_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        12 -> combinedUrgencyChannel_ = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        13 -> internalLink_ = Adapters.nullable(Adapters.obj(LinkAdapter12, false)).D(reader, customScalarAdapters)
        14 -> externalLink_ = Adapters.nullable(Adapters.obj(LinkAdapter9, false)).D(reader, customScalarAdapters) as ExternalLink2?
        15 -> link_ = Adapters.nullable(Adapters.obj(InternalLinkAdapter4, false)).D(reader, customScalarAdapters)
        16 -> productListPage_ = Adapters.nullable(Adapters.obj(PageAdapter8, false)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField receives the reader and the field name; if it returns, the NullPointerException
    // still stops the read, so Promotion5 is never built without uid.
    if (uid_ == null) {
      AppText.missingField(reader, "uid")
      throw NullPointerException()
    }
    if (contentTypeID_ == null) {
      AppText.missingField(reader, "contentTypeID")
      throw NullPointerException()
    }
    // The arguments are positional and eleven of them are strings, so their order must match the
    // Promotion5 constructor exactly; a swap would compile and silently move values between
    // fields.
    return Promotion5(uid_, contentTypeID_, heading_, title_, formHeadline_, promotionHeadline_, type_, price_, detail_, disclaimer_, channel_, urgency_, combinedUrgencyChannel_, internalLink_, externalLink_, link_, productListPage_)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Promotion5) {
    // Keys are written in RESPONSE_NAMES order, and each nested value goes through the same
    // adapter and wrapping used when reading it.
    writer.name("uid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeID")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeID)
    writer.name("heading")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.heading)
    writer.name("title")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
    writer.name("formHeadline")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.formHeadline)
    writer.name("promotionHeadline")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.promotionHeadline)
    writer.name("type")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.type)
    writer.name("price")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter13, false)))).i(writer, customScalarAdapters, value.price)
    writer.name("detail")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.detail)
    writer.name("disclaimer")
    Adapters.nullable(Adapters.obj(DisclaimerAltAdapter, false)).i(writer, customScalarAdapters, value.disclaimer)
    writer.name("channel")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.channel)
    writer.name("urgency")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.urgency)
    writer.name("combinedUrgencyChannel")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.combinedUrgencyChannel)
    writer.name("internalLink")
    Adapters.nullable(Adapters.obj(LinkAdapter12, false)).i(writer, customScalarAdapters, value.internalLink)
    writer.name("externalLink")
    Adapters.nullable(Adapters.obj(LinkAdapter9, false)).i(writer, customScalarAdapters, value.externalLink)
    writer.name("link")
    Adapters.nullable(Adapters.obj(InternalLinkAdapter4, false)).i(writer, customScalarAdapters, value.link)
    writer.name("productListPage")
    Adapters.nullable(Adapters.obj(PageAdapter8, false)).i(writer, customScalarAdapters, value.productListPage)
  }
}
