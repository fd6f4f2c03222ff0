/*
 * Converts a content page node (Node2) between JSON and objects. D gathers eight fields in any
 * order, hands the two nested objects to CategoryAdapter14 and ImageAdapter7, and then insists
 * that contentTypeUid and uid are present before building Node2. i writes the eight names back in
 * list order. Only the two identifiers go through StringAdapter; the other six use nullable
 * adapters.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.Node2
import app.content.PlpCategoryPicker
import app.content.ProductImageOverride
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

@Suppress("UNCHECKED_CAST")
object ContentPageAdapter2 : a_2<Node2> {
  /**
   * The key is spelled plpcategoryPicker with a lowercase c, and i writes that same spelling, so
   * the JSON key and the Kotlin property plpCategoryPicker differ in case.
   */
  val FIELD_NAMES = listOf("contentTypeUid", "uid", "pageTitle", "heading", "url", "locale", "plpcategoryPicker", "productImageOverride")
  override fun D(reader: JsonReader, customScalarAdapters: j_2): Node2 {
    var _contentTypeUid: String? = null
    var _uid: String? = null
    var _pageTitle: String? = null
    var _heading: String? = null
    var _url: String? = null
    var _locale: String? = null
    var _plpCategoryPicker: PlpCategoryPicker? = null
    var _productImageOverride: ProductImageOverride? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // contentTypeUid and uid are read with the non-nullable StringAdapter. Their locals stay
        // String? only so that a missing key can be detected after the loop.
        0 -> _contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters)
        1 -> _uid = Adapters.StringAdapter.D(reader, customScalarAdapters)
        2 -> _pageTitle = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        3 -> _heading = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        4 -> _url = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        5 -> _locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
        6 -> _plpCategoryPicker = Adapters.nullable(Adapters.obj(CategoryAdapter14, false)).D(reader, customScalarAdapters)
        7 -> _productImageOverride = Adapters.nullable(Adapters.obj(ImageAdapter7, false)).D(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields: report the missing one and fail
    if (_contentTypeUid == null) {
      // contentTypeUid is checked before uid, so when both are missing only contentTypeUid is
      // passed to N4_2.c before the exception stops the method.
      N4_2.c(reader, "contentTypeUid")
      throw NullPointerException()
    }
    if (_uid == null) {
      N4_2.c(reader, "uid")
      throw NullPointerException()
    }
    return Node2(_contentTypeUid, _uid, _pageTitle, _heading, _url, _locale, _plpCategoryPicker, _productImageOverride)
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Node2) {
    writer.name("contentTypeUid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
    writer.name("uid")
    Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
    writer.name("pageTitle")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.pageTitle)
    writer.name("heading")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.heading)
    writer.name("url")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.url)
    writer.name("locale")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
    writer.name("plpcategoryPicker")
    Adapters.nullable(Adapters.obj(CategoryAdapter14, false)).i(writer, customScalarAdapters, value.plpCategoryPicker)
    writer.name("productImageOverride")
    Adapters.nullable(Adapters.obj(ImageAdapter7, false)).i(writer, customScalarAdapters, value.productImageOverride)
  }

}
