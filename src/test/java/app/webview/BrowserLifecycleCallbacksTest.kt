package app.webview

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.component.base.LocalizedString
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.navigation.DefaultNavigationDelegate
import app.root.OrderAction
import app.root.RootComponent
import app.session3.AuthSessionStore
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown

/** The web page's resume callback (TaskDispatcher's kind 5): the page is shown, or its session refreshed. */
@RunWith(RobolectricTestRunner::class)
class BrowserLifecycleCallbacksTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** A web-view link opens the root's web page, loading; once resumed the page is shown, with no session cookies. */
    @Test
    fun aResumedWebPageIsShown() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().ensureGuestSession() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        root.handleDeepLink(ContentModuleLink("Help", "https://www.shop.example/help", ContentLinkType.WEB_VIEW))
        val web = (root.childStack.value.stack.active.instance as OrderAction).payload
        assertEquals(LoadingUiState, web.state.value.uiState)

        activity.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ForegroundImageAdapter, web.state.value.uiState)
        assertEquals("https://www.shop.example/help", web.state.value.url)
        assertNull(web.state.value.slasCookies)
    }

    /**
     * A page with session refresh (as the shop's web view makes it) for a signed-in member: its first resume loads the
     * page again with the member's session cookies; a guest's visit is noted.
     */
    @Test
    fun aResumedShopPageCarriesTheMembersSession() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        val store = koin.get<AuthSessionStore>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val context = DefaultNavigationDelegate(activity.get()).childContext(key = "Shop")
        val page = BrowserComponent(
            context, "https://www.shop.example/", LocalizedString { "Shop" }, "web view (shop)", "web", null,
            sessionRefreshEnabled = true, slasEnabled = true,
        )

        activity.start().resume()
        val until = System.currentTimeMillis() + 5_000
        while (page.state.value.slasCookies == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val cookies = page.state.value.slasCookies!!
        assertEquals("https://www.shop.example/", cookies.url)
        assertEquals("cc-at_NorthwindStore=" + store.slasAccessToken!!.replace("Bearer ", "").trim(), cookies.cookies[1])
        assertEquals(LoadingUiState, page.state.value.uiState)
        assertEquals(null, store.storage.getBoolean(AuthSessionStore.KEY_IS_SHOP_TAB_VISITED_IN_GUEST_MODE))
    }
}
