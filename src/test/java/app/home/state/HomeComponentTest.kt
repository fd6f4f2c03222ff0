package app.home.state

import android.os.Looper
import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import app.navigation2.LinkDataHandler
import app.root.RootComponent
import com.arkivanov.decompose.childContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The home tab of the shop root's stack: once made, it loads the home's content and shows its greeting, ending and blocks. */
@RunWith(RobolectricTestRunner::class)
class HomeComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun theHomeHoldsTheHomeContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val shopRoot = root.findShopComponent()!!
        val home = HomeComponent(
            shopRoot.childContext(key = "MemberHome"),
            null,
            { path, categoryId -> shopRoot.openProductList(path, categoryId) },
            { productId, linkOptions -> root.openPage(productId, linkOptions) },
            LinkDataHandler(0, shopRoot),
        )
        activity.start().resume()
        var waited = 0
        while (home.ncUiState.value !is HomeTabContent && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val content = home.ncUiState.value as HomeTabContent
        assertEquals("Welcome", content.pageHeaderComponents!!.greetingPrimaryHeading)
        assertEquals("That's all for now", content.pageFooterComponents!!.homeEndingText)
        assertEquals(listOf("block-1"), content.modularBlockData!!.map { it!!.uid })
    }
}
