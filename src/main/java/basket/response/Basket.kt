/*
 * Describes one basket read from a serialized response. Every property is nullable and defaults to
 * null, so a key missing from the input leaves that property null. SerialName maps the c_ prefixed
 * keys and basket_id to the Kotlin property names.
 */
package basket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * basketId is read from the key basketId and transferBasketId from basket_id, so one payload can
 * fill both. orderTotalExact is a String under the key orderTotal, while the other totals are
 * Float. giftCertificateItems is the only list whose elements are not nullable.
 */
@Serializable
data class Basket(
    val basketId: String? = null,
    @SerialName("basket_id")
    val transferBasketId: String? = null,
    @SerialName("c_basketType")
    val basketType: String? = null,
    val billingAddress: BillingAddress? = null,
    val customerInfo: CustomerInfo? = null,
    @SerialName("c_banners")
    val banners: List<Banner?>? = null,
    @SerialName("c_preferredStore")
    val preferredStore:String? = null,
    val paymentInstruments: List<PaymentInstruments?>? = null,
    @SerialName("c_enableCheckout")
    val enableCheckout: Boolean? = null,
    @SerialName("c_subTotal")
    val subTotal: Float? = null,
    val couponItems: List<CouponItem?>? = null,
    val currency: String? = null,
    val productItems: List<ProductItem?>? = null,
    val shippingItems: List<ShippingItem?>? = null,
    val productTotal: Float? = null,
    @SerialName("orderTotal")
    val orderTotalExact: String? = null,
    val shipments: List<Shipment?>? = null,
    val shippingTotal: Float? = null,
    val taxTotal: Float? = null,
    @SerialName("c_costToAdd")
    val costToAdd: Float? = null,
    @SerialName("c_costOfDiscount")
    val costOfDiscount: Float? = null,
    @SerialName("c_hazmatItems")
    val hazmatItems: List<String?>? = null,
    val giftCertificateItems: List<GiftCertificateItem>? = null,
    val orderPriceAdjustments: List<PriceAdjustment?>? = null,
    @SerialName("c_emailHash")
    val emailHash: String? = null,
    @SerialName("c_expiredCouponRemoved")
    val expiredCouponRemoved: Boolean? = null,
    @SerialName("c_appPrefs")
    val appPrefs: AppPrefs? = null
)
