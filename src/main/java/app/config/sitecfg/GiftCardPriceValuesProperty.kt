/*
 * Property reference whose get casts the receiver to SiteConfig and returns its
 * giftCardPriceValues list, for observeProperty.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object GiftCardPriceValuesProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "giftCardPriceValues",
    "getGiftCardPriceValues()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).giftCardPriceValues
}
