/*
 * Works through two companion functions rather than the FieldResolver overrides. readMediaGroup
 * fills six optional nested objects from whichever listed keys are present, and writeMediaGroup
 * emits the same six keys in FIELD_NAMES order. Each nested object goes to its own adapter,
 * wrapped so that a null value is accepted on read and write. None of the six fields is required,
 * so no missing-field check follows the loop.
 */
package app.graphql.adapter

import app.content.ColorDetails
import app.content.FullAssetCard2
import app.content.InternalLinks2
import app.content.MediaType5
import app.content.NavImage
import app.content.ProductListPageRef
import app.content.Videos3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/** Reads and writes [FullAssetCard2]. */
abstract class MediaGroupAdapter : FieldResolver<Any> {

    /**
     * Both functions live on the companion, so callers reach them as
     * MediaGroupAdapter.readMediaGroup and MediaGroupAdapter.writeMediaGroup without an instance
     * of the abstract class.
     */
    companion object {

        /** Field names; the index of a name selects its branch in [readMediaGroup]. */
        val FIELD_NAMES = listOf("mediaType", "link", "productListPage", "images", "videos", "colorData")

        /**
         * Each pass reads one key. For example, "videos" gives index 4 and is read by
         * NavVideoAdapter3. A key that appears twice keeps its last value, and an absent key
         * leaves its field null.
         */
        fun readMediaGroup(reader: JsonReader, customScalarAdapters: ExecutionContext): FullAssetCard2 {

            var mediaType: MediaType5? = null
            var link: InternalLinks2? = null
            var productListPage: ProductListPageRef? = null
            var images: NavImage? = null
            var videos: Videos3? = null
            var colorData: ColorDetails? = null

            while (true) {

                when (reader.selectName(MediaGroupAdapter.FIELD_NAMES)) {

                    // When found between curly brackets, store their value.
                    0 -> mediaType = Adapters.nullable(Adapters.obj(MediaTypeAdapter3, false)).resolveField(reader, customScalarAdapters) as MediaType5?
                    1 -> link = Adapters.nullable(Adapters.obj(TypedLinkAdapter, false)).resolveField(reader, customScalarAdapters)
                    2 -> productListPage = Adapters.nullable(Adapters.obj(CategoryPickerPropsAdapter, false)).resolveField(reader, customScalarAdapters)
                    3 -> images = Adapters.nullable(Adapters.obj(NavImageAdapter2, false)).resolveField(reader, customScalarAdapters) as NavImage?
                    4 -> videos = Adapters.nullable(Adapters.obj(NavVideoAdapter3, false)).resolveField(reader, customScalarAdapters)
                    5 -> colorData = Adapters.nullable(Adapters.obj(ColorSchemeAdapter3, false)).resolveField(reader, customScalarAdapters)
                    else -> break

                }
            }

            // The six values are passed by position, so this order has to follow FullAssetCard2's
            // constructor.
            return FullAssetCard2(mediaType, link, productListPage, images, videos, colorData)

        }

        /**
         * Unlike the FieldResolver overrides, this takes a typed FullAssetCard2, so no cast is
         * needed. Every key is written even when its value is null.
         */
        fun writeMediaGroup(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: FullAssetCard2) {

            writer.name("mediaType")
            Adapters.nullable(Adapters.obj(MediaTypeAdapter3, false)).emitResult(writer, customScalarAdapters, value.mediaType)

            writer.name("link")
            Adapters.nullable(Adapters.obj(TypedLinkAdapter, false)).emitResult(writer, customScalarAdapters, value.link)

            writer.name("productListPage")
            Adapters.nullable(Adapters.obj(CategoryPickerPropsAdapter, false)).emitResult(writer, customScalarAdapters, value.productListPage)

            writer.name("images")
            Adapters.nullable(Adapters.obj(NavImageAdapter2, false)).emitResult(writer, customScalarAdapters, value.images)

            writer.name("videos")
            Adapters.nullable(Adapters.obj(NavVideoAdapter3, false)).emitResult(writer, customScalarAdapters, value.videos)

            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ColorSchemeAdapter3, false)).emitResult(writer, customScalarAdapters, value.colorData)

        }

    }

}
