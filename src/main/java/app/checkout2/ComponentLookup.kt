/*
 * Resolves one dependency from the component's Koin container on each call, with the type picked
 * by index. Indices 0 to 4 give AuthSession, CheckoutConfig, SiteConfigRepository, PaymentConfig
 * and PayPalCheckoutService, and every other index gives CaptchaService. Nothing is cached here,
 * so each invoke asks Koin again.
 */
package app.checkout2

import app.auth4.AuthSession
import app.payment.PaymentConfig
import app.checkout4.CheckoutConfig
import app.config.sitecfg.SiteConfigRepository
import app.paypal.PayPalCheckoutService
import app.captcha.CaptchaService
import kotlin.jvm.internal.Lambda

class ComponentLookup(val component: CheckoutRootComponent, val index: Int) : Function0<Any?>, Lambda<Any?>(0) {
	override fun invoke(): Any? {
		return when (index) {
			0 -> component.koinComponent.getKoin().get<AuthSession>()
			1 -> component.koinComponent.getKoin().get<CheckoutConfig>()
			2 -> component.koinComponent.getKoin().get<SiteConfigRepository>()
			3 -> component.koinComponent.getKoin().get<PaymentConfig>()
			4 -> component.koinComponent.getKoin().get<PayPalCheckoutService>()
			else -> component.koinComponent.getKoin().get<CaptchaService>()
		}
	}
}
