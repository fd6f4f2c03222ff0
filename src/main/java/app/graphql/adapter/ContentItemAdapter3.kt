/*
 * Reads and writes the JSON for a FullAssetCard, which has two required string ids and six
 * optional nested objects. read collects each key into a local and sends every nested object to
 * its own adapter through nullable obj wrappers. It then checks that both ids were seen before it
 * builds the result. write emits all eight keys in FIELD_NAMES order, using the same adapter for
 * each key that read uses. The logic sits in companion functions rather than instance overrides,
 * so callers invoke ContentItemAdapter3.read and write directly.
 */
package app.graphql.adapter

import app.content.ColorData2
import app.content.FullAssetCard
import app.content.Link22
import app.content.MediaType1
import app.content.NavImageHolder2
import app.content.ProductListPage22
import app.content.VideoContainer
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal abstract class ContentItemAdapter3 : FieldResolver<Any> {
  companion object {
    /**
     * Each position is the index selectName returns for that key, and the branches in read depend
     * on this order. A key added here needs a matching branch at the same index.
     */
    val FIELD_NAMES = listOf(
      "uid",
      "contentTypeUid",
      "mediaType",
      "images",
      "videos",
      "colorData",
      "link",
      "productListPage"
    )

    /**
     * Keys may arrive in any order, and an optional key that never appears leaves its local null.
     * For example, input with only uid and contentTypeUid gives a card whose six nested fields are
     * all null.
     */
    internal fun read(reader: JsonReader,
                      customScalarAdapters: ExecutionContext): FullAssetCard {
      var uid: String? = null
      var contentTypeUid: String? = null
      var mediaType: MediaType1? = null
      var images: NavImageHolder2? = null
      var videos: VideoContainer? = null
      var colorData: ColorData2? = null
      var link: Link22? = null
      var productListPage: ProductListPage22? = null

      while(true) {
        when (reader.selectName(FIELD_NAMES)) {
          // StringAdapter is used for the two required ids, while the nested objects go through
          // nullable wrappers.
          0 -> uid = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
          1 -> contentTypeUid =
              Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
          2 -> mediaType =
              Adapters.nullable(Adapters.obj(MediaTypeAdapter, false)).resolveField(reader,
                  customScalarAdapters) as MediaType1?
          3 -> images =
              Adapters.nullable(Adapters.obj(NavImageOptionalAdapter, false)).resolveField(reader,
                  customScalarAdapters) as NavImageHolder2?
          4 -> videos =
              Adapters.nullable(Adapters.obj(NavVideoWrapperAdapter, false)).resolveField(reader,
                  customScalarAdapters)
          5 -> colorData =
              Adapters.nullable(Adapters.obj(ColorSchemeAdapter6, false)).resolveField(reader,
                  customScalarAdapters) as ColorData2?
          6 -> link =
              Adapters.nullable(Adapters.obj(LinkPagesAdapter2, false)).resolveField(reader,
                  customScalarAdapters) as Link22?
          7 -> productListPage =
              Adapters.nullable(Adapters.obj(CategoryPickerAdapter4, false)).resolveField(reader,
                  customScalarAdapters) as ProductListPage22?
          else -> break
        }
      }

      // These checks run after the loop so that keys arriving in any order are all collected
      // first. uid and contentTypeUid are the only keys checked for presence, and the non-null
      // assertions in the constructor call below also fail on a null id.
      if (uid == null) AppText.missingValue(reader, "uid")
      if (contentTypeUid == null) AppText.missingValue(reader, "contentTypeUid")

      return FullAssetCard(
          uid = uid!!,
          contentTypeUid = contentTypeUid!!,
          mediaType = mediaType,
          images = images,
          videos = videos,
          colorData = colorData,
          link = link,
          productListPage = productListPage
      )
    }

    /**
     * Names are written with the same spelling as FIELD_NAMES. Each nested value goes through the
     * same nullable obj wrapper used in read, so a null nested field is passed to that wrapper
     * rather than skipped.
     */
    internal fun write(
      writer: JsonWriter,
      customScalarAdapters: ExecutionContext,
      value: FullAssetCard
    ) {
      writer.name("uid")
      Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.uid)
      writer.name("contentTypeUid")
      Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.contentTypeUid)
      writer.name("mediaType")
      Adapters.nullable(Adapters.obj(MediaTypeAdapter, false)).emitResult(writer,
          customScalarAdapters, value.mediaType)
      writer.name("images")
      Adapters.nullable(Adapters.obj(NavImageOptionalAdapter, false)).emitResult(writer,
          customScalarAdapters, value.images)
      writer.name("videos")
      Adapters.nullable(Adapters.obj(NavVideoWrapperAdapter, false)).emitResult(writer,
          customScalarAdapters, value.videos)
      writer.name("colorData")
      Adapters.nullable(Adapters.obj(ColorSchemeAdapter6, false)).emitResult(writer,
          customScalarAdapters, value.colorData)
      writer.name("link")
      Adapters.nullable(Adapters.obj(LinkPagesAdapter2, false)).emitResult(writer,
          customScalarAdapters, value.link)
      writer.name("productListPage")
      Adapters.nullable(Adapters.obj(CategoryPickerAdapter4, false)).emitResult(writer,
          customScalarAdapters, value.productListPage)
    }
  }
}
