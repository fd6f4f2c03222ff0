package app.webview2

import android.os.Looper
import app.modal.ModalConfig3
import android.webkit.HttpAuthHandler
import android.webkit.WebMessage
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.basket.model.CreditCardToAdd
import app.component.base.LocalizedString
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.coroutine.BottomNavigation
import app.navigation.DefaultNavigationDelegate
import app.root.GuestSignInBottomSheet
import app.root.OrderAction
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import app.startup.WalletComponent
import app.wallet.WalletTabType
import app.webstate.Loading
import app.webstate.PageNavigator
import app.webstate.PageState
import app.webview.BrowserComponent
import app.webview.ErrorWebPage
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
import standin.ShopperLogin
import standin.StandInServer

/** The web page's clients, as its screen hands them the page: the page's load, its errors and its messages. */
@RunWith(RobolectricTestRunner::class)
class PageWebViewClientTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        // The page's reports are Compose state written outside a composition: Compose's global snapshot manager posts
        // their apply notification to the main looper, and Robolectric drops what is still queued at a test's end, which
        // left the manager waiting for good (later tests' compositions, the waiting room's among them, saw no change).
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun message(data: String) = WebMessage(data)

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A help link opens the root's web page; its clients report the load and show a failed page. */
    @Test
    fun thePageReportsItsLoadAndShowsAFailure() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        runBlocking { GlobalContext.get().get<SlasAuthManager>().ensureGuestSession() }
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        root.handleDeepLink(ContentModuleLink("Help", "https://www.shop.example/help", ContentLinkType.WEB_VIEW))
        val web = (root.childStack.value.stack.active.instance as OrderAction).payload
        activity.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val view = WebView(activity.get())
        val page = PageState()
        val client = PageWebViewClient(web).apply { state = page; navigator = PageNavigator() }
        val chrome = ProgressWebChromeClient(web).apply { state = page }

        client.onPageStarted(view, "https://www.shop.example/help/faq", null)
        chrome.onProgressChanged(view, 40)
        chrome.onReceivedTitle(view, "Help")
        assertEquals("https://www.shop.example/help/faq", web.state.value.url)
        assertEquals(Loading(0.4f), page.loadState.value)
        assertEquals("Help", page.title.value)

        view.loadUrl("https://www.shop.example/stores")
        client.onReceivedHttpError(view, request("https://www.shop.example/stores"), WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        assertEquals(ErrorWebPage, web.state.value.uiState)
    }

    /** An inside link loads in the page, an outside one asks before leaving, a card goes to the page's card callback, anything else is ignored. */
    @Test
    fun thePageAnswersItsMessages() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        var card: Any? = null
        val web = BrowserComponent(
            DefaultNavigationDelegate(activity.get()).childContext(key = "Payment"), "https://www.shop.example/payment",
            LocalizedString { "Payment" }, "payment", "web", null, storeConfig = { card = it },
        )
        val handler = WebMessageHandler(PageWebViewClient(web))

        handler.onMessage(null, message("""{"link":{"href":"/stores","origin":"https://www.shop.example","external":false}}"""))
        assertEquals("https://www.shop.example/stores", web.state.value.url)

        handler.onMessage(null, message("""{"link":{"href":"https://elsewhere.example/","origin":"https://www.shop.example","external":true}}"""))
        assertEquals("https://elsewhere.example/", (web.leavingAppModal.stateHolder.value.child?.instance as ModalConfig3).url)

        handler.onMessage(null, message("""{"type":"card","payload":{"cardNumber":"tok-1","cvv":"enc-2","expirationMonth":4,"expirationYear":2030,"cardHolderName":"Ann","isSaveCard":true,"cardType":"VISA"}}"""))
        assertEquals(CreditCardToAdd("Ann", 4, 2030, "tok-1", "enc-2", "VISA", true), card)

        handler.onMessage(null, message("""{"link":{"href":"/no-origin"}}"""))
        handler.onMessage(null, message("not json"))
        assertEquals("https://www.shop.example/stores", web.state.value.url)
    }

    /** A quiz page's link names an app page by its page id (with a link for it): the page's client opens it through the root. */
    @Test
    fun aQuizPagesLinkOpensTheAppPageItNames() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().ensureGuestSession()
            GlobalContext.get().get<BottomNavigation>().refreshNavigation()
        }
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        root.handleDeepLink(ContentModuleLink("Quiz", "https://quiz.example/start", ContentLinkType.WEB_VIEW))
        val web = (root.childStack.value.stack.active.instance as OrderAction).payload
        activity.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val view = WebView(activity.get())
        val client = PageWebViewClient(web).apply { state = PageState(); navigator = PageNavigator() }
        val shop = root.findShopComponent()!!

        client.onPageStarted(view, "https://quiz.example/result?pageId=top_offers", null)
        val wallet = (shop.childStack.active.instance as ShopChild.Wallet).component as WalletComponent
        assertEquals(WalletTabType.Offers, wallet.tabState.value.type)

        client.onPageStarted(view, "https://quiz.example/result?pageId=shop&link=https://www.shop.example/sale", null)
        val webShop = (shop.childStack.active.instance as ShopChild.Web).component
        assertEquals("https://www.shop.example/sale", shadowOf(webShop.webView).lastLoadedUrl)

        // A guest is offered the guest sign-in sheet.
        client.onPageStarted(view, "https://quiz.example/result?pageId=sign_in", null)
        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
    }

    /** A page's sign-in challenge gets the app's sign-in only when the shop's own host asks; any other host's is cancelled. */
    @Test
    fun onlyTheShopsHostGetsTheSignIn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val web = BrowserComponent(
            DefaultNavigationDelegate(activity.get()).childContext(key = "Help"), "https://www.shop.example/help",
            LocalizedString { "Help" }, "help", "web", null,
        )
        val answers = mutableListOf<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        val client = PageWebViewClient(web)

        client.onReceivedHttpAuthRequest(null, handler, "www.shop.example", "Storefront")
        client.onReceivedHttpAuthRequest(null, handler, "elsewhere.example", "Storefront")
        assertEquals(listOf("proceed", "cancel"), answers)
    }
}
