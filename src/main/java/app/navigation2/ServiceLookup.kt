/*
 * Acts as a no-argument factory typed as Any, so the caller must cast the result to the type its
 * index selects. Each call does a fresh Koin lookup through owner.componentContext, and nothing is
 * cached here.
 */
package app.navigation2

import app.auth4.AuthSession
import app.auth4.ClientSettings
import app.checkout4.BasketSheetLambda
import app.coroutine.BottomNavigation
import app.di2.DiGraph
import app.home.nav.BottomNavRepository
import app.network.RewardsRepository
import app.store2.MemberLoyaltyStore
import app.ui.UiHelpers

// Resolves one of the root component's dependencies from Koin, chosen by index.
internal class ServiceLookup(
    val owner: AppRootComponent,
    val index: Int,
) : () -> Any {
    /**
     * Indices 0 to 7 pick fixed types; any other value, negative included, falls through to
     * MemberLoyaltyStore.
     */
    override fun invoke(): Any = when (index) {
        0 -> owner.componentContext.getKoin().get<BasketSheetLambda>()
        1 -> owner.componentContext.getKoin().get<BottomNavigation>()
        2 -> owner.componentContext.getKoin().get<AuthSession>()
        3 -> owner.componentContext.getKoin().get<DiGraph>()
        4 -> owner.componentContext.getKoin().get<BottomNavRepository>()
        5 -> owner.componentContext.getKoin().get<ClientSettings>()
        6 -> owner.componentContext.getKoin().get<RewardsRepository>()
        7 -> owner.componentContext.getKoin().get<UiHelpers>()
        else -> owner.componentContext.getKoin().get<MemberLoyaltyStore>()
    }
}
