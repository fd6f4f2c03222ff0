@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adobe.marketing.mobile

import app.melrivo.AccountVerificationDemo
import app.melrivo.AdobeTargetDemo
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The lazy serializer initializers of two of the components catalog's screen configs, by index:
 * 28 the account verification demo, 29 the Adobe Target demo (the serial names DemoConfigSerializer gives them).
 */
class SerializerInitializer(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        28 -> ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AccountVerificationDemo",
            AccountVerificationDemo.INSTANCE,
        )
        29 -> ObjectSerializer(
            "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.AdobeTargetDemo",
            AdobeTargetDemo.INSTANCE,
        )
        else -> throw IllegalArgumentException("SerializerInitializer has no index $index")
    }
}
