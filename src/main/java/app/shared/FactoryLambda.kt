@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shared

import app.checkout2.CheckoutPage
import app.checkout2.ContactInformationStep
import app.checkout2.GiftCardNotSupportedStep
import app.checkout2.LoyaltyPickupInformation
import app.checkout2.LoyaltyShippingAddress
import app.checkout2.PaymentMethod
import app.checkout2.PaymentSummary
import app.checkout2.PickupContactInformation
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the checkout's stateless Java steps, built on first use by each step's lazy
 * (`FactoryLambda(9)` to `(16)`; app.functions.PageReferenceAdapter, listed, repeats these kinds): one object serializer each, under the serial name that the
 * checkout's sealed step serializer gives it.
 */
class FactoryLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> ObjectSerializer(STEP + "Checkout", CheckoutPage.INSTANCE, emptyArray())
        10 -> ObjectSerializer(STEP + "ContactInformation", ContactInformationStep.INSTANCE, emptyArray())
        12 -> ObjectSerializer(STEP + "LoyaltyPickupInformation", LoyaltyPickupInformation.INSTANCE, emptyArray())
        13 -> ObjectSerializer(STEP + "LoyaltyShippingAddress", LoyaltyShippingAddress.INSTANCE, emptyArray())
        14 -> ObjectSerializer(STEP + "PaymentMethod", PaymentMethod.INSTANCE, emptyArray())
        15 -> ObjectSerializer(STEP + "PaymentSummary", PaymentSummary.INSTANCE, emptyArray())
        16 -> ObjectSerializer(STEP + "PickupContactInformation", PickupContactInformation.INSTANCE, emptyArray())
        else -> ObjectSerializer(STEP + "GiftCardNotSupport", GiftCardNotSupportedStep.INSTANCE, emptyArray())
    }

    private companion object {
        const val STEP = "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config."
    }
}
