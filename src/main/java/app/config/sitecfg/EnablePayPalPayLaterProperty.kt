/*
 * Property reference whose get casts the receiver to SiteConfig and returns the
 * enablePayPalPayLater Boolean it holds.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object EnablePayPalPayLaterProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "enablePayPalPayLater",
    "getEnablePayPalPayLater()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).enablePayPalPayLater
}
