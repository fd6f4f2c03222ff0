/*
 * Gives lazy, cached access to the checkout repository (imported under the CheckoutApi alias), the
 * image loader, the auth session and two config repositories. Each one is fetched from the given
 * component's Koin container the first time its property is read.
 */
package app.checkout2

import app.config2.AppConfigRepository
import app.pelrinix.ImageLoader
import app.auth4.AuthSession
import app.config.sitecfg.SiteConfigRepository
import app.checkout.network.CheckoutRepository as CheckoutApi
import org.koin.core.component.KoinComponent

internal class ServiceLookup(private val componentContext: KoinComponent) {

    // Dependencies are resolved lazily from Koin's root scope
    val checkoutApi: CheckoutApi by lazy {
        // A missing definition throws when the property is first read, not when ServiceLookup is
        // built.
        componentContext.getKoin().get<CheckoutApi>()
    }

    val imageLoader: ImageLoader by lazy {
        componentContext.getKoin().get<ImageLoader>()
    }

    val authSession: AuthSession by lazy {
        componentContext.getKoin().get<AuthSession>()
    }

    val appConfigRepository: AppConfigRepository by lazy {
        componentContext.getKoin().get<AppConfigRepository>()
    }

    val siteConfigRepository: SiteConfigRepository by lazy {
        componentContext.getKoin().get<SiteConfigRepository>()
    }
}
