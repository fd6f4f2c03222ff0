/*
 * Property reference whose get casts the receiver to SiteConfig and returns its
 * enableGiftCardPurchases Boolean flag.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object EnableGiftCardPurchasesProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "enableGiftCardPurchases",
    "getEnableGiftCardPurchases()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).enableGiftCardPurchases
}
