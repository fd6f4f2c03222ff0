/*
 * Supplies a service from the owner's session service locator, chosen by index: 0 resolves the
 * BottomNavRepository and any other index the GlobalSettingsLoader, each time it is invoked.
 */
package shop

import app.home.nav.BottomNavRepository
import app.settings.GlobalSettingsLoader

private class ServiceProvider2(
    private val owner: ShopComponent,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 ->
                owner.componentContext.sessionConfig.serviceLocator
                    .resolve<BottomNavRepository>()
            else ->
                owner.componentContext.sessionConfig.serviceLocator
                    .resolve<GlobalSettingsLoader>()
        }
}
