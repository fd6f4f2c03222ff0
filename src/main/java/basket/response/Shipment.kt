/*
 * Holds one shipment's values, each property nullable and defaulting to null. ShipmentSerializer,
 * named on the class, does all encoding and decoding, and some wire names differ from these
 * property names, such as c_fromStoreId for shipmentStoreId.
 */
package basket.response

import kotlinx.serialization.Serializable

/**
 * A new property is neither encoded nor decoded until ShipmentSerializer lists it.
 */
@Serializable(with = ShipmentSerializer::class)
data class Shipment(
    val shippingTotal: Float? = null,
    val itemCount: Float? = null,
    val shipmentType: String? = null,
    val shipmentStoreId: String? = null,
    val shipmentId: String? = null,
    val shippingAddress: ShippingAddress? = null,
    val shippingMethod: ShippingMethod? = null,
    val shippingStatus: String? = null,
    val shippingTotalTax: Float? = null,
    val taxTotal: Float? = null,
    val smsOptIn: Boolean? = null,
    val smsContactNumber: String? = null,
    val pickUpPersonFirstName: String? = null,
    val pickUpPersonLastName: String? = null,
    val gift: Boolean? = null,
    val giftMessage: String? = null,
    val taxDeliveryFeeName: String? = null,
    val taxDeliveryFee: Float? = null,
    val bagFeeName: String? = null,
    val bagFeeCharge: Float? = null
)
