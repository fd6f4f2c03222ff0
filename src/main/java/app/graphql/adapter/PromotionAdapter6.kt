/*
 * Converts PromotionListing between JSON and objects. D reads four nullable strings plus three
 * nested values: price elements go to PriceAdapter8, link to LinkAdapter6 and productListPage to
 * CategoryPickerAdapter7. i writes all seven keys back in list order. No field is required, so
 * missing keys stay null. PriceWithCents is imported under the alias PromotionPrice, and both
 * names refer to the same type.
 */
package app.graphql.adapter

import app.content.LinkWithInternalPages
import app.content.ProductListPage12
import app.content.PromotionListing
import app.content.PriceWithCents as PromotionPrice
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("UNCHECKED_CAST")
object PromotionAdapter6 : a_2<PromotionListing> {
  val FIELD_NAMES = listOf("formHeadline", "promotionHeadline", "type", "price", "urgency", "link", "productListPage")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): PromotionListing {
    var _formHeadline: String? = null
    var _promotionHeadline: String? = null
    var _type: String? = null
    // Both the list and each of its elements may be null, matching the nullable list of nullable
    // objects decoded at index 3.
    var _price: List<PromotionPrice?>? = null
    var _urgency: String? = null
    var _link: LinkWithInternalPages? = null
    var _productListPage: ProductListPage12? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _formHeadline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        1 -> _promotionHeadline = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        2 -> _type = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> _price = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter8, false)))).D(reader, customScalarAdapters)
        4 -> _urgency = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        // The decoded link is cast to LinkWithInternalPages?. A non-null value of another type
        // would throw ClassCastException here and abort the whole read.
        5 -> _link = Adapters.nullable(Adapters.obj(LinkAdapter6, false)).D(reader, customScalarAdapters) as LinkWithInternalPages?
        6 -> _productListPage = Adapters.nullable(Adapters.obj(CategoryPickerAdapter7, false)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    return PromotionListing(_formHeadline, _promotionHeadline, _type, _price, _urgency, _link, _productListPage)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: PromotionListing) {
    writer.name("formHeadline")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.formHeadline)
    writer.name("promotionHeadline")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.promotionHeadline)
    writer.name("type")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.type)
    writer.name("price")
    // value.price is cast to the fully qualified PriceWithCents list type so that it fits the same
    // adapter nesting D uses. A cast changes no data.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter8, false)))).i(writer, customScalarAdapters, value.price as List<app.content.PriceWithCents?>?)
    writer.name("urgency")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.urgency)
    writer.name("link")
    Adapters.nullable(Adapters.obj(LinkAdapter6, false)).i(writer, customScalarAdapters, value.link)
    writer.name("productListPage")
    Adapters.nullable(Adapters.obj(CategoryPickerAdapter7, false)).i(writer, customScalarAdapters, value.productListPage)
  }

}
