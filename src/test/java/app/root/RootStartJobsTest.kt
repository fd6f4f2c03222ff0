package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository
import app.navigation.DefaultNavigationDelegate
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.session3.AuthSessionStore
import app.store.Right
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.StoreRoutes
import java.net.HttpURLConnection
import java.net.URL

/**
 * The jobs that the root starts once created: a basket's preferred store becomes the shopper's selected store; a new
 * guest session is handed to the commerce site's session hook.
 */
@RunWith(RobolectricTestRunner::class)
class RootStartJobsTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { BasketRoutes.register(); StoreRoutes.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theBasketsPreferredStoreIsLoadedAndSelected() {
        val koin = GlobalContext.get()
        val session = koin.get<AuthSessionStore>()
        session.storage.putString(AuthSessionStore.KEY_SLAS_CUSTOMER_ID, "c-7")
        startRoot()

        // The shopper's basket on the server names a preferred store; the bag fetches it.
        val made = URL(server.baseUrl().trimEnd('/') + "/checkout/shopper-baskets/v2/organizations/o/baskets")
            .openConnection() as HttpURLConnection
        made.requestMethod = "POST"
        made.doOutput = true
        made.outputStream.use { it.write("""{"c_preferredStore": "S-0102"}""".toByteArray()) }
        made.inputStream.close()
        runBlocking { koin.get<CheckoutRepository>().fetchBasket() }
        var waited = 0
        while (session.userStoreSelection == null && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val selected = session.userStoreSelection!!
        assertEquals("S-0102" to "Dublin Mall", selected.storeId to selected.storeName)
    }

    @Test
    fun aNewGuestSessionIsHandedToTheCommerceSite() {
        ShopperLogin.register()
        startRoot()

        val guest = runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() } as Right
        var sent: String? = null
        var waited = 0
        while (sent != guest.value && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val kept = server.kept("custom/on-session/v1/organizations/YOUR_ORGANIZATION_ID/onSession")?.asJsonObject
            sent = kept?.getAsJsonObject("Auth")?.get("jwt")?.asString
        }

        assertEquals(guest.value, sent)
    }

    private fun startRoot() {
        // The root opens on the shop's home tab, whose screen belongs to another part.
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
    }
}
