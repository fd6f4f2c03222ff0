package basket.response

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a response that omits any key still decodes.
 * Code reading a basket must handle null for each field, including null entries inside the lists.
 */
@Serializable
data class Basket(
    val basketId: String? = null,
    val transferBasketId: String? = null,
    val basketType: String? = null,
    val billingAddress: BillingAddress? = null,
    val customerInfo: CustomerInfo? = null,
    val banners: List<Banner?>? = null,
    val preferredStore:String? = null,
    val paymentInstruments: List<PaymentInstruments?>? = null,
    val enableCheckout: Boolean? = null,
    val subTotal: Float? = null,
    val couponItems: List<CouponItem?>? = null,
    val currency: String? = null,
    val productItems: List<ProductItem?>? = null,
    val shippingItems: List<ShippingItem?>? = null,
    val productTotal: Float? = null,
    val orderTotalExact: String? = null,
    val shipments: List<Shipment?>? = null,
    val shippingTotal: Float? = null,
    val taxTotal: Float? = null,
    val costToAdd: Float? = null,
    val costOfDiscount: Float? = null,
    val hazmatItems: List<String?>? = null,
    val giftCertificateItems: List<GiftCertificateItem>? = null,
    val orderPriceAdjustments: List<PriceAdjustment?>? = null,
    val emailHash: String? = null,
    val expiredCouponRemoved: Boolean? = null,
    val appPrefs: AppPrefs? = null
)
