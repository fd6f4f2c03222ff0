/*
 * Lazily resolves one of nine services from the list component's Koin container, chosen by the
 * index given at construction.
 */
package shop

import app.account.AccountManager
import app.auth4.AuthSession
import app.cart.CartRepository
import app.config.SiteConfigProvider
import app.events.AppEvents
import app.pelrinix.ImageLoader
import app.products.ProductRepository
import app.session3.AuthSessionStore
import app.settings.GlobalSettingsLoader

internal class ServiceProvider(private val viewModel: ProductListComponent, private val index: Int) :
   () -> Any {
   override fun invoke(): Any {
      val koin = this.viewModel.koinComponent.getKoin()
      // Indices 0 through 7 each map to a fixed type; any other index, including negatives, falls
      // through to SiteConfigProvider.
      return when (this.index) {
         0 -> koin.get<ProductRepository>()
         1 -> koin.get<AuthSession>()
         2 -> koin.get<GlobalSettingsLoader>()
         3 -> koin.get<CartRepository>()
         4 -> koin.get<ImageLoader>()
         5 -> koin.get<AppEvents>()
         6 -> koin.get<AccountManager>()
         7 -> koin.get<AuthSessionStore>()
         else -> koin.get<SiteConfigProvider>()
      }
   }
}
