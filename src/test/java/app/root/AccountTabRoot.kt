package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.account2.AccountLandingComponent
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The root of a started activity on the shop's account tab (for whoever signed in before), with that tab's component. */
fun rootOnTheAccountTab(): Pair<RootComponent, AccountLandingComponent> {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
    val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
    val shop = root.findShopComponent()!!
    shop.selectTab(NavigationTabType.ACCOUNT, false)
    val account = (shop.childStack.active.instance as ShopChild.Account).component as AccountLandingComponent
    activity.start().resume()
    shadowOf(Looper.getMainLooper()).idle()
    return root to account
}
