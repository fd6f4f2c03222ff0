package app.coroutine

import app.menu.NavigationTabType
import app.navigation.Destination
import app.navigation.destination.DestinationResolver
import app.scent.config.ConfigWrapper
import com.dorsazo.bbw.BBWApplication
import kotlinx.coroutines.runBlocking
import menu.ChannelType
import menu.WalletType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The bottom navigation's menu as the container makes it: the built-in menu until it is refreshed, then the
 * navigation service's (the stand-in's shipped data), split by who is offered each item and kept for the next start;
 * the root's deep links resolve on the menu as it stands.
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theMenuComesFromTheServiceAndIsKeptForTheNextStart() = runBlocking {
        val koin = GlobalContext.get()
        val navigation = koin.get<BottomNavigation>()
        assertEquals(5, navigation.topItems.size)

        navigation.refreshNavigation()
        assertEquals(listOf(NavigationTabType.HOME, NavigationTabType.SHOP, NavigationTabType.WALLET, NavigationTabType.ACCOUNT), navigation.topItems.map { it.type })
        assertEquals(listOf(WalletType.OFFERS, WalletType.REWARDS), navigation.shortcuts.map { it.type })
        assertEquals(
            listOf(
                ChannelType.Account, ChannelType.MyPointsHistory, ChannelType.MyOrders, ChannelType.MyAddresses,
                ChannelType.MyPaymentMethods, ChannelType.MyLoveItList, ChannelType.CustomerService, ChannelType.StoreLocator,
            ),
            navigation.nonGuestItems.map { it.channelType },
        )
        assertEquals(listOf(ChannelType.WEB, ChannelType.CustomerService, ChannelType.StoreLocator), navigation.nonLoyaltyItems.map { it.channelType })

        val resolver = koin.get<DestinationResolver>()
        assertEquals(Destination.Wallet("/pages/wallet/rewards", true), resolver.resolve("pages/wallet", "/pages/wallet/rewards"))
        assertEquals(null, resolver.resolve("/pages/account", "/pages/account/orders").let { (it as Destination.Account).guestMenuItem })

        val next = BottomNavigation(ConfigWrapper(koin.get(named(BBWApplication.MGT))), koin.get())
        assertEquals(navigation.items, next.items)
    }
}
