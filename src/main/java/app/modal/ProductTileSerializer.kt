/*
 * Converts ProductTile values to and from any kotlinx.serialization format by walking a fixed
 * 22-element descriptor whose indices tie serialize, deserialize and childSerializers together.
 * Encoding writes the eight required strings unconditionally and writes each optional element only
 * when the format asks for defaults or the value differs from its default. Decoding reads elements
 * in whatever order the format yields, keeps each in a local, records every seen index in a
 * bitmask and hands both to a ProductTile constructor. Element order in the descriptor, in
 * childSerializers and in the when branches must stay identical, since the index alone selects the
 * field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.modal

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProductTileSerializer : GeneratedSerializer<ProductTile> {
    /**
     * Registers 22 elements under the serial name; the count must equal the number of addElement
     * calls, and the boolean on each addElement marks the element optional (true) or required
     * (false).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.ProductTile", ProductTileSerializer, 22).apply {
        addElement("approach2TextHeaderTag", true)
        addElement("approach1TextHeaderTag", true)
        addElement("approach1ImageTag", true)
        addElement("approach2ImageTag", true)
        // Indices 4 to 8 and 11 to 13 are the required string fields that serialize always writes.
        addElement("productId", false)
        addElement("productImagePath", false)
        addElement("productImageLabel", false)
        addElement("productTitle", false)
        addElement("productSubTitle", false)
        addElement("productCuratedStickerImage", true)
        addElement("productCuratedStickerLabel", true)
        addElement("productRating", false)
        addElement("productRatingCount", false)
        addElement("productCost", false)
        addElement("productCrossedCost", true)
        addElement("coupon", true)
        addElement("scentScriptAvailability", true)
        addElement("productAvailability", true)
        addElement("shippingAvailability", true)
        addElement("pickupAvailability", true)
        addElement("scentNotesList", true)
        // Index 21 is the highest, so every seen index fits in the Int bitmask built during
        // decoding.
        addElement("isHazmatProduct", true)
    }

    /**
     * Returns serializers in descriptor order for formats that inspect element types ahead of
     * time; nullable elements are wrapped with MediaSerializers.asNullable, and indices 0 and 20
     * take their serializers from ProductTile.childSerializers at the same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ProductTile.childSerializers
        return arrayOf(
            MediaSerializers.asNullable(serializers[0]),
            MediaSerializers.asNullable(TextTagSerializer),
            MediaSerializers.asNullable(ImageBadgeTagSerializer),
            MediaSerializers.asNullable(ImageBadgeTagSerializer),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(String.serializer()),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(String.serializer()),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            MediaSerializers.asNullable(serializers[20]),
            MediaSerializers.asNullable(Boolean.serializer()),
        )
    }

    /**
     * ProductTile has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun serialize(encoder: Encoder, value: ProductTile) {
        val d = descriptor
        // Elements are written between this beginStructure and the closing endStructure; an
        // element that is skipped is left out of the output entirely.
        val output = encoder.beginStructure(d)
        val serializers = ProductTile.childSerializers
        // Optional elements follow one pattern: written when the format's
        // shouldEncodeElementDefault says so, otherwise only when non-null, so a null header tag
        // is normally omitted.
        if (output.shouldEncodeElementDefault(d, 0) || value.approach2TextHeaderTag != null) {
            output.encodeNullableSerializableElement(d, 0, serializers[0], value.approach2TextHeaderTag)
        }
        if (output.shouldEncodeElementDefault(d, 1) || value.approach1TextHeaderTag != null) {
            output.encodeNullableSerializableElement(d, 1, TextTagSerializer, value.approach1TextHeaderTag)
        }
        if (output.shouldEncodeElementDefault(d, 2) || value.approach1ImageTag != null) {
            output.encodeNullableSerializableElement(d, 2, ImageBadgeTagSerializer, value.approach1ImageTag)
        }
        if (output.shouldEncodeElementDefault(d, 3) || value.approach2ImageTag != null) {
            output.encodeNullableSerializableElement(d, 3, ImageBadgeTagSerializer, value.approach2ImageTag)
        }
        // Required strings are written unconditionally, with no default check.
        output.encodeStringElement(d, 4, value.productId)
        output.encodeStringElement(d, 5, value.productImagePath)
        output.encodeStringElement(d, 6, value.productImageLabel)
        output.encodeStringElement(d, 7, value.productTitle)
        output.encodeStringElement(d, 8, value.productSubTitle)
        if (output.shouldEncodeElementDefault(d, 9) || value.productCuratedStickerImage != null) {
            output.encodeNullableSerializableElement(d, 9, String.serializer(), value.productCuratedStickerImage)
        }
        if (output.shouldEncodeElementDefault(d, 10) || value.productCuratedStickerLabel != null) {
            output.encodeNullableSerializableElement(d, 10, String.serializer(), value.productCuratedStickerLabel)
        }
        output.encodeStringElement(d, 11, value.productRating)
        output.encodeStringElement(d, 12, value.productRatingCount)
        output.encodeStringElement(d, 13, value.productCost)
        if (output.shouldEncodeElementDefault(d, 14) || value.productCrossedCost != null) {
            output.encodeNullableSerializableElement(d, 14, String.serializer(), value.productCrossedCost)
        }
        if (output.shouldEncodeElementDefault(d, 15) || value.coupon != null) {
            output.encodeNullableSerializableElement(d, 15, String.serializer(), value.coupon)
        }
        if (output.shouldEncodeElementDefault(d, 16) || value.scentScriptAvailability != null) {
            output.encodeNullableSerializableElement(d, 16, String.serializer(), value.scentScriptAvailability)
        }
        // For the three availability flags, false counts as the default: a false value is skipped
        // unless the format requests defaults, while true is always written.
        if (output.shouldEncodeElementDefault(d, 17) || value.productAvailability) {
            output.encodeBooleanElement(d, 17, value.productAvailability)
        }
        if (output.shouldEncodeElementDefault(d, 18) || value.shippingAvailability) {
            output.encodeBooleanElement(d, 18, value.shippingAvailability)
        }
        if (output.shouldEncodeElementDefault(d, 19) || value.pickupAvailability) {
            output.encodeBooleanElement(d, 19, value.pickupAvailability)
        }
        if (output.shouldEncodeElementDefault(d, 20) || value.scentNotesList != null) {
            output.encodeNullableSerializableElement(d, 20, serializers[20], value.scentNotesList)
        }
        // The check is against false, not null, so a null isHazmatProduct is written as an
        // explicit null: null != false is true, while false is skipped unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(d, 21) || value.isHazmatProduct != false) {
            output.encodeNullableSerializableElement(d, 21, Boolean.serializer(), value.isHazmatProduct)
        }
        output.endStructure(d)
    }

    /**
     * Unchecked casts turn the Any? locals back into field types when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductTile {
        val d = descriptor
        val input = decoder.beginStructure(d)
        val serializers = ProductTile.childSerializers
        // One local per descriptor element, typed Any? for nullable serializable elements so the
        // previous value can be passed back into decodeNullableSerializableElement; they start as
        // null or false until their index is read.
        var flags: Any? = null
        var flags3: Any? = null
        var stickerImage: Any? = null
        var stickerLabel: Any? = null
        var productId: String? = null
        var productImagePath: String? = null
        var productImageLabel: String? = null
        var productTitle: String? = null
        var productSubTitle: String? = null
        var curatedStickerImageUrl: Any? = null
        var curatedStickerLabel: Any? = null
        var productRating: String? = null
        var productRatingCount: String? = null
        var productCost: String? = null
        var productCrossedCost: Any? = null
        var crossedCostLabel: Any? = null
        var costType: Any? = null
        var renderCriteria: Boolean = false
        var flags2: Boolean = false
        var linkType: Boolean = false
        var bundleProductIds: Any? = null
        var bundleDiscountLabel: Any? = null
        // Bitmask of element indices that were read; bit n is set after index n is decoded.
        var deserStartBit = 0
        // decodeElementIndex returns the next present index in format order, or
        // CompositeDecoder.DECODE_DONE when the object ends.
        var deserIndex = input.decodeElementIndex(d)
        while (deserIndex != CompositeDecoder.DECODE_DONE) {
            // Each index maps to exactly one local; an index outside 0 to 21 throws
            // UnknownFieldException and stops decoding.
            when (deserIndex) {
                // Passing the current value as previousValue lets the format merge a repeated
                // element; a repeated required string simply overwrites the earlier one.
                0 -> flags = input.decodeNullableSerializableElement(d, 0, serializers[0], flags)
                1 -> {
                    flags3 = input.decodeNullableSerializableElement(d, 1, TextTagSerializer, flags3)
                }
                2 -> {
                    stickerImage = input.decodeNullableSerializableElement(d, 2, ImageBadgeTagSerializer, stickerImage)
                }
                3 -> {
                    stickerLabel = input.decodeNullableSerializableElement(d, 3, ImageBadgeTagSerializer, stickerLabel)
                }
                4 -> productId = input.decodeStringElement(d, 4)
                5 -> productImagePath = input.decodeStringElement(d, 5)
                6 -> productImageLabel = input.decodeStringElement(d, 6)
                7 -> productTitle = input.decodeStringElement(d, 7)
                8 -> productSubTitle = input.decodeStringElement(d, 8)
                9 -> {
                    curatedStickerImageUrl = input.decodeNullableSerializableElement(d, 9, String.serializer(), curatedStickerImageUrl)
                }
                10 -> {
                    curatedStickerLabel = input.decodeNullableSerializableElement(d, 10, String.serializer(), curatedStickerLabel)
                }
                11 -> productRating = input.decodeStringElement(d, 11)
                12 -> productRatingCount = input.decodeStringElement(d, 12)
                13 -> productCost = input.decodeStringElement(d, 13)
                14 -> {
                    productCrossedCost = input.decodeNullableSerializableElement(d, 14, String.serializer(), productCrossedCost)
                }
                15 -> {
                    crossedCostLabel = input.decodeNullableSerializableElement(d, 15, String.serializer(), crossedCostLabel)
                }
                16 -> {
                    costType = input.decodeNullableSerializableElement(d, 16, String.serializer(), costType)
                }
                17 -> renderCriteria = input.decodeBooleanElement(d, 17)
                18 -> flags2 = input.decodeBooleanElement(d, 18)
                19 -> linkType = input.decodeBooleanElement(d, 19)
                20 -> {
                    bundleProductIds = input.decodeNullableSerializableElement(d, 20, serializers[20], bundleProductIds)
                }
                21 -> {
                    bundleDiscountLabel = input.decodeNullableSerializableElement(d, 21, Boolean.serializer(), bundleDiscountLabel)
                }
                else -> throw UnknownFieldException(deserIndex)
            }
            // Marks the index as seen; e.g. reading only indices 0, 4 and 17 gives 1 + 16 + 131072
            // = 131089, and reading an index twice leaves the mask unchanged.
            deserStartBit = deserStartBit or (1 shl deserIndex)
            deserIndex = input.decodeElementIndex(d)
        }
        // endStructure is called only after DECODE_DONE; an exception thrown inside the loop skips
        // it.
        input.endStructure(d)
        // The bitmask goes first so the constructor can tell which elements were actually present;
        // what it does with missing required strings, which arrive as null, is decided there.
        return ProductTile(deserStartBit, flags as List<Nothing>?, flags3 as TextTag?, stickerImage as CategoryModel?, stickerLabel as CategoryModel?, productId, productImagePath, productImageLabel, productTitle, productSubTitle, curatedStickerImageUrl as String?, curatedStickerLabel as String?, productRating, productRatingCount, productCost, productCrossedCost as String?, crossedCostLabel as String?, costType as String?, renderCriteria, flags2, linkType, bundleProductIds as List<Nothing>?, bundleDiscountLabel as Boolean?)
    }
}
