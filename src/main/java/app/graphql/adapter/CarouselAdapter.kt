/*
 * Reads and writes the JSON object behind RecommendationCarousel3, which holds a nested
 * carouselFields object, a headline, a bag-button flag and a container id. fromJson dispatches on
 * the index from selectName. It hands the nested object to PageAdapter2, wrapped with obj and
 * nullable, and reads the scalars with the library's nullable adapters. toJson writes the same
 * four names in list order, so output from toJson has the shape fromJson reads.
 */
package app.graphql.adapter

import app.content.CarouselFields
import app.content.RecommendationCarousel3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CarouselAdapter : Adapter<Any> {

    val RESPONSE_NAMES =
        listOf("carouselFields", "headline", "includeAddtoBagButton", "containerId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var carouselFields: CarouselFields? = null
        var headline: String? = null
        var includeAddtoBagButton: Boolean? = null
        var containerId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) brackets PageAdapter2's field reading with the object's begin and
                // end, without buffering. nullable() turns a JSON null into a null carouselFields
                // instead of entering the object.
                0 -> carouselFields = PageAdapter2.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as CarouselFields?
                1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> includeAddtoBagButton =
                    NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                3 -> containerId =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // Every field is optional, so an object with none of the four names still yields a
        // carousel whose properties are all null.
        return RecommendationCarousel3(carouselFields = carouselFields,
            headline = headline,
            includeAddtoBagButton = includeAddtoBagButton,
            containerId = containerId)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        value as RecommendationCarousel3
        writer.name("carouselFields")
        PageAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.carouselFields)
        writer.name("headline")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
        writer.name("includeAddtoBagButton")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeAddtoBagButton)
        writer.name("containerId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerId)
    }
}
