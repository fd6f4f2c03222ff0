/*
 * Converts ShopProduct to and from any kotlinx.serialization format by hand, using a descriptor of
 * 23 named elements whose indices follow the property order. serialize writes the elements in
 * index order and may leave out 20 and 22 when they are null. deserialize accepts elements in
 * whatever order the decoder reports them and records each one in a bit mask. It checks that mask
 * before building the product. childSerializers supplies the element types to the descriptor,
 * reusing the list and rating serializers from TimelineSerializerHolder. The suppression and the
 * opt-in let the file use members of the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.components

import app.checkout.GiftCardInfo
import app.checkout.GiftCardInfoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.reviews.BazaarRating2

/**
 * Passed as the generated serializer to its own descriptor, which obtains its element descriptors
 * from childSerializers.
 */
@OptIn(InternalSerializationApi::class)
object ShopProductSerializer : GeneratedSerializer<ShopProduct> {

    /**
     * The element count given here must equal the 23 addElement calls below, since each call takes
     * the next index in order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.bff.utils.sharedModel.ShopProduct",
            this,
            23
        ).also {
            // Element names become the keys in keyed formats such as JSON; false in the second
            // argument marks the element as required.
            it.addElement("id", false)
            it.addElement("name", false)
            it.addElement("badgeIcon", false)
            it.addElement("isMemberExclusive", false)
            it.addElement("productType", false)
            it.addElement("price", false)
            it.addElement("salePrice", false)
            it.addElement("productImage", false)
            it.addElement("socialProofingBadge", false)
            it.addElement("ratingsAndReviews", false)
            it.addElement("promoMessagingLabel", false)
            it.addElement("scentScriptionEligibilityLabel", false)
            it.addElement("availableForInStorePickup", false)
            it.addElement("availableForShipping", false)
            it.addElement("productSize", false)
            it.addElement("overview", false)
            it.addElement("usage", false)
            it.addElement("ingredients", false)
            it.addElement("bazaarRating", false)
            it.addElement("fragranceDescription", false)
            // Optional because the property defaults to null, so deserialize leaves it null when
            // the key is absent and serialize may omit it.
            it.addElement("socialProofingBadgeText", true)
            it.addElement("isGiftCard", false)
            // Optional for the same reason as socialProofingBadgeText; its bit is also left out of
            // the required mask.
            it.addElement("giftCardInfo", true)
        }

    /**
     * Returns one serializer per element index, wrapping the nullable properties in .nullable so
     * the descriptor reports them as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 5, 7 and 10 are non-null in the holder, so the !! below succeeds; emptying one of
        // them would throw a NullPointerException when the descriptor is first inspected.
        val cachedSerializers = TimelineSerializerHolder.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer(),
            cachedSerializers[5]!!,
            Double.serializer().nullable,
            cachedSerializers[7]!!,
            Boolean.serializer(),
            Boolean.serializer(),
            cachedSerializers[10]!!,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            IngredientsSerializer.nullable,
            (cachedSerializers[18] as KSerializer<BazaarRating2>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            GiftCardInfoSerializer.nullable
        )
    }

    /**
     * Decodes elements in whatever order the decoder yields their indices, so a format may reorder
     * keys. If an index repeats, list and nullable elements pass the earlier value as
     * previousValue, so how a repeat combines depends on the format and the element serializer.
     */
    override fun deserialize(decoder: Decoder): ShopProduct {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val cachedSerializers = TimelineSerializerHolder.childSerializers
        // Bit i is set once element i has been read; for example, input holding only id and name
        // leaves seen = 0x3.
        var seen = 0
        // Required object values start as null and are unwrapped only after the mask check.
        // Booleans start at false because the mask, not the value, records whether they were
        // present.
        var id: String? = null
        var name: String? = null
        var badgeIcon: String? = null
        var isMemberExclusive = false
        var productType: String? = null
        var price: List<Double>? = null
        var salePrice: Double? = null
        var productImage: List<BffImageData>? = null
        var socialProofingBadge = false
        var ratingsAndReviews = false
        var promoMessagingLabel: List<PromoDetails>? = null
        var scentScriptionEligibilityLabel = false
        var availableForInStorePickup = false
        var availableForShipping = false
        var productSize: String? = null
        var overview: String? = null
        var usage: String? = null
        var ingredients: Ingredients? = null
        var bazaarRating: BazaarRating2? = null
        var fragranceDescription: String? = null
        // Optional elements stay null when absent, which matches the constructor defaults.
        var socialProofingBadgeText: String? = null
        var isGiftCard = false
        var giftCardInfo: GiftCardInfo? = null

        var reading = true
        while (reading) {
            // DECODE_DONE ends the loop. Any value outside 0..22, including the library's
            // unknown-name marker, reaches the else branch and throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    name = input.decodeStringElement(desc, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    // Nullable elements use decodeNullableSerializableElement, which returns null
                    // for an explicit null in the input.
                    badgeIcon = input.decodeNullableSerializableElement(desc, 2, String.serializer(), badgeIcon)
                    seen = seen or 0x4
                }
                3 -> {
                    isMemberExclusive = input.decodeBooleanElement(desc, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    productType = input.decodeStringElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    // The holder slot is a non-null list serializer. The cast to a nullable type
                    // only fits the previousValue parameter, which is still null on the first
                    // read.
                    price = input.decodeSerializableElement(
                        desc,
                        5,
                        cachedSerializers[5] as KSerializer<List<Double>?>,
                        price
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    salePrice = input.decodeNullableSerializableElement(desc, 6, Double.serializer(), salePrice)
                    seen = seen or 0x40
                }
                7 -> {
                    productImage = input.decodeSerializableElement(
                        desc,
                        7,
                        cachedSerializers[7] as KSerializer<List<BffImageData>?>,
                        productImage
                    )
                    seen = seen or 0x80
                }

                8 -> {
                    socialProofingBadge = input.decodeBooleanElement(desc, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    ratingsAndReviews = input.decodeBooleanElement(desc, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    promoMessagingLabel = input.decodeSerializableElement(
                        desc,
                        10,
                        cachedSerializers[10] as KSerializer<List<PromoDetails>?>,
                        promoMessagingLabel
                    )
                    seen = seen or 0x400
                }

                11 -> {
                    scentScriptionEligibilityLabel = input.decodeBooleanElement(desc, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    availableForInStorePickup = input.decodeBooleanElement(desc, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    availableForShipping = input.decodeBooleanElement(desc, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    productSize = input.decodeStringElement(desc, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    overview = input.decodeStringElement(desc, 15)
                    seen = seen or 0x8000
                }
                16 -> {
                    usage = input.decodeStringElement(desc, 16)
                    seen = seen or 0x10000
                }
                17 -> {
                    ingredients = input.decodeNullableSerializableElement(
                        desc,
                        17,
                        IngredientsSerializer,
                        ingredients
                    )
                    seen = seen or 0x20000
                }

                18 -> {
                    // Slot 18 holds the rating's plain serializer rather than a nullable wrapper;
                    // decodeNullableSerializableElement handles the null case itself.
                    bazaarRating = input.decodeNullableSerializableElement(
                        desc,
                        18,
                        cachedSerializers[18] as KSerializer<BazaarRating2>,
                        bazaarRating
                    )
                    seen = seen or 0x40000
                }

                19 -> {
                    fragranceDescription =
                        input.decodeNullableSerializableElement(desc, 19, String.serializer(), fragranceDescription)
                    seen = seen or 0x80000
                }
                20 -> {
                    socialProofingBadgeText =
                        input.decodeNullableSerializableElement(desc, 20, String.serializer(), socialProofingBadgeText)
                    seen = seen or 0x100000
                }
                21 -> {
                    isGiftCard = input.decodeBooleanElement(desc, 21)
                    seen = seen or 0x200000
                }
                22 -> {
                    giftCardInfo = input.decodeNullableSerializableElement(
                        desc,
                        22,
                        GiftCardInfoSerializer,
                        giftCardInfo
                    )
                    seen = seen or 0x400000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Called after DECODE_DONE so the format can finish consuming the structure before any
        // missing-field error is raised.
        input.endStructure(desc)
        // Every element except socialProofingBadgeText (20) and giftCardInfo (22) is required.
        if ((seen and 0x2fffff) != 0x2fffff) {
            // 0x2fffff has bits 0 to 19 and bit 21 set, so masking ignores bits 20 and 22. For
            // example, input with every element except usage gives (seen and mask) = 0x2effff.
            // throwMissingFieldException then names element 16 from the descriptor.
            throwMissingFieldException(seen, 0x2fffff, desc)
        }
        // Once the mask check passes, every required variable has been assigned a non-null value,
        // so the !! unwraps and the unchecked casts on price and productImage hold.
        return ShopProduct(
            id!!,
            name!!,
            badgeIcon,
            isMemberExclusive,
            productType!!,
            price as List<Double>,
            salePrice,
            productImage as List<BffImageData>,
            socialProofingBadge,
            ratingsAndReviews,
            promoMessagingLabel!!,
            scentScriptionEligibilityLabel,
            availableForInStorePickup,
            availableForShipping,
            productSize!!,
            overview!!,
            usage!!,
            ingredients,
            bazaarRating, fragranceDescription, socialProofingBadgeText, isGiftCard, giftCardInfo
        )
    }

    /**
     * Writes elements in index order 0 to 22; only 20 and 22 can be skipped.
     */
    override fun serialize(
        encoder: Encoder,
        value: ShopProduct,
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.name)
        output.encodeNullableSerializableElement(
            desc,
            2,
            String.serializer(),
            value.badgeIcon
        )
        output.encodeBooleanElement(desc, 3, value.isMemberExclusive)
        output.encodeStringElement(desc, 4, value.productType)
        // Uses the same holder slots as deserialize, so both directions agree on how the lists and
        // the rating are encoded.
        val cachedSerializers = TimelineSerializerHolder.childSerializers
        output.encodeSerializableElement(
            desc,
            5,
            cachedSerializers[5] as KSerializer<List<Double>>,
            value.price
        )
        output.encodeNullableSerializableElement(
            desc,
            6,
            Double.serializer(),
            value.salePrice
        )
        output.encodeSerializableElement(
            desc,
            7,
            cachedSerializers[7] as KSerializer<List<BffImageData>>,
            value.productImage
        )
        output.encodeBooleanElement(desc, 8, value.socialProofingBadge)
        output.encodeBooleanElement(desc, 9, value.ratingsAndReviews)
        output.encodeSerializableElement(
            desc,
            10,
            cachedSerializers[10] as KSerializer<List<PromoDetails>>,
            value.promoMessagingLabel
        )
        output.encodeBooleanElement(
            desc,
            11,
            value.scentScriptionEligibilityLabel
        )
        output.encodeBooleanElement(
            desc,
            12,
            value.availableForInStorePickup
        )
        output.encodeBooleanElement(
            desc,
            13,
            value.availableForShipping
        )
        output.encodeStringElement(desc, 14, value.productSize)
        output.encodeStringElement(desc, 15, value.overview)
        output.encodeStringElement(desc, 16, value.usage)
        output.encodeNullableSerializableElement(
            desc,
            17,
            IngredientsSerializer,
            value.ingredients
        )
        // The plain rating serializer is enough here because encodeNullableSerializableElement
        // writes the null marker itself when bazaarRating is null.
        output.encodeNullableSerializableElement(
            desc,
            18,
            cachedSerializers[18] as KSerializer<BazaarRating2>,
            value.bazaarRating
        )
        output.encodeNullableSerializableElement(
            desc,
            19,
            String.serializer(),
            value.fragranceDescription
        )
        // A non-null value is always written. A null one is written only if the format asks to
        // encode defaults; for example, Json with encodeDefaults off omits the key.
        if (output.shouldEncodeElementDefault(
                desc,
                20
            ) || value.socialProofingBadgeText != null
        ) {
            output.encodeNullableSerializableElement(
                desc,
                20,
                String.serializer(),
                value.socialProofingBadgeText
            )
        }
        output.encodeBooleanElement(desc, 21, value.isGiftCard)
        // Same rule for giftCardInfo: a null is written only when the format requests defaults.
        if (output.shouldEncodeElementDefault(
                desc,
                22
            ) || value.giftCardInfo != null
        ) {
            output.encodeNullableSerializableElement(
                desc,
                22,
                GiftCardInfoSerializer,
                value.giftCardInfo
            )
        }
        // Closes the structure opened by beginStructure and must come after the last element
        // write.
        output.endStructure(desc)
    }

}
