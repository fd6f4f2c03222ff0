/*
 * Resolves a service from the component's session config when invoked. Kind 0 yields the
 * ShopTabLoader, and any other kind yields the GlobalSettingsLoader.
 */
package shop

import app.sync.flow.ShopTabLoader
import app.settings.GlobalSettingsLoader

internal class ServiceResolver(
    private val owner: ShopCategoryComponent,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.componentContext.getSessionConfig().get<ShopTabLoader>()
        else -> owner.componentContext.getSessionConfig().get<GlobalSettingsLoader>()
    }
}
