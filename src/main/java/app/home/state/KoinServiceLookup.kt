/*
 * A function object that resolves one dependency from the owner's Koin container each time it is
 * invoked, with no caching between calls. The fixed index picks the class, indices 0 through 10
 * each map to one type, and every lookup passes a null qualifier and null parameters.
 */
package app.home.state

import app.checkout4.CheckoutRepository
import app.pelrinix.ImageLoader

private class KoinServiceLookup(
    private val index: Int,
    private val owner: LinkPageAdapter,
) : () -> Any {
    override fun invoke(): Any {
        val koin = owner.getKoin()
        // Any index outside 0..10, including a negative one, falls to the else branch and resolves
        // ImageLoader; index 3, for example, returns the AuthenticatedSession binding.
        return when (index) {
            0 -> koin.get<Any>(CheckoutRepository::class, null, null)
            1 -> koin.get<Any>(AuthSessionStore::class, null, null)
            2 -> koin.get<Any>(SiteConfigRepository::class, null, null)
            3 -> koin.get<Any>(AuthenticatedSession::class, null, null)
            4 -> koin.get<Any>(MemberLoyaltyStore::class, null, null)
            5 -> koin.get<Any>(HomeContentRepository::class, null, null)
            6 -> koin.get<Any>(GlobalSettingsLoader::class, null, null)
            7 -> koin.get<Any>(Hub5Service::class, null, null)
            8 -> koin.get<Any>(ClientSettings::class, null, null)
            9 -> koin.get<Any>(RewardsRepository::class, null, null)
            10 -> koin.get<Any>(ConstructorTracker::class, null, null)
            else -> koin.get<Any>(ImageLoader::class, null, null)
        }
    }
}
