/*
 * Shipment2 holds one shipment's totals, store, type, status, address, method, SMS and pickup
 * contact, gift settings and fees.
 */
package app.basket.model

import app.checkout.shippingmethod.ShippingMethod
import app.fees.AdditionalFees

/**
 * Amounts and itemCount are Float, and only shippingAddress and shippingMethod are nullable.
 */
data class Shipment2(
   val shippingTotal: Float,
    val itemCount: Float,
    val shipmentStoreId: String,
    val shipmentType: String,
    val smsOptIn: Boolean,
    val shipmentId: String,
    val shippingStatus: String,
    val shippingAddress: ShippingAddress?,
    val shippingMethod: ShippingMethod?,
    val shippingTotalTax: Float,
    val taxTotal: Float,
    val smsContactNumber: String,
    val pickUpPersonFirstName: String,
    val pickUpPersonLastName: String,
    val gift: Boolean,
    val giftMessage: String,
    val additionalFees: AdditionalFees

)
