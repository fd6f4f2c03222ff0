package app.strings

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.bag.ScentScriptionClickAction
import app.component.base.ContextHolder
import app.navigation.DefaultNavigationDelegate
import app.root.IRootComponent
import app.root.OrderAction
import app.root.RootComponent
import app.root.storeEducationShown
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AppStringsTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun catalogFollowsDeviceLanguageWithEnglishForOthers() {
        Locale.setDefault(Locale("es", "US"))
        assertEquals("Gold Member [Spanish]", AppStrings.current.markUpWords("GOLD member"))
        @Suppress("UNCHECKED_CAST")
        val version = AppStrings.current().formatSource() as (Any?, Any?) -> Any?
        assertEquals("App 1.0 [Spanish]", version("App", "1.0"))

        Locale.setDefault(Locale.FRENCH)
        assertEquals("Gold Member", AppStrings.current.markUpWords("gOLD MEMBER"))
    }

    /**
     * A screen's title that the bag takes from the catalog (the Scent-Scription questions' web page) is read when the
     * screen shows it, in the device's language of that moment.
     */
    @Test
    fun aScreensCatalogTitleIsInTheDevicesLanguageWhenShown() {
        storeEducationShown()
        val server = StandInServer.startAndPoint(StandInServer.shippedData())
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
            val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
            root.showCart()
            val shop = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
            val bagRoot = (shop.childStack.active.instance as ShopChild.Bag).component
            ScentScriptionClickAction(bagRoot, 4).invoke()
            val title = (root.childStack.value.stack.active.instance as OrderAction).payload.initialTitle
            val holder = ContextHolder(ApplicationProvider.getApplicationContext<Context>())

            Locale.setDefault(Locale.US)
            assertEquals("FAQS", title.resolver(holder))
            Locale.setDefault(Locale("es", "US"))
            assertEquals("FAQS [SPANISH]", title.resolver(holder))
        } finally {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }
    }
}
