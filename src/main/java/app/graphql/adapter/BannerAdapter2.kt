/*
 * Reads and writes the JSON form of an OnBackgroundWithImageCard2. The card has a required uid and
 * contentTypeUid, plus an optional header type, image and promotion lists, colour data, link and
 * product list page. resolveField walks the names of the current object and stores each value in a
 * local slot, then builds the card once selectName gives an index with no branch. emitResult
 * writes the same eight keys back in fieldNames order. NavImageAdapter, PromotionAdapter4,
 * PaletteSettingsAdapter, TypedLinkPagesAdapter and CategoryPickerListAdapter handle the nested
 * parts, and neither method opens or closes the surrounding JSON object itself.
 */
package app.graphql.adapter



import app.content.Promotion4 as Promotion
import app.content.ForegroundImageHolder as NavImage
import app.content.OnBackgroundWithImageCard2
import app.content.CategoryPickerPage
import app.content.ColorData
import app.content.Link5
import graphql.core.Adapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal abstract class BannerAdapter2 : l6.a_2<Any> {
  public companion object {
    /**
     * The index that selectName returns is a position in this list, and it picks the when branch
     * in resolveField. Reordering or inserting names here shifts every branch, so the same change
     * must be made there.
     */
    @JvmField
    val fieldNames: List<String> = listOf(
      "uid",
      "contentTypeUid",
      "headerType",
      "foregroundImages",
      "promotions",
      "colorData",
      "link",
      "productListPage",
    )

    @JvmStatic
    fun resolveField(reader: JsonReader, customScalarAdapters: l6.j_2):
        OnBackgroundWithImageCard2 {
      // Every slot starts null, so a key missing from the JSON leaves it null. If a key appears
      // twice, the later value overwrites the earlier one.
      var uid: String? = null
      var contentTypeUid: String? = null
      var headerType: String? = null
      var foregroundImages: List<NavImage?>? = null
      var promotions: List<Promotion?>? = null
      var colorData: ColorData? = null
      var link: Link5? = null
      var productListPage: CategoryPickerPage? = null

      // Keys may arrive in any order, and the loop ends at the first index with no branch.
      // Example: {"headerType":"x","uid":"a"} gives 2 and then 0, leaving contentTypeUid null for
      // the required check below.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters)
          1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters)
          2 -> headerType = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
          // The foregroundImages and promotions fields allow a null list and null entries, which
          // is why the nullable wrapper appears at both levels.
          3 -> foregroundImages = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavImageAdapter, false)))).D(reader, customScalarAdapters) as List<app.content.ForegroundImageHolder?>?
          4 -> promotions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter4, false)))).D(reader, customScalarAdapters)
          5 -> colorData = Adapters.nullable(Adapters.obj(PaletteSettingsAdapter, false)).D(reader, customScalarAdapters)
          6 -> link = Adapters.nullable(Adapters.obj(TypedLinkPagesAdapter, false)).D(reader, customScalarAdapters)
          7 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPickerListAdapter, false)).D(reader, customScalarAdapters) as CategoryPickerPage?
          else -> break
        }
      }

      // uid and contentTypeUid are required. A null slot for either falls back to Jf.N4_2.c with
      // the reader and the key name, while every other field is passed through as read, null
      // included.
      return OnBackgroundWithImageCard2(
        uid = uid ?: Jf.N4_2.c(reader, "uid"),
        contentTypeUid = contentTypeUid ?: Jf.N4_2.c(reader,
            "contentTypeUid"),
        headerType = headerType,
        foregroundImages = foregroundImages,
        promotions = promotions,
        colorData = colorData,
        link = link,
        productListPage = productListPage
      )
    }

    @JvmStatic
    fun emitResult(
      writer: JsonWriter,
      customScalarAdapters: l6.j_2,
      `value`: OnBackgroundWithImageCard2,
    ) {
      // Each name is written immediately before its value. The adapter chain for each field
      // matches the chain resolveField reads it with.
      writer.name("uid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
      writer.name("contentTypeUid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
      writer.name("headerType")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.headerType)
      writer.name("foregroundImages")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NavImageAdapter, false)))).i(writer, customScalarAdapters, value.foregroundImages)
      writer.name("promotions")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter4, false)))).i(writer, customScalarAdapters, value.promotions)
      writer.name("colorData")
      Adapters.nullable(Adapters.obj(PaletteSettingsAdapter, false)).i(writer, customScalarAdapters, value.colorData)
      writer.name("link")
      Adapters.nullable(Adapters.obj(TypedLinkPagesAdapter, false)).i(writer, customScalarAdapters, value.link)
      writer.name("productListPage")
      Adapters.nullable(Adapters.obj(CategoryPickerListAdapter, false)).i(writer, customScalarAdapters, value.productListPage)
    }
  }
}
