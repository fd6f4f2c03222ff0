/*
 * Property reference whose get casts the receiver to SiteConfig and returns its
 * enablePaypalSmartButton Boolean, for observeProperty.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object EnablePayPalSmartButtonProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "enablePaypalSmartButton",
    "getEnablePaypalSmartButton()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).enablePaypalSmartButton
}
