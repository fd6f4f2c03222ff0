package app.account2

import app.navigation2.SingleValueAction
import app.auth.DataBridge
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.update
import app.component2.ComponentContext as AppComponentContext
import core.createScope
import core.trackEvent
import app.di.MultiCaseFunction
import app.dispatch4.SwitchFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.store2.MemberLoyaltyStore
import menu.ChannelType.*
import menu.MenuItem2
import observer.TokenStateObserver
import app.root.WebViewRoot
import screen.ScreenInfo
import app.component.base.ScreenTracker
import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import shop.DelegatingComponent
import util.collectWithLifecycle
import java.util.Locale

class AccountLandingComponent(
    val componentContext: AppComponentContext,
) : ScreenTracker(componentContext, "account landing", "account"),
    AppComponentContext by componentContext {

    var pendingAction: Any? = null

    val routeKey: SlotNavigation<Any> = SlotNavigation()

    /**
     * Must be declared above the init blocks, because they call getSession and the property has to
     * be initialized by then.
     */
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 0))

    internal val _state: MutableValue<RewardsState>

    init {
        val wishlistLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 1))
        // The biometrics opt-in is read once here and stored in the initial state. Later opt-in
        // changes are not picked up by this read.
        val session = (getSession() as SlasAuthManager).isBiometricsOptedIn()
        // Resolves the dependency before the initial state is built
        wishlistLazy.value
        // The state starts empty and zeroed until the collectors launched below fill it in.
        this._state = MutableValue(RewardsState(emptyList(), 0, false, 0, 0, false, session, "10.1.1"))
    }

    val stateFlow: MutableValue<RewardsState> = _state

    private val signOutState: MutableValue<IsActiveState> = MutableValue(IsActiveState(false))
    val signOutStateFlow: MutableValue<IsActiveState> = signOutState

    private val scope: CoroutineScope = createScope()

    private val profileLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 2))
    private val deviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 3))
    private val biometricsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 4))
    private val assetLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 5))

    /**
     * Holds a snapshot of the token state taken at construction. It is not bound to later values.
     */
    private val balanceState = MutableValue((getSession() as SlasAuthManager).tokenState.value)

    val privacyLegalChild = DelegatingComponent(childContext("Privacy Legal Component", null) as AppComponentContext, 2)
    val signOutModalChild = DataBridge(childContext("Sign Out Modal", null) as AppComponentContext, 7)

    init {
        val event = componentContext.lifecycle
        // Two observers with variants 1 and 0 subscribe to the same lifecycle, in this order.
        event.subscribe(ScreenLifecycle(event, this, 1))
        val event1 = componentContext.lifecycle
        event1.subscribe(ScreenLifecycle(event1, this, 0))

        // Token changes are collected only while the lifecycle is between start and stop.
        collectWithLifecycle(
            (getSession() as SlasAuthManager).tokenState,
            ObserveLifecycleMode.START_STOP,
            componentContext.lifecycle,
            scope,
            TokenStateObserver(this, 19)
        )
        scope.launch(block = PointsCollector(this, null))
        // The slot child handles the back button, so back closes an open child before leaving this
        // screen.
        childSlot(source = routeKey, serializer = null, handleBackButton = true, childFactory = MultiCaseFunction(this, 16))
    }

    fun getSession(): AuthenticatedSession = sessionLazy.value as AuthenticatedSession

    // ── Navigation ──
    fun onSubMenuItemSelected(subMenuItem: MenuItem2) {
        val type = subMenuItem.type
        val title = subMenuItem.title
        val link = subMenuItem.link

        // Tracking runs before navigation. An event is sent even when the navigation step below
        // returns early.
        when (type) {
            AccountDetails -> { trackMenuSelection("Account Details", "Account Details") }
            PointsHistory -> { trackMenuSelection("Points History", "Points History") }
            Orders -> { trackMenuSelection("Orders", "Orders") }
            Addresses -> { trackMenuSelection("Addresses", "Addresses") }
            PaymentMethods -> { trackMenuSelection("Payment Methods", "Payment Methods") }
            Wishlist -> { trackMenuSelection("Love it List", "Love it List") }
            Web -> { trackMenuSelection(title, link) }
            CustomerCare -> { trackMenuSelection("Contact Customer Care", "Customer Care") }
            StoreLocator -> { trackMenuSelection("Store Locator", "Store Locator") }
            AppSettings -> { trackMenuSelection("App Settings", "App Settings") }
            // These menu types send no analytics event.
            Info, Legal, PrivacyPolicyLegal, PlaidAccounts -> { }
        }

        when (type) {
            AccountDetails -> {
                // With no current member, nothing opens, but the selection has already been
                // tracked.
                val loyaltyMember = (deviceLazy.value as MemberLoyaltyStore).getCurrentMember() ?: return
                this.reauthenticateToAccount(loyaltyMember.email)
            }
            PointsHistory -> { this.openPointsHistory(link) }
            Orders -> { this.openLink(link) }
            Addresses -> { this.openAddress(link) }
            PaymentMethods -> { this.openAddressPage(link) }
            Wishlist -> { this.openCategories() }
            Web -> {
                val button = SingleValueAction(title, 9)
                val ctaType = ScreenInfo(button)
                // The root locale keeps the lowercased title the same on every device language.
                val lowerCase = title.lowercase(Locale.ROOT)
                this.enqueue(WebViewRoot(link, ctaType, lowerCase, "account"))
            }
            CustomerCare -> { this.openSettings() }
            StoreLocator -> { this.openScreen("account") }
            AppSettings -> {
                val v1 = SwitchFunction(19)
                _state.update(v1)
            }
            // These types have no action of their own here.
            Info, Legal, PrivacyPolicyLegal -> { }
            PlaidAccounts -> { this.openFindStore() }
        }
    }

    private fun trackMenuSelection(pageName: String, destinationLink: String) {
        // CTA_Button repeats the page name. Destination_Link differs from it only for Web items
        // and Customer Care.
        val apply1 = buildMap {
            put("Page_Name", pageName)
            put("CTA_Button", pageName)
            put("Destination_Link", destinationLink)
        }
        trackEvent("My Account Menu Page Selected", apply1)
    }
}
