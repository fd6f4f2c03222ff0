/*
 * Converts SlasProductApiModel to and from a kotlinx.serialization format by walking twelve
 * elements. Their indices, names and serializers must line up across serialize, deserialize,
 * childSerializers, the descriptor and the model's companion array. Nested values go to the
 * sibling serializers: image groups to SlasProductImageGroupApiModelSerializer, prices to
 * SlasProductPricesApiModelSerializer and promotions to SlasProductPromotionApiModelSerializer.
 * Encoding skips null fields unless the format asks for defaults, and decoding leaves absent keys
 * null. The file-level suppression lets the code refer to library declarations that are not
 * visible from outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object SlasProductApiModelSerializer: GeneratedSerializer<SlasProductApiModel> {
    /**
     * Opens one structure for the descriptor, writes the elements in index order 0 to 11, then
     * closes it; beginStructure and endStructure must stay paired around the element writes.
     */
    override fun serialize(encoder: Encoder, value: SlasProductApiModel) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written when the format wants defaults encoded or the field is non-null.
        // For example, if shouldEncodeElementDefault returns false and only name is set, only
        // element 2 is written and the other eleven are omitted.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        // The companion slot is cast to the list type unchecked, so slot 1 must really hold a
        // serializer for a list of nullable image groups.
        if(composite.shouldEncodeElementDefault(descriptor, 1) || value.imageGroups != null) composite.encodeNullableSerializableElement(descriptor, 1, SlasProductApiModel.childSerializers[1] as KSerializer<List<SlasProductImageGroupApiModel?>>, value.imageGroups)
        if(composite.shouldEncodeElementDefault(descriptor, 2) || value.name != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
        if(composite.shouldEncodeElementDefault(descriptor, 3) || value.price != null) composite.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.price)
        // Prices are written with SlasProductPricesApiModelSerializer directly, not through the
        // companion array, whose slot 4 is null.
        if(composite.shouldEncodeElementDefault(descriptor, 4) || value.prices != null) composite.encodeNullableSerializableElement(descriptor, 4, SlasProductPricesApiModelSerializer, value.prices)
        if(composite.shouldEncodeElementDefault(descriptor, 5) || value.productPromotions != null) composite.encodeNullableSerializableElement(descriptor, 5, SlasProductApiModel.childSerializers[5] as KSerializer<List<SlasProductPromotionApiModel?>>, value.productPromotions)
        if(composite.shouldEncodeElementDefault(descriptor, 6) || value.cForm != null) composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.cForm)
        if(composite.shouldEncodeElementDefault(descriptor, 7) || value.cFragranceName != null) composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.cFragranceName)
        if(composite.shouldEncodeElementDefault(descriptor, 8) || value.cProductType != null) composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.cProductType)
        if(composite.shouldEncodeElementDefault(descriptor, 9) || value.cDescriptiveName != null) composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.cDescriptiveName)
        if(composite.shouldEncodeElementDefault(descriptor, 10) || value.cBvRatingRange != null) composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.cBvRatingRange)
        if(composite.shouldEncodeElementDefault(descriptor, 11) || value.cBvReviewCount != null) composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.cBvReviewCount)
        composite.endStructure(descriptor)
    }

    /**
     * Collects each element into a local and records in a bitmask which indices appeared. After
     * the structure is closed, it copies the locals into a fresh model.
     */
    override fun deserialize(decoder: Decoder): SlasProductApiModel {
        var id: String? = null
        var imageGroups: List<SlasProductImageGroupApiModel?>? = null
        var name: String? = null
        var price: Double? = null
        var prices: SlasProductPricesApiModel? = null
        var productPromotions: List<SlasProductPromotionApiModel?>? = null
        var cForm: String? = null
        var cFragranceName: String? = null
        var cProductType: String? = null
        var cDescriptiveName: String? = null
        var cBvRatingRange: String? = null
        var cBvReviewCount: String? = null
        val composite = decoder.beginStructure(descriptor)
        var init = true
        // One bit per element index that was read
        var read = 0
        // Loops until the decoder reports DECODE_DONE, taking elements in whatever order they
        // arrive; an index the descriptor doesn't define raises UnknownFieldException. Element i
        // sets bit 1 shl i, so index 11 sets 2048.
        while (init) {
            when (val j = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> init = false
                0 -> {
                    // The current local is passed as the previous value and the returned value
                    // replaces it, so a repeated index leaves the last decoded result.
                    id = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), id)
                    read = read or 1
                }
                1 -> {
                    imageGroups = composite.decodeNullableSerializableElement(descriptor, j, SlasProductApiModel.childSerializers[j] as KSerializer<List<SlasProductImageGroupApiModel?>>, imageGroups)
                    read = read or 2
                }
                2 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), name)
                    read = read or 4
                }
                3 -> {
                    price = composite.decodeNullableSerializableElement(descriptor, j, Double.serializer(), price)
                    read = read or 8
                }
                4 -> {
                    prices = composite.decodeNullableSerializableElement(descriptor, j, SlasProductPricesApiModelSerializer, prices)
                    read = read or 16
                }
                5 -> {
                    productPromotions = composite.decodeNullableSerializableElement(descriptor, j, SlasProductApiModel.childSerializers[j] as KSerializer<List<SlasProductPromotionApiModel?>>, productPromotions)
                    read = read or 32
                }
                6 -> {
                    cForm = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), cForm)
                    read = read or 64
                }
                7 -> {
                    cFragranceName = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), cFragranceName)
                    read = read or 128
                }
                8 -> {
                    cProductType = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), cProductType)
                    read = read or 256
                }
                9 -> {
                    cDescriptiveName = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), cDescriptiveName)
                    read = read or 512
                }
                10 -> {
                    cBvRatingRange = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), cBvRatingRange)
                    read = read or 1024
                }
                11 -> {
                    cBvReviewCount = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), cBvReviewCount)
                    read = read or 2048
                }
                else -> throw UnknownFieldException(j)
            }
        }
        // The structure is closed before the model is built. Each field then takes its local only
        // when its bit is set, and stays null otherwise. For example, input carrying only name and
        // price gives read = 4 or 8 = 12, so those two are kept and the other ten fields stay
        // null.
        composite.endStructure(descriptor)
        val model = SlasProductApiModel()
        model.id = id.takeIf { read and 1 != 0 }
        model.imageGroups = imageGroups.takeIf { read and 2 != 0 }
        model.name = name.takeIf { read and 4 != 0 }
        model.price = price.takeIf { read and 8 != 0 }
        model.prices = prices.takeIf { read and 16 != 0 }
        model.productPromotions = productPromotions.takeIf { read and 32 != 0 }
        model.cForm = cForm.takeIf { read and 64 != 0 }
        model.cFragranceName = cFragranceName.takeIf { read and 128 != 0 }
        model.cProductType = cProductType.takeIf { read and 256 != 0 }
        model.cDescriptiveName = cDescriptiveName.takeIf { read and 512 != 0 }
        model.cBvRatingRange = cBvRatingRange.takeIf { read and 1024 != 0 }
        model.cBvReviewCount = cBvReviewCount.takeIf { read and 2048 != 0 }
        return model
    }

    /**
     * Lists one serializer per element in index order, each passed through
     * MediaSerializers.asNullable. The !! on slots 1 and 5 throws if the companion leaves them
     * null; the other slots are filled here with the plain String, Double or prices serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SlasProductApiModel.childSerializers[1]!!,
        String.serializer(),
        Double.serializer(),
        SlasProductPricesApiModelSerializer,
        SlasProductApiModel.childSerializers[5]!!,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    ).map(MediaSerializers::asNullable).toTypedArray()

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Gives the structure a fixed serial name and passes this serializer so the descriptor can ask
     * it for child serializers. It declares twelve elements, which must equal the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasProductApiModel",
        this,
        12
    ).apply {
        // Every element is marked optional, so a missing key is accepted. The order of these calls
        // fixes the indices 0 to 11 used everywhere else, and the names are the keys the format
        // reads and writes.
        addElement("id", true)
        addElement("imageGroups", true)
        addElement("name", true)
        addElement("price", true)
        addElement("prices", true)
        addElement("productPromotions", true)
        addElement("c_form", true)
        addElement("c_fragranceName", true)
        addElement("c_productType", true)
        addElement("c_descriptiveName", true)
        addElement("c_bvRatingRange", true)
        addElement("c_bvReviewCount", true)
    }
}
