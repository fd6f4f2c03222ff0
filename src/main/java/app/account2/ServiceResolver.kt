/*
 * Supplies the Koin service for an index and serves as the initializer of the account component's
 * lazies. Index 0 gives AuthenticatedSession, 1 AnalyticsService, 2 BottomNavigation, 3
 * MemberLoyaltyStore, 4 BiometricAvailability, and any other value BuildFlavor. Each call does a
 * new Koin get; the surrounding lazy keeps the first result.
 */
package app.account2

import app.analytics.AnalyticsService
import app.ui3.BiometricAvailability
import app.build.BuildFlavor
import app.store2.MemberLoyaltyStore
import app.coroutine.BottomNavigation
import app.auth4.AuthenticatedSession

class ServiceResolver(private val flag: AccountLandingComponent, private val value: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.value) {
            0 -> this.flag.componentContext.getKoin().get<AuthenticatedSession>()
            1 -> this.flag.componentContext.getKoin().get<AnalyticsService>()
            2 -> this.flag.componentContext.getKoin().get<BottomNavigation>()
            3 -> this.flag.componentContext.getKoin().get<MemberLoyaltyStore>()
            4 -> this.flag.componentContext.getKoin().get<BiometricAvailability>()
            else -> this.flag.componentContext.getKoin().get<BuildFlavor>()
        }
    }
}
