/*
 * Reads and writes a story component: a content block of optional text fields, a required list of
 * images, and optional carousel, button and product list page parts. readBlock collects values
 * from the fields of an already opened JSON object into locals and then builds the StoryComponent.
 * writeBlock writes the same ten names in FIELD_NAMES order. Nested parts go through
 * ImageAssetAdapter, CarouselAdapter, LinkAdapter3 and ProductListPageAdapter2, which is the local
 * alias for CategoryPickerAdapter. Neither method opens or closes the surrounding object.
 */
package app.graphql.adapter

import app.content.RecommendationCarousel3 as Carousel
import app.content.ImageChoice as ImageAsset
import app.content.LinkButton
import app.content.ProductListPage2
import app.content.StoryComponent
import app.support.AppText
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.CategoryPickerAdapter as ProductListPageAdapter2

internal object ContentBlockAdapter {
    /**
     * Index order matters, because readBlock's branch numbers are positions in this list.
     */
    private val FIELD_NAMES: List<String> =
        listOf("uid", "contentTypeUid", "locale", "title", "body", "headline", "images",
            "recommendationCarousel", "button", "productListPage")

    /**
     * All six string fields may be absent or null and then stay null; only images must be present.
     */
    fun readBlock(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryComponent {
        var uid: String? = null
        var contentTypeUid: String? = null
        var locale: String? = null
        var title: String? = null
        var body: String? = null
        var headline: String? = null
        var images: List<ImageAsset?>? = null
        var recommendationCarousel: List<Carousel?>? = null
        var button: LinkButton? = null
        var productListPage: ProductListPage2? = null
        // selectName gives the index of the next recognised name, and anything else ends the loop;
        // a repeated name overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> uid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> contentTypeUid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> locale = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> body = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // images is read through a list adapter without the nullable wrapper that
                // recommendationCarousel gets on the next line.
                6 -> images = Adapters.list(Adapters.obj(ImageAssetAdapter, false)).fromJson(reader, customScalarAdapters) as List<ImageAsset?>?
                7 -> recommendationCarousel = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CarouselAdapter, false)))).fromJson(reader, customScalarAdapters) as List<app.content.RecommendationCarousel3?>?
                8 -> button = Adapters.nullable(Adapters.obj(LinkAdapter3, false)).fromJson(reader, customScalarAdapters) as LinkButton?
                9 -> productListPage = Adapters.nullable(Adapters.obj(ProductListPageAdapter2, false)).fromJson(reader, customScalarAdapters) as ProductListPage2?
                else -> break
            }
        }
        // images is the only required field: if it never appeared, checkNotNull throws
        // IllegalStateException with the missing-field message before the component is built. All
        // other arguments pass through as read.
        return StoryComponent(uid, contentTypeUid, locale, title, body, headline,
            checkNotNull(images) { AppText.missingField(reader, "images") } as ArrayList<*>, recommendationCarousel, button, productListPage)
    }

    /**
     * The output mirrors readBlock field for field and in the same order, and each of the ten
     * names is written for every component whether its value is null or not.
     */
    fun writeBlock(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryComponent) {
        writer.name("uid")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
        writer.name("contentTypeUid")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypeUid)
        writer.name("locale")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("headline")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
        writer.name("images")
        Adapters.list(Adapters.obj(ImageAssetAdapter, false)).toJson(writer, customScalarAdapters, value.images as List<ImageAsset>)
        writer.name("recommendationCarousel")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CarouselAdapter, false)))).toJson(writer, customScalarAdapters, value.recommendationCarousel as List<Any?>?)
        writer.name("button")
        Adapters.nullable(Adapters.obj(LinkAdapter3, false)).toJson(writer, customScalarAdapters, value.button)
        writer.name("productListPage")
        Adapters.nullable(Adapters.obj(ProductListPageAdapter2, false)).toJson(writer, customScalarAdapters, value.productListPage)
    }
}
