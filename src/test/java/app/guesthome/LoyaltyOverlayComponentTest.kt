package app.guesthome

import android.os.Looper
import androidx.activity.ComponentActivity
import app.navigation.DefaultNavigationDelegate
import app.root.OfferAction
import app.root.RootComponent
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.root.storeEducationShown
import app.home.compose.RewardClickAction
import app.root.GuestSignInBottomSheet

/** A guest taps a loyalty section of the home tab: the root opens the loyalty overlay, and closing it goes back home. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyOverlayComponentTest {
    init {
        storeEducationShown()
    }

    @Test
    fun aGuestsLoyaltySectionOpensTheOverlayAndItsCloseGoesBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val shop = root.childStack.value.stack.active.instance
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Home).component as GuestHomeComponent

        home.onGuestSectionClick(GuestHomeSectionClickType.Module)
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = root.childStack.value.stack.active.instance as OfferAction

        overlay.value.onClose!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(shop, root.childStack.value.stack.active.instance)
    }

    @Test
    fun theRewardsLinkOpensTheOverlayAndTheRewardsButtonTheSignUp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        val home = (root.findShopComponent()!!.childStack.active.instance as ShopChild.Home).component as GuestHomeComponent

        RewardClickAction(home, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        (root.childStack.value.stack.active.instance as OfferAction).value.onClose!!.invoke()

        RewardClickAction(home, 0).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
    }
}
