package com.adobe.marketing.mobile

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function whose result depends on kind: 4 does nothing (the default action of
 * buttons and callbacks), 11 to 14 are the defaults of the design system's four locals, read only
 * when no theme provides them.
 */
class t_2(private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> Unit
        11 -> error("No CustomColors provided: wrap the content in DesignSystem.DesignTheme")
        12 -> error("No CustomTypography provided: wrap the content in DesignSystem.DesignTheme")
        13 -> error("No SpacingTokens provided: wrap the content in DesignSystem.DesignTheme")
        14 -> error("No CustomBorder provided: wrap the content in DesignSystem.DesignTheme")
        else -> throw IllegalArgumentException("t_2 has no kind $kind")
    }
}
