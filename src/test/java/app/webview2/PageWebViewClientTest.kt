package app.webview2

import android.webkit.WebMessage
import androidx.activity.ComponentActivity
import app.basket.model.CreditCardToAdd
import app.component.base.LocalizedString
import app.navigation.DefaultNavigationDelegate
import app.root.storeEducationShown
import app.webview.BrowserComponent
import com.arkivanov.decompose.childContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ShopperLogin
import standin.StandInServer

/** The web page's client, as its screen hands it the page: the page's messages. */
@RunWith(RobolectricTestRunner::class)
class PageWebViewClientTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun message(data: String) = WebMessage(data)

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
        assertEquals("https://elsewhere.example/", web.leavingAppModal.url.value)

        handler.onMessage(null, message("""{"type":"card","payload":{"cardNumber":"tok-1","cvv":"enc-2","expirationMonth":4,"expirationYear":2030,"cardHolderName":"Ann","isSaveCard":true,"cardType":"VISA"}}"""))
        assertEquals(CreditCardToAdd("Ann", 4, 2030, "tok-1", "enc-2", "VISA", true), card)

        handler.onMessage(null, message("""{"link":{"href":"/no-origin"}}"""))
        handler.onMessage(null, message("not json"))
        assertEquals("https://www.shop.example/stores", web.state.value.url)
    }
}
