package app.basket.request

import kotlinx.serialization.Serializable

/**
 * A payment instrument added to a basket: a credit card, an encrypted card, Apple Pay or a gift card. The
 * basket's REST call sends it as JSON through this type's serializer.
 */
@Serializable
sealed class AddPaymentInstrumentRequest
