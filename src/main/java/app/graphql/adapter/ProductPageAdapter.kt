/*
 * Decodes and encodes OnFullAssetCard2, a card made of six optional nested objects: media type,
 * link, product list page, images, videos and color data. The abstract class holds no state. Its
 * companion's resolveField passes each field to its own object adapter by RESPONSE_FIELDS index,
 * and builds the card when selectName returns anything else. emitResult writes all six names in
 * the same order with the same adapters. Nothing is required, so building the card needs no
 * fallback for absent fields.
 */
package app.graphql.adapter

import app.content.ColorData1
import app.content.Images4
import app.content.Link1
import app.content.MediaType3
import app.content.OnFullAssetCard2
import app.content.ProductListPage1
import app.content.Videos2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

/**
 * [OnFullAssetCard2] adapter.
 */
abstract class ProductPageAdapter: a_2<Any> {
    companion object {
        @JvmStatic
        fun resolveField(reader: JsonReader, customScalarAdapters: j_2): OnFullAssetCard2 {
            // Each local starts null and stays null when its name is absent. For example, a card
            // with only videos decodes with the other five fields null.
            var mediaType: MediaType3? = null
            var link: Link1? = null
            var productListPage: ProductListPage1? = null
            var images: Images4? = null
            var videos: Videos2? = null
            var colorData: ColorData1? = null

            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // Each nested adapter is wrapped by Adapters.nullable, so a null in the response decodes
                    // to null rather than failing the whole card.
                    0 -> mediaType = Adapters.nullable(Adapters.obj(MediaTypeDataAdapter, false)).D(reader, customScalarAdapters) as MediaType3?
                    1 -> link = Adapters.nullable(Adapters.obj(LinkPagesAdapter, false)).D(reader, customScalarAdapters)
                    // productListPage pairs with CategoryPickerAdapter3 and colorData with
                    // ColorSchemeAdapter5. That pairing exists only in these calls, so emitResult
                    // must name the same adapter for each field.
                    2 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPickerAdapter3, false)).D(reader, customScalarAdapters) as ProductListPage1?
                    3 -> images = Adapters.nullable(Adapters.obj(NavImageLargeAdapter, false)).D(reader, customScalarAdapters) as Images4?
                    4 -> videos = Adapters.nullable(Adapters.obj(NavVideoAdapter, false)).D(reader, customScalarAdapters)
                    // Four of the results are cast to their nullable field types, while link and
                    // videos are assigned directly. A nullable cast lets null through and checks
                    // only the class at runtime.
                    5 -> colorData = Adapters.nullable(Adapters.obj(ColorSchemeAdapter5, false)).D(reader, customScalarAdapters) as ColorData1?
                    else -> return OnFullAssetCard2(
                        mediaType = mediaType,
                        link = link,
                        productListPage = productListPage,
                        images = images,
                        videos = videos,
                        colorData = colorData,
                    )
                }
            }
        }

        @JvmStatic
        fun emitResult(writer: JsonWriter, customScalarAdapters: j_2, value: OnFullAssetCard2) {
            writer.name("mediaType")
            Adapters.nullable(Adapters.obj(MediaTypeDataAdapter, false)).i(writer, customScalarAdapters, value.mediaType)
            writer.name("link")
            Adapters.nullable(Adapters.obj(LinkPagesAdapter, false)).i(writer, customScalarAdapters, value.link)
            writer.name("productListPage")
            Adapters.nullable(Adapters.obj(CategoryPickerAdapter3, false)).i(writer, customScalarAdapters, value.productListPage)
            writer.name("images")
            Adapters.nullable(Adapters.obj(NavImageLargeAdapter, false)).i(writer, customScalarAdapters, value.images)
            writer.name("videos")
            Adapters.nullable(Adapters.obj(NavVideoAdapter, false)).i(writer, customScalarAdapters, value.videos)
            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ColorSchemeAdapter5, false)).i(writer, customScalarAdapters, value.colorData)
        }

        /**
         * selectName returns an index into this list: "mediaType" is 0 and "colorData" is 5,
         * matching the when branches in resolveField.
         */
        @JvmField
        val RESPONSE_FIELDS = listOf(
            "mediaType",
            "link",
            "productListPage",
            "images",
            "videos",
            "colorData",
        )
    }
}
