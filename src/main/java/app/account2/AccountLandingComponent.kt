/*
 * Drives the account landing screen: it keeps a RewardsState value for the screen and rebuilds its
 * menu items and loyalty figures each time the session's token state emits. Menu selections become
 * an analytics event followed by navigation. Services come from Koin through lazy ServiceResolver
 * lookups, so each one is resolved once, on first use. When the sign-out modal child reports a
 * signed-out state, this component closes the modal and logs the session out in its own coroutine
 * scope.
 */
package app.account2

import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.update
import app.component2.ComponentContext as AppComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as createScope
import app.util.AnalyticsTracker
import app.modal.ModalComponent
import app.modal.SignedOutState
import app.auth.DataBridge
import com.arkivanov.decompose.value.subscribe
import app.component.base.LocalizedString
import app.coroutine.BottomNavigation
import app.navigation.destination.MenuItem
import app.shop.AccountTab
import app.auth.model.Authenticated
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.store2.MemberLoyaltyStore
import menu.ChannelType.*
import menu.MenuItem2
import app.root.WebViewRoot
import app.component.base.ScreenTracker
import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import util.collectWithLifecycle
import java.util.Locale

class AccountLandingComponent(
    val componentContext: AppComponentContext,
) : ScreenTracker(componentContext, "account landing", "account"),
    AppComponentContext by componentContext, AccountTab {

    var pendingAction: Any? = null

    /**
     * Drives the child slot created at the end of the second init block; any config activated here
     * shows a ModalComponent built with 16.
     */
    val routeKey: SlotNavigation<Any> = SlotNavigation()

    /**
     * Must stay declared above the first init block: property initializers and init blocks run in
     * source order, and that block already calls getSession().
     */
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 0))

    /**
     * Assigned once in the first init block, after the biometrics opt-in is read; every later
     * change goes through update on this value.
     */
    internal val _state: MutableValue<RewardsState>

    init {
        val wishlistLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 1))
        // Reads the biometrics opt-in once, at construction; the state keeps this snapshot, and
        // nothing here refreshes it later.
        val session = (getSession() as SlasAuthManager).isBiometricsOptedIn()
        // Resolves the dependency before the initial state is built
        wishlistLazy.value
        this._state = MutableValue(RewardsState(emptyList(), 0, false, 0, 0, false, session, "10.1.1"))
    }

    /**
     * Exposes the same MutableValue as _state, so it has to be declared after the init block that
     * assigns _state.
     */
    val stateFlow: MutableValue<RewardsState> = _state

    private val signOutState: MutableValue<IsActiveState> = MutableValue(IsActiveState(false))
    val signOutStateFlow: MutableValue<IsActiveState> = signOutState

    private val scope: CoroutineScope = createScope()

    private val profileLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 2))
    private val deviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 3))
    private val biometricsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 4))
    private val assetLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 5))

    /**
     * Seeded only with the token state's value at construction time.
     */
    private val balanceState = MutableValue((getSession() as SlasAuthManager).tokenState.value)

    /**
     * Each childContext key must be unique within this component; these two names are those keys.
     */
    val privacyLegalChild = ModalComponent(childContext("Privacy Legal Component", null) as AppComponentContext, 2)
    @JvmField val signOutModalChild = DataBridge(childContext("Sign Out Modal", null) as AppComponentContext)

    /**
     * Runs after every property above is initialized, so the lazies that the collector and the
     * subscription use already exist.
     */
    init {
        val event = componentContext.b()
        event.e(ScreenLifecycle(event, this, 1))
        val event1 = componentContext.b()
        event1.e(ScreenLifecycle(event1, this, 0))

        collectWithLifecycle(
            (getSession() as SlasAuthManager).tokenState,
            ObserveLifecycleMode.START_STOP,
            componentContext.lifecycle,
            scope,
            // A member is offered the menu's member and shared items, a guest its guest and shared
            // ones; the member's points and rewards come from the loyalty store (a guest has none, though the
            // store still holds the member signed out last).
            FlowCollector { token ->
                val member = if (token is Authenticated) (deviceLazy.value as MemberLoyaltyStore).getCurrentMember() else null
                val navigation = profileLazy.value as BottomNavigation
                // Replaces all five menu and loyalty fields together. For a guest token, rewards,
                // points and pointsUntilNextReward become 0 and isRewardsDataLoaded becomes false,
                // even if a member was shown before. A member whose store lookup returns null gets
                // the same zeros.
                _state.update {
                    it.copy(
                        accountMenuItems = if (token is Authenticated) navigation.nonGuestItems else navigation.nonLoyaltyItems,
                        rewards = member?.rewardsCount ?: 0,
                        isRewardsDataLoaded = member != null,
                        points = member?.pointsBalance ?: 0,
                        pointsUntilNextReward = member?.pointsToNextReward ?: 0,
                    )
                }
            }
        )
        // Copies the current member's rewards count into the menu state.
        scope.launch { (deviceLazy.value as MemberLoyaltyStore).getCurrentMember()?.let { member -> _state.update { it.copy(rewards = member.rewardsCount) } } }
        // The sign-out modal's confirm (SignOutAction 0) signs the member out: the modal closes and the session
        // becomes a guest's, whose menu the token collector above then shows.
        signOutModalChild.chipSearchTextState.subscribe(componentContext.lifecycle, ObserveLifecycleMode.CREATE_DESTROY) { state ->
            if (state == SignedOutState) {
                // Closes the modal right away; the logout then runs in a coroutine, so the modal
                // does not wait on it.
                signOutModalChild.dismissModal()
                // lifecycle, in RefreshAccountCoroutine, calls logout(false) on the session.
                scope.launch { app.account2.lifecycle(this@AccountLandingComponent) }
            }
        }
        // The factory ignores the configuration, so any config activated on routeKey yields a
        // ModalComponent built with 16. A null serializer keeps the slot from being saved across
        // state restoration, and back closes it.
        childSlot(source = routeKey, serializer = null, handleBackButton = true, childFactory = { _, context -> ModalComponent(context, 16) })
    }

    /**
     * Casts the lazily resolved session. The calls in this file cast it again to SlasAuthManager,
     * so the bound AuthenticatedSession has to be that class or a subclass, or a
     * ClassCastException follows.
     */
    fun getSession(): AuthenticatedSession = sessionLazy.value as AuthenticatedSession

    // ── Navigation ──
    fun onSubMenuItemSelected(subMenuItem: MenuItem2) {
        // Two passes over the same type: the first records the analytics event and the second
        // navigates. The event is therefore logged even when the Account branch returns early for
        // lack of a current member.
        val type = subMenuItem.type
        val title = subMenuItem.title
        val link = subMenuItem.link

        when (type) {
            Account -> { trackMenuSelection("Account Details", "Account Details") }
            MyPointsHistory -> { trackMenuSelection("Points History", "Points History") }
            MyOrders -> { trackMenuSelection("Orders", "Orders") }
            MyAddresses -> { trackMenuSelection("Addresses", "Addresses") }
            MyPaymentMethods -> { trackMenuSelection("Payment Methods", "Payment Methods") }
            MyLoveItList -> { trackMenuSelection("Love it List", "Love it List") }
            // A web item is tracked under its own title and link rather than a fixed page name.
            WEB -> { trackMenuSelection(title, link) }
            CustomerService -> { trackMenuSelection("Contact Customer Care", "Customer Care") }
            StoreLocator -> { trackMenuSelection("Store Locator", "Store Locator") }
            AppSettings -> { trackMenuSelection("App Settings", "App Settings") }
            // These three types are neither tracked nor navigated.
            AOL, ProductIngredients, TouchID -> { }
        }

        when (type) {
            Account -> {
                // Without a current loyalty member, nothing is opened.
                val loyaltyMember = (deviceLazy.value as MemberLoyaltyStore).getCurrentMember() ?: return
                this.reauthenticateToAccount(loyaltyMember.email)
            }
            MyPointsHistory -> { this.openPointsHistory(link) }
            MyOrders -> { this.openLink(link) }
            MyAddresses -> { this.openAddress(link) }
            MyPaymentMethods -> { this.openAddressPage(link) }
            MyLoveItList -> { this.openCategories() }
            WEB -> {
                val ctaType = LocalizedString { title }
                // Example: the title "Gift Cards" gives "gift cards" as the third WebViewRoot
                // argument, with the title wrapped as a LocalizedString for the second.
                val lowerCase = title.lowercase(Locale.ROOT)
                this.enqueue(WebViewRoot(link, ctaType, lowerCase, "account"))
            }
            CustomerService -> { this.openSettings() }
            StoreLocator -> { this.openScreen("account") }
            AppSettings -> {
                // Only raises the shouldLaunchSettings flag; nothing in this class clears it.
                _state.update { it.copy(shouldLaunchSettings = true) }
            }
            AOL, ProductIngredients, TouchID -> { }
        }
    }

    /**
     * Page_Name and CTA_Button both carry pageName, so the two keys always match.
     */
    private fun trackMenuSelection(pageName: String, destinationLink: String) {
        val apply1 = buildMap {
            put("Page_Name", pageName)
            put("CTA_Button", pageName)
            put("Destination_Link", destinationLink)
        }
        AnalyticsTracker.trackEvent(this, "My Account Menu Page Selected", apply1)
    }

    /**
     * Opens the navigation's menu item that [menuItem] names by its path (the root's destinations come
     * from the same menu, already chosen for the session).
     */
    override fun openMenuItem(menuItem: MenuItem) {
        (profileLazy.value as BottomNavigation).items.firstOrNull { it.path == menuItem.id }?.let(::onSubMenuItemSelected)
    }
}
