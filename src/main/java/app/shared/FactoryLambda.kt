@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shared

import app.checkout2.CheckoutPage
import app.checkout2.ContactInformationStep
import app.checkout2.GiftCardNotSupportedStep
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the checkout's stateless Java steps, built on first use by each step's lazy
 * (`FactoryLambda(9)`, `(10)`, `(11)`): one object serializer each, under the serial name that the
 * checkout's sealed step serializer gives it.
 */
class FactoryLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> ObjectSerializer(STEP + "Checkout", CheckoutPage.INSTANCE, emptyArray())
        10 -> ObjectSerializer(STEP + "ContactInformation", ContactInformationStep.INSTANCE, emptyArray())
        else -> ObjectSerializer(STEP + "GiftCardNotSupport", GiftCardNotSupportedStep.INSTANCE, emptyArray())
    }

    private companion object {
        const val STEP = "com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config."
    }
}
