package app.coroutines3

import app.auth4.SlasAuthManager
import app.points.BonusPoints
import app.points.ConversionPoints
import app.points.PointType
import app.points.StorePoints
import app.points.WebPoints
import app.rewards.history.PageHandle
import app.scent.config.ConfigWrapper
import com.dorsazo.bbw.BBWApplication
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import standin.PointsRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The member's points history as the app's container makes it: a guest has none; once the shopper signs in, the
 * history comes from the loyalty service a page of 25 at a time, added to what was loaded before, mapped into the history's entries, against the
 * stand-in server and its shipped data (30 entries for the member); the app's next start begins from the pages kept.
 * The loyalty service's points entries as the history's records (parseTransactions): an empty entry is dropped, an
 * entry whose date can't be read is kept without a date, and a purchase's channel, in any case, picks its kind.
 */
@RunWith(RobolectricTestRunner::class)
class PointHistoryRepositoryTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); PointsRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun signedInMemberReadsTheirPointsHistoryPageByPage() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        val history = GlobalContext.get().get<PointHistoryRepository>()
        auth.ensureGuestSession()
        assertNull(history.loadPointsPage(null))

        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        val first = history.loadPointsPage(null)!!
        assertEquals(25, first.items.size)
        assertEquals(listOf(WebPoints, BonusPoints, ConversionPoints), first.items.take(3).map { it.recordType })
        assertEquals(PointType.Bonus, first.items[1].pointsType)
        assertEquals(-100, first.items[2].pointsAmount)
        // Made again (the app's next start), the history starts from its file where the last page ended.
        val koin = GlobalContext.get()
        val cached = PointHistoryRepository(ConfigWrapper(koin.get(named(BBWApplication.BOND_WITH_AUTH))), koin.get(), koin.get(), auth)
            .historyFlow.value!!
        assertEquals(PointHistoryCachedData(first.items, PageHandle(25), first.lastUpdatedDate), cached)

        // The next page adds the last 5 entries to those loaded before.
        val last = history.loadPointsPage(first.nextPageHandle)!!
        assertEquals(30, last.items.map { it.id }.distinct().size)
        assertNull(last.nextPageHandle)
        assertEquals(last.items, history.historyFlow.value!!.records)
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
