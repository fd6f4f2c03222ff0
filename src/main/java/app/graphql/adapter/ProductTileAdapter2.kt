/*
 * Holds the JSON reader and writer for OnFeaturedProductLargeCard in a companion object, exposed
 * as the static methods read and write rather than through an instance. read collects nine fields
 * in any order and reads uid and contentTypeID with the non-null StringAdapter. It passes image,
 * colour, badge icon, image badge position and the product-picker list to nested adapters. write
 * emits the same nine keys in fieldNames order through the same adapters, so its output has the
 * shape read expects.
 */
package app.graphql.adapter

import app.content.BadgeIconPlacementInfo
import app.content.ColorData22
import app.content.ImageBadgePosition3
import app.content.ImageFile1
import app.content.OnFeaturedProductLargeCard
import app.content.ProductPicker
import app.graphql.adapter.AssetAdapter2 as ImageFileAdapter
import app.graphql.adapter.ColorContrastAdapter as ColorDataAdapter2
import app.graphql.adapter.LabelValueAdapter10 as ImageBadgePositionAdapter
import app.graphql.adapter.ProductAdapter6 as ProductPickerAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

abstract class ProductTileAdapter2 : l6.a_2<Any> {
  companion object {
    @JvmField
    val fieldNames: List<String> = listOf("uid", "contentTypeID", "title", "locale", "imageFile", "colorData", "badgeIcon", "imageBadgePosition", "productPicker")

    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: l6.j_2): OnFeaturedProductLargeCard {
      var uid: String? = null
      var contentTypeID: String? = null
      var title: String? = null
      var locale: String? = null
      var imageFile: ImageFile1? = null
      var colorData: ColorData22? = null
      var badgeIcon: BadgeIconPlacementInfo? = null
      var imageBadgePosition: ImageBadgePosition3? = null
      var productPicker: List<ProductPicker?>? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // uid and contentTypeID use the non-null StringAdapter, unlike title and locale, which
          // use NullableStringAdapter.
          0 -> uid = Adapters.StringAdapter.D(reader, customScalarAdapters)
          1 -> contentTypeID = Adapters.StringAdapter.D(reader, customScalarAdapters)
          2 -> title = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
          3 -> locale = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
          // The result is cast to ImageFile1?, so ImageFileAdapter must return that type or null.
          // The same applies to BadgeIconPlacementInfo? for badgeIcon and to List<ProductPicker?>?
          // for productPicker.
          4 -> imageFile = Adapters.nullable(Adapters.obj(ImageFileAdapter, false)).D(reader, customScalarAdapters) as ImageFile1?
          5 -> colorData = Adapters.nullable(Adapters.obj(ColorDataAdapter2, false)).D(reader, customScalarAdapters)
          6 -> badgeIcon = Adapters.nullable(Adapters.obj(BadgeIconAdapter, false)).D(reader, customScalarAdapters) as BadgeIconPlacementInfo?
          7 -> imageBadgePosition = Adapters.nullable(Adapters.obj(ImageBadgePositionAdapter, false)).D(reader, customScalarAdapters)
          // The nullable(list(nullable(obj))) chain allows both a missing list and null items
          // inside it.
          8 -> productPicker = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductPickerAdapter, false)))).D(reader, customScalarAdapters) as List<ProductPicker?>?
          else -> break
        }
      }

      return OnFeaturedProductLargeCard(
        uid = uid ?: Jf.N4_2.c(reader, "uid"),
        contentTypeID = contentTypeID ?: Jf.N4_2.c(reader, "contentTypeID"),
        title = title,
        locale = locale,
        imageFile = imageFile,
        colorData = colorData,
        badgeIcon = badgeIcon,
        imageBadgePosition = imageBadgePosition,
        productPicker = productPicker as List<Any>?
      )
    }

    @JvmStatic
    fun write(writer: JsonWriter, customScalarAdapters: l6.j_2, value: OnFeaturedProductLargeCard) {
      writer.name("uid")
      // Both identifiers go through the non-null StringAdapter, mirroring read.
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.uid)
      writer.name("contentTypeID")
      Adapters.StringAdapter.i(writer, customScalarAdapters, value.contentTypeID)
      writer.name("title")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.title)
      writer.name("locale")
      Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.locale)
      writer.name("imageFile")
      Adapters.nullable(Adapters.obj(ImageFileAdapter, false)).i(writer, customScalarAdapters, value.imageFile)
      writer.name("colorData")
      Adapters.nullable(Adapters.obj(ColorDataAdapter2, false)).i(writer, customScalarAdapters, value.colorData)
      writer.name("badgeIcon")
      Adapters.nullable(Adapters.obj(BadgeIconAdapter, false)).i(writer, customScalarAdapters, value.badgeIcon)
      writer.name("imageBadgePosition")
      Adapters.nullable(Adapters.obj(ImageBadgePositionAdapter, false)).i(writer, customScalarAdapters, value.imageBadgePosition)
      writer.name("productPicker")
      // Uses the same list chain as read, so null entries and a null list are passed to the
      // composed adapter unchanged.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductPickerAdapter, false)))).i(writer, customScalarAdapters, value.productPicker)
    }
  }
}
