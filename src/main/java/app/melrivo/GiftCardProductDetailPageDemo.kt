package app.melrivo

import kotlinx.serialization.Serializable

/**
 * The components catalog's gift card product page demo (its "Gift Card PDP Demo" row). It holds
 * nothing, so any two are equal, as the catalog's singleton configs are.
 */
@Serializable(with = GiftCardProductDetailPageDemoSerializer::class)
class GiftCardProductDetailPageDemo : DemoConfig {
    override fun equals(other: Any?): Boolean = other is GiftCardProductDetailPageDemo

    override fun hashCode(): Int = GiftCardProductDetailPageDemo::class.hashCode()

    override fun toString(): String = "GiftCardProductDetailPageDemo"
}
