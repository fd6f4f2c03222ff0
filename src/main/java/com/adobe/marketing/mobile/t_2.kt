@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adobe.marketing.mobile

import app.confirmation.Confirmation
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Zero-argument function whose result depends on kind: 4 does nothing (the default action of
 * buttons and callbacks), 11 to 14 are the defaults of the design system's four locals, read only
 * when no theme provides them, 19 the ineligible-zip confirmation step's serializer.
 */
class t_2(private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> Unit
        11 -> error("No CustomColors provided: wrap the content in DesignSystem.DesignTheme")
        12 -> error("No CustomTypography provided: wrap the content in DesignSystem.DesignTheme")
        13 -> error("No SpacingTokens provided: wrap the content in DesignSystem.DesignTheme")
        14 -> error("No CustomBorder provided: wrap the content in DesignSystem.DesignTheme")
        // The serializer of the ineligible-zip stack's confirmation step (app.confirmation.Confirmation).
        19 -> ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.authentication.inEligibleZipGetNotified.IneligibleZipRootComponent.IneligibleZipConfig.Confirmation",
            Confirmation.INSTANCE,
        )
        else -> throw IllegalArgumentException("t_2 has no kind $kind")
    }
}
