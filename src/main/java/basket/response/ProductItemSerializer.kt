/*
 * Converts ProductItem values to and from any kotlinx.serialization format, as 34 elements that
 * are all optional and nullable. The descriptor built in init fixes each element's serial name and
 * index. The decode branches, the childSerializers array and the encode blocks all address
 * elements by those same indices, so all four must be changed together when an element is added,
 * removed or moved. Decoding gathers values into locals, records which indices were read in two
 * bit masks, and then hands the masks and values to ProductItem's constructor. Encoding writes an
 * element when it is non-null, or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package basket.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A single shared instance, so the descriptor is built once, when the object is first initialized.
 * The decode and encode methods only read it afterwards.
 */
object ProductItemSerializer : GeneratedSerializer<ProductItem> {
    override val descriptor: SerialDescriptor

    init {
        // The first argument is the serial name reported for the whole structure. Passing this
        // lets the descriptor ask childSerializers for its element descriptors. The count 34 sizes
        // the descriptor's internal name and flag arrays, so it must equal the number of
        // addElement calls that follow.
        val serialClassDesc = PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.network.model.response.ProductItem",
            this,
            34
        )
        // Each addElement takes the next index in call order, starting at 0, and marks the element
        // optional, so the descriptor does not reject a missing key. That index is what
        // decodeElementIndex returns, and it is the index used by the when branches, the
        // childSerializers array and the serialize blocks.
        serialClassDesc.addElement("itemId", true)
        serialClassDesc.addElement("productId", true)
        serialClassDesc.addElement("quantity", true)
        // Keys with a c_ prefix map to properties without it: index 3, key c_imageURL, is read
        // into imageURL.
        serialClassDesc.addElement("c_imageURL", true)
        serialClassDesc.addElement("c_itemName", true)
        serialClassDesc.addElement("c_itemSubtitle", true)
        serialClassDesc.addElement("price", true)
        serialClassDesc.addElement("priceAdjustments", true)
        serialClassDesc.addElement("basePrice", true)
        serialClassDesc.addElement("c_discountUnitPrice", true)
        serialClassDesc.addElement("priceAfterOrderDiscount", true)
        serialClassDesc.addElement("c_linePriceAfterOrderDiscount", true)
        serialClassDesc.addElement("c_unitPriceAfterOrderDiscount", true)
        serialClassDesc.addElement("priceAfterItemDiscount", true)
        serialClassDesc.addElement("c_maxAvailableToAdd", true)
        serialClassDesc.addElement("c_purchaseLimit", true)
        serialClassDesc.addElement("c_autoRefreshAvailable", true)
        // Index 17, key c_isAutoRefreshSubscribedItem, fills the property isActivelySubscribed,
        // whose name does not match the key.
        serialClassDesc.addElement("c_isAutoRefreshSubscribedItem", true)
        serialClassDesc.addElement("c_orderGrooveFrequency", true)
        serialClassDesc.addElement("c_storeInventory", true)
        serialClassDesc.addElement("c_webInventory", true)
        serialClassDesc.addElement("c_bonusLineItems", true)
        serialClassDesc.addElement("c_fromStoreId", true)
        serialClassDesc.addElement("c_isGiftCard", true)
        serialClassDesc.addElement("shipmentId", true)
        serialClassDesc.addElement("c_approachingDiscountCallout", true)
        serialClassDesc.addElement("c_giftCardAmount", true)
        serialClassDesc.addElement("c_giftCardRecipient", true)
        serialClassDesc.addElement("c_giftCardRecipientEmail", true)
        serialClassDesc.addElement("c_giftCardSender", true)
        // Index 30, key c_isVirtual, fills isVirtualGiftCard.
        serialClassDesc.addElement("c_isVirtual", true)
        serialClassDesc.addElement("giftMessage", true)
        serialClassDesc.addElement("c_contributingProduct", true)
        // Index 33, the 34th and last element, so its presence bit sits in the second mask during
        // decoding.
        serialClassDesc.addElement("c_lineLevelError", true)
        // Published only after all 34 elements are added, so every reader sees the complete
        // element list.
        descriptor = serialClassDesc
    }

    /**
     * ProductItem has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }


    /**
     * Reads one structure by taking element indices in whatever order the input supplies them and
     * decoding each one into its own local. The structure is ended before the object is built. An
     * element that never appears keeps null in its local and a clear bit in its mask.
     */
    override fun deserialize(decoder: Decoder): ProductItem {
        // Every element read below goes through this composite decoder, and it is closed by
        // endStructure after the loop.
        val generatedDecoder = decoder.beginStructure(descriptor)
        // Looked up once per call. Only positions 7 and 21 are used, for the two list elements,
        // whose serializers come from ProductItem rather than from a primitive serializer.
        val childSerializers = ProductItem.serializers
        // Each local starts as null and changes only when its index is read. A null here therefore
        // means either that the key was absent or that the input held an explicit null, and only
        // the mask tells the two apart.
        var itemId: String? = null
        var productId: String? = null
        var quantity: Float? = null
        var imageURL: String? = null
        var itemName: String? = null
        var itemSubtitle: String? = null
        var price: Float? = null
        var priceAdjustments: List<PriceAdjustment>? = null
        var basePrice: Float? = null
        var discountUnitPrice: Float? = null
        var priceAfterOrderDiscount: Float? = null
        var linePriceAfterOrderDiscount: Float? = null
        var unitPriceAfterOrderDiscount: Float? = null
        var priceAfterItemDiscount: Float? = null
        var maxAvailableToAdd: Float? = null
        var purchaseLimit: Float? = null
        var autoRefreshAvailable: Boolean? = null
        var isActivelySubscribed: Boolean? = null
        var orderGrooveFrequency: Int? = null
        var storeInventory: Float? = null
        var webInventory: Float? = null
        var bonusLineItems: List<CartItem>? = null
        var fromStoreId: String? = null
        var isGiftCard: Boolean? = null
        var shipmentId: String? = null
        var approachingDiscountCallout: ApproachingDiscountCallout? = null
        var giftCardAmount: Float? = null
        var giftCardRecipient: String? = null
        var giftCardRecipientEmail: String? = null
        var giftCardSender: String? = null
        var isVirtualGiftCard: Boolean? = null
        var giftMessage: String? = null
        var contributingProduct: Boolean? = null
        var lineLevelError: String? = null
        // One bit per element that was read: elements 0..31 in seen0, 32 and 33 in seen1
        var seen0 = 0
        // Worked example: input holding only itemId, quantity and lineLevelError leaves seen0 = 1
        // or 4 = 5 and seen1 = 2.
        var seen1 = 0
        // Cleared only by the end marker. Every other index either decodes an element or throws.
        var flag1 = true
        while (flag1) {
            // Returns the descriptor index of the next key, or -1 once the structure has no more
            // elements. The order follows the input, not the descriptor.
            val index = generatedDecoder.decodeElementIndex(descriptor)
            // Any index other than -1 and 0..33 reaches the else branch and ends decoding with
            // UnknownFieldException.
            when (index) {
                -1 -> flag1 = false
                0 -> {
                    // The current local is passed in as the previous value and the result replaces
                    // the local. If a key occurs twice, the second decode sets the same bit again.
                    itemId = generatedDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, itemId)
                    // Each bit is 1 shl index: 1 for element 0, 2 for element 1, 4 for element 2,
                    // and so on.
                    seen0 = seen0 or 1
                }

                1 -> {
                    productId = generatedDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, productId)
                    seen0 = seen0 or 2
                }

                2 -> {
                    quantity = generatedDecoder.decodeNullableSerializableElement(descriptor, 2, FloatSerializer, quantity)
                    seen0 = seen0 or 4
                }

                3 -> {
                    imageURL = generatedDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, imageURL)
                    seen0 = seen0 or 8
                }

                4 -> {
                    itemName = generatedDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, itemName)
                    seen0 = seen0 or 16
                }

                5 -> {
                    itemSubtitle = generatedDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, itemSubtitle)
                    seen0 = seen0 or 32
                }

                6 -> {
                    price = generatedDecoder.decodeNullableSerializableElement(descriptor, 6, FloatSerializer, price)
                    seen0 = seen0 or 64
                }

                7 -> {
                    // The serializer at position 7 is cast to KSerializer<Any> because
                    // ProductItem.serializers holds serializers of mixed types. The result is cast
                    // back to List<PriceAdjustment>?, which holds only while position 7 really
                    // serializes that list type.
                    priceAdjustments = generatedDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        childSerializers.get(7) as KSerializer<Any>,
                        priceAdjustments
                    ) as List<PriceAdjustment>?
                    seen0 = seen0 or 128
                }

                8 -> {
                    basePrice = generatedDecoder.decodeNullableSerializableElement(descriptor, 8, FloatSerializer, basePrice)
                    // Worked number: element 8 sets 1 shl 8 = 256.
                    seen0 = seen0 or 256
                }

                9 -> {
                    discountUnitPrice = generatedDecoder.decodeNullableSerializableElement(descriptor, 9, FloatSerializer, discountUnitPrice)
                    seen0 = seen0 or 512
                }

                10 -> {
                    priceAfterOrderDiscount = generatedDecoder.decodeNullableSerializableElement(descriptor, 10, FloatSerializer, priceAfterOrderDiscount)
                    seen0 = seen0 or 1024
                }

                11 -> {
                    linePriceAfterOrderDiscount = generatedDecoder.decodeNullableSerializableElement(descriptor, 11, FloatSerializer, linePriceAfterOrderDiscount)
                    seen0 = seen0 or 2048
                }

                12 -> {
                    unitPriceAfterOrderDiscount = generatedDecoder.decodeNullableSerializableElement(descriptor, 12, FloatSerializer, unitPriceAfterOrderDiscount)
                    seen0 = seen0 or 4096
                }

                13 -> {
                    priceAfterItemDiscount = generatedDecoder.decodeNullableSerializableElement(descriptor, 13, FloatSerializer, priceAfterItemDiscount)
                    seen0 = seen0 or 8192
                }

                14 -> {
                    maxAvailableToAdd = generatedDecoder.decodeNullableSerializableElement(descriptor, 14, FloatSerializer, maxAvailableToAdd)
                    seen0 = seen0 or 16384
                }

                15 -> {
                    purchaseLimit = generatedDecoder.decodeNullableSerializableElement(descriptor, 15, FloatSerializer, purchaseLimit)
                    seen0 = seen0 or 32768
                }

                16 -> {
                    // Element 16 sets 1 shl 16 = 65536.
                    autoRefreshAvailable = generatedDecoder.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, autoRefreshAvailable)
                    seen0 = seen0 or 65536
                }

                17 -> {
                    isActivelySubscribed = generatedDecoder.decodeNullableSerializableElement(descriptor, 17, BooleanSerializer, isActivelySubscribed)
                    seen0 = seen0 or 131072
                }

                18 -> {
                    // orderGrooveFrequency is the only element read with IntSerializer, while
                    // every other number uses FloatSerializer. Its type here, in childSerializers
                    // and in serialize must therefore stay Int in all three places.
                    orderGrooveFrequency = generatedDecoder.decodeNullableSerializableElement(descriptor, 18, IntSerializer, orderGrooveFrequency)
                    seen0 = seen0 or 262144
                }

                19 -> {
                    storeInventory = generatedDecoder.decodeNullableSerializableElement(descriptor, 19, FloatSerializer, storeInventory)
                    seen0 = seen0 or 524288
                }

                20 -> {
                    webInventory = generatedDecoder.decodeNullableSerializableElement(descriptor, 20, FloatSerializer, webInventory)
                    seen0 = seen0 or 1048576
                }

                21 -> {
                    // Same cast pattern as index 7, using position 21 and List<CartItem>?.
                    bonusLineItems = generatedDecoder.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        childSerializers.get(21) as KSerializer<Any>,
                        bonusLineItems
                    ) as List<CartItem>?
                    seen0 = seen0 or 2097152
                }

                22 -> {
                    fromStoreId = generatedDecoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer, fromStoreId)
                    seen0 = seen0 or 4194304
                }

                23 -> {
                    isGiftCard = generatedDecoder.decodeNullableSerializableElement(descriptor, 23, BooleanSerializer, isGiftCard)
                    seen0 = seen0 or 8388608
                }

                24 -> {
                    shipmentId = generatedDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer, shipmentId)
                    seen0 = seen0 or 16777216
                }

                25 -> {
                    // This nested object is decoded through its own serializer object rather than
                    // through an entry of ProductItem.serializers.
                    approachingDiscountCallout = generatedDecoder.decodeNullableSerializableElement(
                        descriptor,
                        25,
                        ApproachingDiscountCalloutSerializer,
                        approachingDiscountCallout
                    )
                    // Element 25 sets 1 shl 25 = 33554432.
                    seen0 = seen0 or 33554432
                }

                26 -> {
                    giftCardAmount = generatedDecoder.decodeNullableSerializableElement(descriptor, 26, FloatSerializer, giftCardAmount)
                    seen0 = seen0 or 67108864
                }

                27 -> {
                    giftCardRecipient = generatedDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, giftCardRecipient)
                    seen0 = seen0 or 134217728
                }

                28 -> {
                    giftCardRecipientEmail = generatedDecoder.decodeNullableSerializableElement(descriptor, 28, StringSerializer, giftCardRecipientEmail)
                    seen0 = seen0 or 268435456
                }

                29 -> {
                    giftCardSender = generatedDecoder.decodeNullableSerializableElement(descriptor, 29, StringSerializer, giftCardSender)
                    seen0 = seen0 or 536870912
                }

                30 -> {
                    isVirtualGiftCard = generatedDecoder.decodeNullableSerializableElement(descriptor, 30, BooleanSerializer, isVirtualGiftCard)
                    // Element 30 sets 1 shl 30 = 1073741824, the highest bit that is still
                    // positive.
                    seen0 = seen0 or 1073741824
                }

                31 -> {
                    giftMessage = generatedDecoder.decodeNullableSerializableElement(descriptor, 31, StringSerializer, giftMessage)
                    // Bit 31 of an Int is the sign bit, so its mask is Int.MIN_VALUE. Once
                    // giftMessage is read, seen0 becomes negative, and that is still a valid mask.
                    seen0 = seen0.or(Int.MIN_VALUE)
                }

                32 -> {
                    contributingProduct = generatedDecoder.decodeNullableSerializableElement(descriptor, 32, BooleanSerializer, contributingProduct)
                    // Element 32 no longer fits in seen0, so counting restarts at bit 0 of seen1:
                    // 1 shl (32 - 32) = 1.
                    seen1 = seen1 or 1
                }

                33 -> {
                    lineLevelError = generatedDecoder.decodeNullableSerializableElement(descriptor, 33, StringSerializer, lineLevelError)
                    // Element 33 sets 1 shl (33 - 32) = 2 in seen1.
                    seen1 = seen1 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Called only after the loop has seen -1, so the format finishes reading this object
        // before the result is built.
        generatedDecoder.endStructure(descriptor)
        // The two masks come first, then the 34 values in descriptor order. The argument order
        // must match ProductItem's constructor, which receives the masks together with values that
        // may be null for either reason noted at the locals.
        return ProductItem(
            seen0,
            seen1,
            itemId,
            productId,
            quantity,
            imageURL,
            itemName,
            itemSubtitle,
            price,
            priceAdjustments,
            basePrice,
            discountUnitPrice,
            priceAfterOrderDiscount,
            linePriceAfterOrderDiscount,
            unitPriceAfterOrderDiscount,
            priceAfterItemDiscount,
            maxAvailableToAdd,
            purchaseLimit,
            autoRefreshAvailable,
            isActivelySubscribed,
            orderGrooveFrequency,
            storeInventory,
            webInventory,
            bonusLineItems,
            fromStoreId,
            isGiftCard,
            shipmentId,
            approachingDiscountCallout,
            giftCardAmount,
            giftCardRecipient,
            giftCardRecipientEmail,
            giftCardSender,
            isVirtualGiftCard,
            giftMessage,
            contributingProduct,
            lineLevelError
        )
    }

    /**
     * Lists one serializer per element, in descriptor index order, each wrapped as nullable. The
     * descriptor built with this object reads this array to describe element types, so an entry
     * out of order reports the wrong type for that index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Fetched on every call. Only entries 7 and 21 are taken from it, matching the two list
        // elements in deserialize and serialize.
        val serializerArray = ProductItem.serializers
        val strSerializer = StringSerializer
        val floatSerializer = FloatSerializer
        val boolSerializer = BooleanSerializer
        val intSerializer = IntSerializer
        // Holds 34 entries. Position n must use the same serializer that deserialize and serialize
        // use for index n; for example, position 25 is ApproachingDiscountCalloutSerializer, just
        // as in the decode branch for 25.
        val itemArray =
            arrayOf<KSerializer<*>>(
                strSerializer.nullable,
                strSerializer.nullable,
                floatSerializer.nullable,
                strSerializer.nullable,
                strSerializer.nullable,
                strSerializer.nullable,
                floatSerializer.nullable,
                (serializerArray.get(7) as KSerializer<Any>).nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                boolSerializer.nullable,
                boolSerializer.nullable,
                intSerializer.nullable,
                floatSerializer.nullable,
                floatSerializer.nullable,
                (serializerArray.get(21) as KSerializer<Any>).nullable,
                strSerializer.nullable,
                boolSerializer.nullable,
                strSerializer.nullable,
                ApproachingDiscountCalloutSerializer.nullable,
                floatSerializer.nullable,
                strSerializer.nullable,
                strSerializer.nullable,
                strSerializer.nullable,
                boolSerializer.nullable,
                strSerializer.nullable,
                boolSerializer.nullable,
                strSerializer.nullable
            )
        return itemArray
    }


    /**
     * Writes obj as one structure, visiting elements 0 to 33 in descriptor order. A non-null value
     * is always written. A null value reaches the output only when the encoder reports that
     * defaults should be encoded.
     */
    override fun serialize(encoder: Encoder, obj: ProductItem) {
        // All element writes go through this composite encoder, which is closed at the bottom of
        // the method.
        val generatedEncoder = encoder.beginStructure(descriptor)
        // With an encoder that skips defaults, itemId = null writes nothing and itemId = A1 writes
        // the key. With one that encodes defaults, the key appears in both cases, holding null in
        // the first.
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 0) || obj.itemId != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                obj.itemId
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.productId != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                obj.productId
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.quantity != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                FloatSerializer,
                obj.quantity
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 3) || obj.imageURL != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                obj.imageURL
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 4) || obj.itemName != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                obj.itemName
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 5) || obj.itemSubtitle != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                obj.itemSubtitle
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 6) || obj.price != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                FloatSerializer,
                obj.price
            )
        }
        // The same unchecked cast as in deserialize, needed because the element serializer must
        // accept the list as KSerializer<Any>.
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 7) || obj.priceAdjustments != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                (ProductItem.serializers).get(7) as KSerializer<Any>,
                obj.priceAdjustments
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 8) || obj.basePrice != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                FloatSerializer,
                obj.basePrice
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 9) || obj.discountUnitPrice != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                FloatSerializer,
                obj.discountUnitPrice
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 10) || obj.priceAfterOrderDiscount != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                FloatSerializer,
                obj.priceAfterOrderDiscount
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 11) || obj.linePriceAfterOrderDiscount != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                FloatSerializer,
                obj.linePriceAfterOrderDiscount
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 12) || obj.unitPriceAfterOrderDiscount != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                FloatSerializer,
                obj.unitPriceAfterOrderDiscount
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 13) || obj.priceAfterItemDiscount != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                FloatSerializer,
                obj.priceAfterItemDiscount
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 14) || obj.maxAvailableToAdd != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                FloatSerializer,
                obj.maxAvailableToAdd
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 15) || obj.purchaseLimit != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                FloatSerializer,
                obj.purchaseLimit
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 16) || obj.autoRefreshAvailable != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                16,
                BooleanSerializer,
                obj.autoRefreshAvailable
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 17) || obj.isActivelySubscribed != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                17,
                BooleanSerializer,
                obj.isActivelySubscribed
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 18) || obj.orderGrooveFrequency != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                18,
                IntSerializer,
                obj.orderGrooveFrequency
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 19) || obj.storeInventory != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                FloatSerializer,
                obj.storeInventory
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 20) || obj.webInventory != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                FloatSerializer,
                obj.webInventory
            )
        }
        // Uses position 21 of ProductItem.serializers, the same source that deserialize and
        // childSerializers use, so all three agree on how bonusLineItems is written.
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 21) || obj.bonusLineItems != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                (ProductItem.serializers).get(21) as KSerializer<Any>,
                obj.bonusLineItems
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 22) || obj.fromStoreId != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                StringSerializer,
                obj.fromStoreId
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 23) || obj.isGiftCard != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                23,
                BooleanSerializer,
                obj.isGiftCard
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 24) || obj.shipmentId != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                24,
                StringSerializer,
                obj.shipmentId
            )
        }
        // Written with ApproachingDiscountCalloutSerializer, matching index 25 on the decode side.
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 25) || obj.approachingDiscountCallout != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                25,
                ApproachingDiscountCalloutSerializer,
                obj.approachingDiscountCallout
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 26) || obj.giftCardAmount != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                26,
                FloatSerializer,
                obj.giftCardAmount
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 27) || obj.giftCardRecipient != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                27,
                StringSerializer,
                obj.giftCardRecipient
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 28) || obj.giftCardRecipientEmail != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                28,
                StringSerializer,
                obj.giftCardRecipientEmail
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 29) || obj.giftCardSender != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                29,
                StringSerializer,
                obj.giftCardSender
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 30) || obj.isVirtualGiftCard != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                30,
                BooleanSerializer,
                obj.isVirtualGiftCard
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 31) || obj.giftMessage != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                31,
                StringSerializer,
                obj.giftMessage
            )
        }
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 32) || obj.contributingProduct != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                32,
                BooleanSerializer,
                obj.contributingProduct
            )
        }
        // Last element. Decoding tracks its presence in seen1, but encoding needs no mask because
        // it tests the value directly.
        if (generatedEncoder.shouldEncodeElementDefault(descriptor, 33) || obj.lineLevelError != null) {
            generatedEncoder.encodeNullableSerializableElement(
                descriptor,
                33,
                StringSerializer,
                obj.lineLevelError
            )
        }
        // Closes the structure after index 33, so every element block above must run before this
        // call.
        generatedEncoder.endStructure(descriptor)
    }
}
