package app.store.fetch

import account.AccountType
import account.Region
import app.auth4.SlasAuthManager
import app.store.Right
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.MemberSearchRoutes
import standin.ShopperLogin
import standin.StandInServer
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

/**
 * The email screen's account lookup as the app's container makes it: with the guest session's token, the loyalty
 * service's member search finds the member of an email (a loyalty account, active), and an email without an
 * account is a new user. A cancelled member in the grace period gets its end, the
 * remaining time from now, in whole seconds.
 */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); MemberSearchRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun anEmailIsLookedUpInTheMemberSearch() = runBlocking {
        GlobalContext.get().get<SlasAuthManager>().ensureGuestSession()
        val locator = GlobalContext.get().get<StoreLocator>()

        val member = (locator.fetchStores("Ann@example.com") as Right).value
        assertEquals(AccountType.Loyalty, member.userType)
        assertEquals(Region.Active, member.loyaltyStatus)
        assertEquals("2026-01-05T00:00:00Z", member.statusChangeDate)

        assertEquals(AccountType.New, (locator.fetchStores("nobody@example.com") as Right).value.userType)
    }

    @Test
    fun aCancelledMembersGracePeriodEndsAfterTheRemainingTime() = runBlocking {
        GlobalContext.get().get<SlasAuthManager>().ensureGuestSession()
        val asked = Clock.System.now()

        val member = (GlobalContext.get().get<StoreLocator>().fetchStores("bo@example.com") as Right).value
        assertEquals(Region.CancelledGrace, member.loyaltyStatus)
        assertTrue('.' !in member.gracePeriodEndDate)
        val end = Instant.parse(member.gracePeriodEndDate)
        assertTrue(end in (asked + 2.days - 1.seconds)..(Clock.System.now() + 2.days))
    }
}
