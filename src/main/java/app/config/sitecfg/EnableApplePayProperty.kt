/*
 * Property reference object whose get casts the receiver to SiteConfig and returns its
 * enableApplePay Boolean.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object EnableApplePayProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "enableApplePay",
    "getEnableApplePay()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).enableApplePay
}
