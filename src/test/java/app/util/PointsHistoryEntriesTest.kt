package app.util

import app.auth4.SlasAuthManager
import app.coroutines3.PointHistoryRepository
import app.points.StorePoints
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.PointsRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The loyalty service's points entries as the history's records (parseTransactions): an empty entry is dropped, an
 * entry whose date can't be read is kept without a date, and a purchase's channel, in any case, picks its kind.
 */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryEntriesTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); PointsRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun anUnreadableDateIsLeftOutAndAnEmptyEntryDropped() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        server.keep("v1/members/L-1001/points", JsonParser.parseString("""[null, {"pointId": "P-1", "transactionId": "T-1",
            "transactionDescription": "Purchase", "transactionChannel": "InStore", "pointsEarned": 40, "balanceAfter": 80,
            "issuancePostDateTime": "the second of March"}]"""))

        val record = GlobalContext.get().get<PointHistoryRepository>().loadPointsPage(null)!!.items.single()
        assertEquals(listOf("T-1", StorePoints, 40, 80, null), listOf(record.id, record.recordType, record.pointsAmount, record.balanceAfter, record.date))
    }
}
