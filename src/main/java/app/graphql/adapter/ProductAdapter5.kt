/*
 * Reads and writes FullAssetCard1, a card with two required identifiers and six optional nested
 * parts, each handled by its own adapter, through static routines in a companion object. The class
 * is abstract and implements a_2<FullAssetCard1> without overriding D or i here, so the routines
 * are reached through fromReader and toWriter. @JvmStatic also exposes those two as static methods
 * to Java callers. fromReader gathers fields in any order and builds the card after the last
 * listed key, and toWriter emits all eight names in KEYS order.
 */
package app.graphql.adapter

import app.content.ColorData33
import app.content.FullAssetCard1
import app.content.Link42
import app.content.MediaType4
import app.content.NavImageHolder1
import app.content.ProductListPage32
import app.content.Videos1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public abstract class ProductAdapter5 : a_2<FullAssetCard1> {
  public companion object {
    @JvmField
    public val KEYS = listOf("uid", "contentTypeUid", "mediaType", "link", "productListPage", "images", "videos", "colorData")

    @JvmStatic
    public fun fromReader(reader: JsonReader, customScalarAdapters: j_2):
        FullAssetCard1 {
      var uid: String? = null
      var contentTypeUid: String? = null
      var mediaType: MediaType4? = null
      var link: Link42? = null
      var productListPage: ProductListPage32? = null
      var images: NavImageHolder1? = null
      var videos: Videos1? = null
      var colorData: ColorData33? = null

      while (true) {
        // A repeated key overwrites the earlier value, and any result outside 0 to 7 ends the
        // loop.
        when(reader.selectName(KEYS)) {
          // uid and contentTypeUid go through the non-null string adapter; every other field is
          // nullable and may be missing.
          0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
          1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
          2 -> mediaType = 
              Adapters.nullable(Adapters.obj(MediaTypeAdapter2, false)).D(reader, customScalarAdapters) as MediaType4?
          3 -> link = 
              Adapters.nullable(Adapters.obj(InternalLinkAdapter2, false)).D(reader, customScalarAdapters) as Link42?
          4 -> productListPage = 
              Adapters.nullable(Adapters.obj(CategoryPickerItemAdapter, false)).D(reader, customScalarAdapters) as ProductListPage32?
          5 -> images = 
              Adapters.nullable(Adapters.obj(NavImageHolderAdapter, false)).D(reader, customScalarAdapters) as NavImageHolder1?
          6 -> videos = 
              Adapters.nullable(Adapters.obj(NavVideoAdapter2, false)).D(reader, customScalarAdapters) as Videos1?
          7 -> colorData = 
              Adapters.nullable(Adapters.obj(ColorAdapter3, false)).D(reader, customScalarAdapters) as ColorData33?
          else -> break
        }
      }

      // A missing uid or contentTypeUid falls back to Jf.N4_2.c with that field's name. The six
      // nested parts stay null when absent, so an object holding only uid "a" and contentTypeUid
      // "b" yields a card with just those two set.
      return FullAssetCard1(
	uid = uid ?: Jf.N4_2.c(reader, "uid"),
	contentTypeUid = contentTypeUid ?: Jf.N4_2.c(reader, "contentTypeUid"),
	mediaType = mediaType,
	link = link,
	productListPage = productListPage,
	images = images,
	videos = videos,
	colorData = colorData
)
    }

    @JvmStatic
    public fun toWriter(
      writer: JsonWriter,
      customScalarAdapters: j_2,
      `value`: FullAssetCard1
    ) {
      // Each name is paired with the adapter that fromReader uses for it, so output from here
      // reads back through the same adapters.
      writer.name("uid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
      writer.name("contentTypeUid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
      writer.name("mediaType")
      Adapters.nullable(Adapters.obj(MediaTypeAdapter2,
              false)).i(writer, customScalarAdapters, value.mediaType)
      writer.name("link")
      Adapters.nullable(Adapters.obj(InternalLinkAdapter2,
              false)).i(writer, customScalarAdapters, value.link)
      writer.name("productListPage")
      Adapters.nullable(Adapters.obj(CategoryPickerItemAdapter,
              false)).i(writer, customScalarAdapters, value.productListPage)
      writer.name("images")
      Adapters.nullable(Adapters.obj(NavImageHolderAdapter,
              false)).i(writer, customScalarAdapters, value.images)
      writer.name("videos")
      Adapters.nullable(Adapters.obj(NavVideoAdapter2,
              false)).i(writer, customScalarAdapters, value.videos)
      writer.name("colorData")
      Adapters.nullable(Adapters.obj(ColorAdapter3,
              false)).i(writer, customScalarAdapters, value.colorData)
    }
  }
}
