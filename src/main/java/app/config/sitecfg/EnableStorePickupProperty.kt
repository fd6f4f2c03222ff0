/*
 * Property reference whose get casts the receiver to SiteConfig and returns its enableStorePickup
 * Boolean value.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object EnableStorePickupProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "enableStorePickup",
    "getEnableStorePickup()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).enableStorePickup
}
