/*
 * Converts BasketItem values to and from any kotlinx.serialization format by hand, through a
 * descriptor of 30 named elements whose positions tie every other member together.
 * childSerializers lists one serializer per element in that same order. deserialize reads elements
 * in whatever order the decoder reports them and records each one in a bit mask, while serialize
 * writes them back out by index. Indices 7 and 21 take their serializers from
 * BasketItem.childSerializers, so that array, this object's list and both loops must keep the same
 * numbering. Adding, removing or reordering an element means changing the descriptor, all three
 * methods and the BasketItem constructor call together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.model

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A singleton, so the descriptor is built once and shared by every call; GeneratedSerializer is an
 * internal library interface, which is why the file opts in to InternalSerializationApi and
 * suppresses the visibility checks.
 */
object BasketItemSerializer : GeneratedSerializer<BasketItem> {
    /**
     * Element names are the keys a format such as JSON uses, and their order fixes the index under
     * which each one is read and written; the 30 passed here must equal the number of addElement
     * calls. Only categoryLimitErrorMessage is flagged optional (true), and serialize relies on
     * that flag to decide whether to leave it out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.BasketItem", this, 30).apply {
        addElement("itemId", false)
        addElement("productId", false)
        addElement("quantity", false)
        addElement("imageURL", false)
        addElement("itemName", false)
        addElement("itemSubtitle", false)
        addElement("price", false)
        addElement("priceAdjustments", false)
        addElement("basePrice", false)
        addElement("discountUnitPrice", false)
        addElement("priceAfterOrderDiscount", false)
        addElement("linePriceAfterOrderDiscount", false)
        addElement("unitPriceAfterOrderDiscount", false)
        addElement("priceAfterItemDiscount", false)
        addElement("maxAvailableToAdd", false)
        addElement("purchaseLimit", false)
        addElement("autoRefreshAvailable", false)
        addElement("isActivelySubscribed", false)
        addElement("orderGrooveFrequency", false)
        addElement("storeInventory", false)
        addElement("webInventory", false)
        addElement("bonusLineItems", false)
        addElement("fromStoreId", false)
        addElement("shipmentId", false)
        addElement("isHazmatItem", false)
        addElement("approachingDiscountCallout", false)
        addElement("approachingDiscountDetails", false)
        addElement("isGiftCard", false)
        addElement("giftCardDetails", false)
        addElement("categoryLimitErrorMessage", true)
    }

    /**
     * Returns one serializer per element, position for position with the descriptor, so formats
     * and descriptor tools can inspect element types. Entries 18, 25, 26, 28 and 29 are wrapped
     * with MediaSerializers.asNullable, matching the elements that deserialize and serialize
     * handle with the nullable element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            FloatSerializer,
            BasketItem.childSerializers[7],
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            IntSerializer,
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer,
            MediaSerializers.asNullable(IntSerializer),
            IntSerializer,
            IntSerializer,
            BasketItem.childSerializers[21],
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            BooleanSerializer,
            MediaSerializers.asNullable(GiftCardDetailsSerializer),
            MediaSerializers.asNullable(StringSerializer)
        )
    }

    /**
     * Builds a BasketItem from one structure. Locals start at null, 0, 0.0f or false. The loop
     * asks the decoder for the next element index and fills the matching local, and -1 (the
     * library's DECODE_DONE) ends the loop. An element that appears twice is overwritten by its
     * later value, and for the list and nullable elements the earlier value is passed as the
     * previous-value argument.
     */
    override fun deserialize(decoder: Decoder): BasketItem {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // The lists at 7 and 21 use this shared array rather than fixed serializers, so changing
        // their element types only requires updating that array.
        val serializers = BasketItem.childSerializers
        var itemId: String? = null
        var productId: String? = null
        var quantity = 0
        var imageURL: String? = null
        var itemName: String? = null
        var itemSubtitle: String? = null
        var price = 0.0f
        var priceAdjustments: List<*>? = null
        var basePrice = 0.0f
        var discountUnitPrice = 0.0f
        var priceAfterOrderDiscount = 0.0f
        var linePriceAfterOrderDiscount = 0.0f
        var unitPriceAfterOrderDiscount = 0.0f
        var priceAfterItemDiscount = 0.0f
        var maxAvailableToAdd = 0
        var purchaseLimit = 0
        var autoRefreshAvailable = false
        var isActivelySubscribed = false
        var orderGrooveFrequency: Int? = null
        var storeInventory = 0
        var webInventory = 0
        var bonusLineItems: List<*>? = null
        var fromStoreId: String? = null
        var shipmentId: String? = null
        var isHazmatItem = false
        var approachingDiscountCallout: String? = null
        var approachingDiscountDetails: String? = null
        var isGiftCard = false
        var giftCardDetails: GiftCardDetails? = null
        var categoryLimitErrorMessage: String? = null
        // each set bit marks an element that was present in the input
        var seenMask = 0
        var reading = true
        while (reading) {
            // decodeElementIndex may return indices in any order the format chooses, so each
            // branch is keyed by index rather than by read order.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    itemId = composite.decodeStringElement(descriptor, 0)
                    // Each branch ORs in 1 shl index: element 0 gives 1, element 6 gives 64 and
                    // element 28 gives 0x10000000; the highest bit used is 29, so bits 30 and 31
                    // of the Int stay free.
                    seenMask = seenMask or 1
                }
                1 -> {
                    productId = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    quantity = composite.decodeIntElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    imageURL = composite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    itemName = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    itemSubtitle = composite.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }
                6 -> {
                    price = composite.decodeFloatElement(descriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    // The cast is unchecked: the list's element type is whatever
                    // BasketItem.childSerializers[7] produces, and the same applies to
                    // bonusLineItems at index 21.
                    priceAdjustments = composite.decodeSerializableElement(descriptor, 7, serializers[7], priceAdjustments) as List<*>?
                    seenMask = seenMask or 128
                }
                8 -> {
                    basePrice = composite.decodeFloatElement(descriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    discountUnitPrice = composite.decodeFloatElement(descriptor, 9)
                    seenMask = seenMask or 512
                }
                10 -> {
                    priceAfterOrderDiscount = composite.decodeFloatElement(descriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    linePriceAfterOrderDiscount = composite.decodeFloatElement(descriptor, 11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    unitPriceAfterOrderDiscount = composite.decodeFloatElement(descriptor, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    priceAfterItemDiscount = composite.decodeFloatElement(descriptor, 13)
                    seenMask = seenMask or 8192
                }
                14 -> {
                    maxAvailableToAdd = composite.decodeIntElement(descriptor, 14)
                    seenMask = seenMask or 16384
                }
                15 -> {
                    purchaseLimit = composite.decodeIntElement(descriptor, 15)
                    seenMask = seenMask or 32768
                }
                16 -> {
                    autoRefreshAvailable = composite.decodeBooleanElement(descriptor, 16)
                    seenMask = seenMask or 65536
                }
                17 -> {
                    isActivelySubscribed = composite.decodeBooleanElement(descriptor, 17)
                    seenMask = seenMask or 131072
                }
                18 -> {
                    // Nullable elements go through decodeNullableSerializableElement, so an
                    // explicit null in the input sets the local to null and still sets bit 18.
                    orderGrooveFrequency = composite.decodeNullableSerializableElement(descriptor, 18, IntSerializer, orderGrooveFrequency)
                    seenMask = seenMask or 262144
                }
                19 -> {
                    storeInventory = composite.decodeIntElement(descriptor, 19)
                    seenMask = seenMask or 524288
                }
                20 -> {
                    webInventory = composite.decodeIntElement(descriptor, 20)
                    seenMask = seenMask or 1048576
                }
                21 -> {
                    bonusLineItems = composite.decodeSerializableElement(descriptor, 21, serializers[21], bonusLineItems) as List<*>?
                    seenMask = seenMask or 2097152
                }
                22 -> {
                    fromStoreId = composite.decodeStringElement(descriptor, 22)
                    seenMask = seenMask or 4194304
                }
                23 -> {
                    shipmentId = composite.decodeStringElement(descriptor, 23)
                    seenMask = seenMask or 8388608
                }
                24 -> {
                    isHazmatItem = composite.decodeBooleanElement(descriptor, 24)
                    seenMask = seenMask or 16777216
                }
                25 -> {
                    approachingDiscountCallout = composite.decodeNullableSerializableElement(descriptor, 25, StringSerializer, approachingDiscountCallout)
                    seenMask = seenMask or 33554432
                }
                26 -> {
                    approachingDiscountDetails = composite.decodeNullableSerializableElement(descriptor, 26, StringSerializer, approachingDiscountDetails)
                    seenMask = seenMask or 67108864
                }
                27 -> {
                    isGiftCard = composite.decodeBooleanElement(descriptor, 27)
                    seenMask = seenMask or 134217728
                }
                28 -> {
                    giftCardDetails = composite.decodeNullableSerializableElement(descriptor, 28, GiftCardDetailsSerializer, giftCardDetails)
                    seenMask = seenMask or 0x10000000
                }
                29 -> {
                    // When this optional element is absent, its local stays null and bit 29 stays
                    // clear.
                    categoryLimitErrorMessage = composite.decodeNullableSerializableElement(descriptor, 29, StringSerializer, categoryLimitErrorMessage)
                    seenMask = seenMask or 0x20000000
                }
                else -> {
                    // Any index other than -1 and 0..29 ends decoding with UnknownFieldException,
                    // which carries that index.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure comes after the loop so the decoder can consume the end of the structure
        // before the object is built.
        composite.endStructure(descriptor)
        // The mask comes first, then the 30 values in descriptor order. The constructor's
        // parameter order must match this call exactly, because many parameters share a type
        // (String, Float, Int) and a swap would still compile.
        return BasketItem(seenMask, itemId, productId, quantity, imageURL, itemName, itemSubtitle, price, priceAdjustments,
                basePrice, discountUnitPrice, priceAfterOrderDiscount, linePriceAfterOrderDiscount, unitPriceAfterOrderDiscount,
                priceAfterItemDiscount, maxAvailableToAdd, purchaseLimit, autoRefreshAvailable, isActivelySubscribed,
                orderGrooveFrequency, storeInventory, webInventory, bonusLineItems, fromStoreId, shipmentId, isHazmatItem,
                approachingDiscountCallout, approachingDiscountDetails, isGiftCard, giftCardDetails, categoryLimitErrorMessage)
    }

    /**
     * Writes elements strictly in index order, so the output follows descriptor order whatever
     * order the input had. The suppression covers the casts at 7 and 21.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BasketItem) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.itemId)
        composite.encodeStringElement(descriptor, 1, value.productId)
        composite.encodeIntElement(descriptor, 2, value.quantity)
        composite.encodeStringElement(descriptor, 3, value.imageURL)
        composite.encodeStringElement(descriptor, 4, value.itemName)
        composite.encodeStringElement(descriptor, 5, value.itemSubtitle)
        composite.encodeFloatElement(descriptor, 6, value.price)
        // childSerializers[7] is cast to KSerializer<Any?> so the list can be passed without its
        // element type being known here; index 21 does the same.
        composite.encodeSerializableElement(descriptor, 7, BasketItem.childSerializers[7] as KSerializer<Any?>, value.priceAdjustments)
        composite.encodeFloatElement(descriptor, 8, value.basePrice)
        composite.encodeFloatElement(descriptor, 9, value.discountUnitPrice)
        composite.encodeFloatElement(descriptor, 10, value.priceAfterOrderDiscount)
        composite.encodeFloatElement(descriptor, 11, value.linePriceAfterOrderDiscount)
        composite.encodeFloatElement(descriptor, 12, value.unitPriceAfterOrderDiscount)
        composite.encodeFloatElement(descriptor, 13, value.priceAfterItemDiscount)
        composite.encodeIntElement(descriptor, 14, value.maxAvailableToAdd)
        composite.encodeIntElement(descriptor, 15, value.purchaseLimit)
        composite.encodeBooleanElement(descriptor, 16, value.autoRefreshAvailable)
        composite.encodeBooleanElement(descriptor, 17, value.isActivelySubscribed)
        composite.encodeNullableSerializableElement(descriptor, 18, IntSerializer, value.orderGrooveFrequency)
        composite.encodeIntElement(descriptor, 19, value.storeInventory)
        composite.encodeIntElement(descriptor, 20, value.webInventory)
        composite.encodeSerializableElement(descriptor, 21, BasketItem.childSerializers[21] as KSerializer<Any?>, value.bonusLineItems)
        composite.encodeStringElement(descriptor, 22, value.fromStoreId)
        composite.encodeStringElement(descriptor, 23, value.shipmentId)
        composite.encodeBooleanElement(descriptor, 24, value.isHazmatItem)
        composite.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.approachingDiscountCallout)
        composite.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.approachingDiscountDetails)
        composite.encodeBooleanElement(descriptor, 27, value.isGiftCard)
        composite.encodeNullableSerializableElement(descriptor, 28, GiftCardDetailsSerializer, value.giftCardDetails)
        // Element 29 is written only if it is non-null or the format asks for defaults to be
        // encoded. For example, a null message under a format that omits defaults produces no key
        // at all, while every other element is written even when it is null.
        if (composite.shouldEncodeElementDefault(descriptor, 29) || value.categoryLimitErrorMessage != null) {
            composite.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.categoryLimitErrorMessage)
        }
        composite.endStructure(descriptor)
    }
}
