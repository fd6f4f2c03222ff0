/*
 * Converts a Basket to and from any kotlinx.serialization format by hand, using a descriptor of 27
 * optional keys whose order fixes the element index used everywhere else. deserialize walks the
 * keys the decoder reports, decodes each into a nullable local and sets one presence bit per key,
 * then builds the Basket from the locals and the bit mask. serialize writes the same indices in
 * ascending order and skips null fields unless the format asks for defaults. childSerializers
 * reports the serializer for each index in that same order, and the list-typed elements take their
 * serializers from Basket.childSerializers at matching positions. Adding, removing or reordering a
 * key therefore means editing the descriptor, both index ladders, the mask bits and that array
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A stateless singleton: the descriptor is built once, on first use of the object, and every call
 * shares it.
 */
object BasketSerializer : GeneratedSerializer<Basket> {
    /**
     * The count 27 must equal the number of addElement calls, and each call's position becomes
     * that key's element index. The true flag marks every key optional in the descriptor, and
     * deserialize never checks for missing keys, so an absent key just leaves its local at null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.Basket", this, 27).apply {
            addElement("basketId", true)
            // basket_id is its own element (index 1) and fills transferBasketId, not basketId, so
            // both keys can appear in one payload without overwriting each other.
            addElement("basket_id", true)
            addElement("c_basketType", true)
            addElement("billingAddress", true)
            addElement("customerInfo", true)
            addElement("c_banners", true)
            addElement("c_preferredStore", true)
            addElement("paymentInstruments", true)
            addElement("c_enableCheckout", true)
            addElement("c_subTotal", true)
            addElement("couponItems", true)
            addElement("currency", true)
            addElement("productItems", true)
            addElement("shippingItems", true)
            addElement("productTotal", true)
            // orderTotal (index 15) is read through OrderTotalSerializer into the String property
            // orderTotalExact, unlike the Float totals around it.
            addElement("orderTotal", true)
            addElement("shipments", true)
            addElement("shippingTotal", true)
            addElement("taxTotal", true)
            addElement("c_costToAdd", true)
            addElement("c_costOfDiscount", true)
            addElement("c_hazmatItems", true)
            addElement("giftCertificateItems", true)
            addElement("orderPriceAdjustments", true)
            addElement("c_emailHash", true)
            addElement("c_expiredCouponRemoved", true)
            addElement("c_appPrefs", true)
        }

    /**
     * Each element index maps to one nullable local. The local's current value is handed to
     * decodeNullableSerializableElement as the previous value, and whatever it returns replaces
     * the local, so a key that repeats in the input ends with the result of its last decoding.
     */
    override fun deserialize(decoder: Decoder): Basket {
        val input = decoder.beginStructure(descriptor)
        // The unchecked cast to an untyped array lets entries 5, 7, 10, 12, 13, 16, 21, 22 and 23
        // go to the decoder. Each result is cast back to its List type, which only holds if those
        // positions carry the matching list serializers.
        val serializers = Basket.childSerializers as Array<KSerializer<Any>>
        var basketId: String? = null
        var transferBasketId: String? = null
        var basketType: String? = null
        var billingAddress: BillingAddress? = null
        var customerInfo: CustomerInfo? = null
        var banners: List<Banner>? = null
        var preferredStore: String? = null
        var paymentInstruments: List<PaymentInstrument>? = null
        var enableCheckout: Boolean? = null
        var subTotal: Float? = null
        var couponItems: List<CouponItem>? = null
        var currency: String? = null
        var productItems: List<ProductItem>? = null
        var shippingItems: List<ShippingItem>? = null
        var productTotal: Float? = null
        var orderTotalExact: String? = null
        var shipments: List<Shipment>? = null
        var shippingTotal: Float? = null
        var taxTotal: Float? = null
        var costToAdd: Float? = null
        var costOfDiscount: Float? = null
        var hazmatItems: List<HazmatItem>? = null
        var giftCertificateItems: List<GiftCertificateItem>? = null
        var orderPriceAdjustments: List<OrderPriceAdjustment>? = null
        var emailHash: String? = null
        var expiredCouponRemoved: Boolean? = null
        // Every local starts at null, so a key that is missing and a key sent as an explicit null
        // give the same property value; only the presence mask tells them apart.
        var appPrefs: AppPrefs? = null
        // one bit per element index that was present in the input
        var seen = 0
        // decodeElementIndex yields indices in the order the input lists them, not descriptor
        // order, and returns DECODE_DONE once the structure is exhausted.
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            // Any index other than DECODE_DONE and 0 through 26, such as the decoder's
            // unknown-name marker, throws UnknownFieldException and aborts the whole basket.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    basketId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), basketId)
                    // Bit n of seen marks index n. For input holding only basketId and currency,
                    // the mask ends as 0x1 | 0x800 = 0x801.
                    seen = seen or 0x1
                }
                1 -> {
                    transferBasketId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), transferBasketId)
                    seen = seen or 0x2
                }
                2 -> {
                    basketType = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), basketType)
                    seen = seen or 0x4
                }
                3 -> {
                    billingAddress = input.decodeNullableSerializableElement(descriptor, 3, BillingAddressSerializer, billingAddress)
                    seen = seen or 0x8
                }
                4 -> {
                    customerInfo = input.decodeNullableSerializableElement(descriptor, 4, CustomerInfoSerializer, customerInfo)
                    seen = seen or 0x10
                }
                5 -> {
                    // Banners decode through Basket.childSerializers[5]. The same position is used
                    // by serialize and childSerializers, so the three must stay aligned.
                    banners = input.decodeNullableSerializableElement(descriptor, 5, serializers[5], banners) as List<Banner>?
                    seen = seen or 0x20
                }
                6 -> {
                    preferredStore = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), preferredStore)
                    seen = seen or 0x40
                }
                7 -> {
                    paymentInstruments = input.decodeNullableSerializableElement(descriptor, 7, serializers[7], paymentInstruments) as List<PaymentInstrument>?
                    seen = seen or 0x80
                }
                8 -> {
                    enableCheckout = input.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), enableCheckout)
                    seen = seen or 0x100
                }
                9 -> {
                    // Numeric totals decode through Float.serializer(). A value the format cannot
                    // read as a Float makes the decoder throw, while an explicit null stores null
                    // and still sets the bit.
                    subTotal = input.decodeNullableSerializableElement(descriptor, 9, Float.serializer(), subTotal)
                    seen = seen or 0x200
                }
                10 -> {
                    couponItems = input.decodeNullableSerializableElement(descriptor, 10, serializers[10], couponItems) as List<CouponItem>?
                    seen = seen or 0x400
                }
                11 -> {
                    currency = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), currency)
                    seen = seen or 0x800
                }
                12 -> {
                    productItems = input.decodeNullableSerializableElement(descriptor, 12, serializers[12], productItems) as List<ProductItem>?
                    seen = seen or 0x1000
                }
                13 -> {
                    shippingItems = input.decodeNullableSerializableElement(descriptor, 13, serializers[13], shippingItems) as List<ShippingItem>?
                    seen = seen or 0x2000
                }
                14 -> {
                    productTotal = input.decodeNullableSerializableElement(descriptor, 14, Float.serializer(), productTotal)
                    seen = seen or 0x4000
                }
                15 -> {
                    // orderTotal is decoded as a String by OrderTotalSerializer, so this total
                    // keeps whatever text that serializer produces instead of a Float.
                    orderTotalExact = input.decodeNullableSerializableElement(descriptor, 15, OrderTotalSerializer, orderTotalExact)
                    seen = seen or 0x8000
                }
                16 -> {
                    shipments = input.decodeNullableSerializableElement(descriptor, 16, serializers[16], shipments) as List<Shipment>?
                    seen = seen or 0x10000
                }
                17 -> {
                    shippingTotal = input.decodeNullableSerializableElement(descriptor, 17, Float.serializer(), shippingTotal)
                    seen = seen or 0x20000
                }
                18 -> {
                    taxTotal = input.decodeNullableSerializableElement(descriptor, 18, Float.serializer(), taxTotal)
                    seen = seen or 0x40000
                }
                19 -> {
                    costToAdd = input.decodeNullableSerializableElement(descriptor, 19, Float.serializer(), costToAdd)
                    seen = seen or 0x80000
                }
                20 -> {
                    costOfDiscount = input.decodeNullableSerializableElement(descriptor, 20, Float.serializer(), costOfDiscount)
                    seen = seen or 0x100000
                }
                21 -> {
                    hazmatItems = input.decodeNullableSerializableElement(descriptor, 21, serializers[21], hazmatItems) as List<HazmatItem>?
                    seen = seen or 0x200000
                }
                22 -> {
                    giftCertificateItems = input.decodeNullableSerializableElement(descriptor, 22, serializers[22], giftCertificateItems) as List<GiftCertificateItem>?
                    seen = seen or 0x400000
                }
                23 -> {
                    orderPriceAdjustments = input.decodeNullableSerializableElement(descriptor, 23, serializers[23], orderPriceAdjustments) as List<OrderPriceAdjustment>?
                    seen = seen or 0x800000
                }
                24 -> {
                    emailHash = input.decodeNullableSerializableElement(descriptor, 24, String.serializer(), emailHash)
                    seen = seen or 0x1000000
                }
                25 -> {
                    expiredCouponRemoved = input.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), expiredCouponRemoved)
                    seen = seen or 0x2000000
                }
                26 -> {
                    appPrefs = input.decodeNullableSerializableElement(descriptor, 26, AppPrefsSerializer, appPrefs)
                    // Index 26 uses bit 0x4000000, the highest of the 27 bits, so the mask stays
                    // well inside a signed Int.
                    seen = seen or 0x4000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE so that the decoder can consume the end of the
        // structure. It is never reached if any element throws.
        input.endStructure(descriptor)
        // The mask goes in as the first, positional argument ahead of the named values. A field
        // decoded as an explicit null therefore reaches Basket with its bit set, while an absent
        // one does not.
        return Basket(
            seen,
            basketId = basketId,
            transferBasketId = transferBasketId,
            basketType = basketType,
            billingAddress = billingAddress,
            customerInfo = customerInfo,
            banners = banners,
            preferredStore = preferredStore,
            paymentInstruments = paymentInstruments,
            enableCheckout = enableCheckout,
            subTotal = subTotal,
            couponItems = couponItems,
            currency = currency,
            productItems = productItems,
            shippingItems = shippingItems,
            productTotal = productTotal,
            orderTotalExact = orderTotalExact,
            shipments = shipments,
            shippingTotal = shippingTotal,
            taxTotal = taxTotal,
            costToAdd = costToAdd,
            costOfDiscount = costOfDiscount,
            hazmatItems = hazmatItems,
            giftCertificateItems = giftCertificateItems,
            orderPriceAdjustments = orderPriceAdjustments,
            emailHash = emailHash,
            expiredCouponRemoved = expiredCouponRemoved,
            appPrefs = appPrefs
        )
    }

    /**
     * Basket takes no type parameters here, so this only defers to the interface default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Entries must follow descriptor index order, because a format may look up an element's
     * serializer by index. Each entry is wrapped by MediaSerializers.asNullable, and the list
     * entries reuse the same Basket.childSerializers positions that deserialize and serialize
     * read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Basket.childSerializers as Array<KSerializer<Any>>
        return arrayOf(MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(BillingAddressSerializer),
            MediaSerializers.asNullable(CustomerInfoSerializer),
            MediaSerializers.asNullable(serializers[5]),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(serializers[7]),
            MediaSerializers.asNullable(Boolean.serializer()),
            MediaSerializers.asNullable(Float.serializer()),
            MediaSerializers.asNullable(serializers[10]),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(serializers[12]),
            MediaSerializers.asNullable(serializers[13]),
            MediaSerializers.asNullable(Float.serializer()),
            MediaSerializers.asNullable(OrderTotalSerializer),
            MediaSerializers.asNullable(serializers[16]),
            MediaSerializers.asNullable(Float.serializer()),
            MediaSerializers.asNullable(Float.serializer()),
            MediaSerializers.asNullable(Float.serializer()),
            MediaSerializers.asNullable(Float.serializer()),
            MediaSerializers.asNullable(serializers[21]),
            MediaSerializers.asNullable(serializers[22]),
            MediaSerializers.asNullable(serializers[23]),
            MediaSerializers.asNullable(String.serializer()),
            MediaSerializers.asNullable(Boolean.serializer()),
            MediaSerializers.asNullable(AppPrefsSerializer))
    }

    /**
     * Elements are written in ascending index order, whatever order they arrived in. Each guard
     * writes a field when it is non-null, or when shouldEncodeElementDefault asks for defaults, in
     * which case a null is written explicitly. With defaults off and basketId null, no basketId
     * key is emitted at all.
     */
    override fun serialize(encoder: Encoder, obj: Basket) {
        val output = encoder.beginStructure(descriptor)
        // This is the same untyped view of Basket.childSerializers as in deserialize, used for the
        // list-typed indices.
        val serializers = Basket.childSerializers as Array<KSerializer<Any>>
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.basketId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.basketId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.transferBasketId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.transferBasketId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.basketType != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.basketType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.billingAddress != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BillingAddressSerializer,
                obj.billingAddress)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.customerInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 4, CustomerInfoSerializer, obj.customerInfo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.banners != null) {
            output.encodeNullableSerializableElement(descriptor, 5, serializers[5], obj.banners)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || obj.preferredStore != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), obj.preferredStore)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || obj.paymentInstruments != null) {
            output.encodeNullableSerializableElement(descriptor, 7, serializers[7], obj.paymentInstruments)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || obj.enableCheckout != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), obj.enableCheckout)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || obj.subTotal != null) {
            output.encodeNullableSerializableElement(descriptor, 9, Float.serializer(), obj.subTotal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || obj.couponItems != null) {
            output.encodeNullableSerializableElement(descriptor, 10, serializers[10], obj.couponItems)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || obj.currency != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), obj.currency)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || obj.productItems != null) {
            output.encodeNullableSerializableElement(descriptor, 12, serializers[12], obj.productItems)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || obj.shippingItems != null) {
            output.encodeNullableSerializableElement(descriptor, 13, serializers[13], obj.shippingItems)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || obj.productTotal != null) {
            output.encodeNullableSerializableElement(descriptor, 14, Float.serializer(), obj.productTotal)
        }
        // Writing through OrderTotalSerializer mirrors index 15 in deserialize, so the emitted key
        // is orderTotal even though the property is orderTotalExact.
        if (output.shouldEncodeElementDefault(descriptor, 15) || obj.orderTotalExact != null) {
            output.encodeNullableSerializableElement(descriptor, 15, OrderTotalSerializer,
                obj.orderTotalExact)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || obj.shipments != null) {
            output.encodeNullableSerializableElement(descriptor, 16, serializers[16], obj.shipments)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || obj.shippingTotal != null) {
            output.encodeNullableSerializableElement(descriptor, 17, Float.serializer(), obj.shippingTotal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || obj.taxTotal != null) {
            output.encodeNullableSerializableElement(descriptor, 18, Float.serializer(), obj.taxTotal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || obj.costToAdd != null) {
            output.encodeNullableSerializableElement(descriptor, 19, Float.serializer(), obj.costToAdd)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || obj.costOfDiscount != null) {
            output.encodeNullableSerializableElement(descriptor, 20, Float.serializer(), obj.costOfDiscount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || obj.hazmatItems != null) {
            output.encodeNullableSerializableElement(descriptor, 21, serializers[21], obj.hazmatItems)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || obj.giftCertificateItems != null) {
            output.encodeNullableSerializableElement(descriptor, 22, serializers[22], obj.giftCertificateItems)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || obj.orderPriceAdjustments != null) {
            output.encodeNullableSerializableElement(descriptor, 23, serializers[23], obj.orderPriceAdjustments)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || obj.emailHash != null) {
            output.encodeNullableSerializableElement(descriptor, 24, String.serializer(), obj.emailHash)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || obj.expiredCouponRemoved != null) {
            output.encodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), obj.expiredCouponRemoved)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || obj.appPrefs != null) {
            output.encodeNullableSerializableElement(descriptor, 26, AppPrefsSerializer, obj.appPrefs)
        }
        // The structure is closed only after all 27 guards have run; an exception in any element's
        // serializer skips this call.
        output.endStructure(descriptor)
    }

}
