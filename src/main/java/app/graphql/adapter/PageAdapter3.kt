/*
 * Reads and writes the full asset card shape, OnFullAssetCard, through two static companion
 * functions instead of overrides of the base type. resolveField collects ten fields. uid and
 * contentTypeUid are read with the non-null StringAdapter, every other field uses a nullable
 * adapter, and either of those two is reported through AppText.missingField if it never appeared.
 * The six nested objects are read with other adapters in this package wrapped as nullable.
 * emitResult writes all ten names in list order, using the same adapter for each field.
 */
package app.graphql.adapter

import app.content.ColorData6
import app.content.Images
import app.content.Link3
import app.content.MediaType2
import app.content.OnFullAssetCard
import app.content.ProductListPage4
import app.content.Videos
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

abstract class PageAdapter3 : l6.a_2<Any> {
  companion object {
    /**
     * Indices 0 to 9 follow this order and drive resolveField's when branches; for example
     * "images" at 4 goes to ImagePlacementAdapter and "videos" at 9 goes to VideoSlotsAdapter.
     */
    @JvmField
    val FIELD_NAMES = listOf("uid", "contentTypeUid", "title", "locale", "images", "colorData", "link", "mediaType", "productListPage", "videos")

    /**
     * JvmStatic lets Java callers reach this as a static method, without going through the
     * Companion instance.
     */
    @JvmStatic
    fun resolveField(reader: JsonReader, customScalarAdapters: l6.j_2): OnFullAssetCard {
      // Every local starts as null, so the checks after the loop can tell a field that never
      // appeared from one that did.
      var uid: String? = null
      var contentTypeUid: String? = null
      var title: String? = null
      var locale: String? = null
      var images: Images? = null
      var colorData: ColorData6? = null
      var link: Link3? = null
      var mediaType: MediaType2? = null
      var productListPage: ProductListPage4? = null
      var videos: Videos? = null

      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
          1 -> contentTypeUid = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
          2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
          3 -> locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
          4 -> images = Adapters.nullable(Adapters.obj(ImagePlacementAdapter, false)).D(reader, customScalarAdapters) as Images?
          5 -> colorData = Adapters.nullable(Adapters.obj(ColorAdapter, false)).D(reader, customScalarAdapters) as ColorData6?
          6 -> link = Adapters.nullable(Adapters.obj(LinkAdapter2, false)).D(reader, customScalarAdapters) as Link3?
          7 -> mediaType = Adapters.nullable(Adapters.obj(MediaAdapter2, false)).D(reader, customScalarAdapters) as MediaType2?
          8 -> productListPage = Adapters.nullable(Adapters.obj(ProductListPageAdapter, false)).D(reader, customScalarAdapters) as ProductListPage4?
          9 -> videos = Adapters.nullable(Adapters.obj(VideoSlotsAdapter, false)).D(reader, customScalarAdapters) as Videos?
          else -> {
            // uid is checked before contentTypeUid, so when both are absent missingField is called
            // with "uid" first.
            if (uid == null) {
              AppText.missingField(reader, "uid")
            }
            if (contentTypeUid == null) {
              AppText.missingField(reader, "contentTypeUid")
            }
            // title, locale and the six nested objects have no presence check and reach the
            // constructor as null when they are absent.
            return OnFullAssetCard(
                uid = uid,
                contentTypeUid = contentTypeUid,
                title = title,
                locale = locale,
                images = images,
                colorData = colorData,
                link = link,
                mediaType = mediaType,
                productListPage = productListPage,
                videos = videos,
            )
          }
        }
      }
    }

    /**
     * emitResult takes an OnFullAssetCard directly, so unlike the object adapters it needs no cast
     * from Any.
     */
    @JvmStatic
    fun emitResult(writer: JsonWriter, customScalarAdapters: l6.j_2, value: OnFullAssetCard) {
      writer.name("uid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
      writer.name("contentTypeUid")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeUid)
      writer.name("title")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
      writer.name("locale")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
      writer.name("images")
      // Nested objects are written through the same nullable object wrappers that resolveField
      // reads with, which keeps the two directions symmetric.
      Adapters.nullable(Adapters.obj(ImagePlacementAdapter, false)).i(writer, customScalarAdapters, value.images)
      writer.name("colorData")
      Adapters.nullable(Adapters.obj(ColorAdapter, false)).i(writer, customScalarAdapters, value.colorData)
      writer.name("link")
      Adapters.nullable(Adapters.obj(LinkAdapter2, false)).i(writer, customScalarAdapters, value.link)
      writer.name("mediaType")
      Adapters.nullable(Adapters.obj(MediaAdapter2, false)).i(writer, customScalarAdapters, value.mediaType)
      writer.name("productListPage")
      Adapters.nullable(Adapters.obj(ProductListPageAdapter, false)).i(writer, customScalarAdapters, value.productListPage)
      writer.name("videos")
      Adapters.nullable(Adapters.obj(VideoSlotsAdapter, false)).i(writer, customScalarAdapters, value.videos)
    }
  }
}
