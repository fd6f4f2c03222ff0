package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.navigation.DefaultNavigationDelegate
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewards.RewardsComponent
import standin.ShopperLogin
import standin.StandInServer

/** A member taps "how rewards work" on the home: the root opens the rewards page, on the app's config. */
@RunWith(RobolectricTestRunner::class)
class HowRewardsWorkRootTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theHomesLinkOpensTheRewardsPage() {
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        activity.start().resume()
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.MemberHome).component

        home.onSeeRewardsClick()
        shadowOf(Looper.getMainLooper()).idle()

        val page = (root.childStack.value.stack.active.instance as ProductAction).value as RewardsComponent
        assertEquals(
            "https://support.shop.example/hc/en-us/articles/4410663231891-My-Rewards-Program-Frequently-Asked-Questions",
            page.settings.howRewardsWorkFaq,
        )
        assertEquals(true, page.resources.howRewardsWorkFooterConstruct18_95.startsWith("* Earn credit for every 10¢ spent"))
    }
}
