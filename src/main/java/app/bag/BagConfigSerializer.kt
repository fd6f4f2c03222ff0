/*
 * Builds the polymorphic serializer for the sealed Config type, which the bag's screen stack uses
 * to save and restore its entries. The class array and the serializer array pair up by position,
 * so a new Config subtype needs its class and its serializer at the same index.
 */
package app.bag

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object BagConfigSerializer {

    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Config> {
        return SealedClassSerializer<Config>("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.BagNativeCommerceRootComponent.Config", Config::class, arrayOf(BagNativeCommerce::class, BagScentScriptionInfoPage::class, DeliveryOptions::class, GiftCardNotSupport::class, ScentScriptionPLP::class), arrayOf(BagNativeCommerce.serializer(), BagScentScriptionInfoPage.serializer(), DeliveryOptions.serializer(), GiftCardNotSupport.serializer(), ScentScriptionPLP.serializer())
        )
    }
}
