/*
 * Property reference whose get casts the receiver to SiteConfig and returns its
 * isSocialProofingEnabled Boolean, for observeProperty.
 */
package app.config.sitecfg

import kotlin.jvm.internal.PropertyReference1Impl
import siteconfig.SiteConfig

internal object IsSocialProofingEnabledProperty : PropertyReference1Impl(
    SiteConfig::class.java,
    "isSocialProofingEnabled",
    "isSocialProofingEnabled()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SiteConfig).isSocialProofingEnabled
}
