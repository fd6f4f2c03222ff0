/*
 * Runs the root component's startup sequence inside one coroutineScope. It loads navigation and,
 * for authenticated users, settings. It then either watches later token changes or migrates an
 * existing session, and refreshes app config. Next it registers the default theme once, applies
 * the theme and requests the push or location education screen. When the token was invalidated, it
 * clears cached member, rewards and history data. Finally it reports an active cart and collects
 * token state. coroutineScope returns only after that final collection and any launched child have
 * finished.
 */
package app.root

import app.adapter.FunctionAdapter
import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository as CheckoutRepositoryWrapper
import app.functions.IndexedTransformer
import app.navigation2.StackChangeCallback
import auth.Origin
import app.store.Left
import app.store.Right
import app.support.DesignUtils
import app.util.AnalyticsTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

internal class SessionStartupJob(private val component: RootComponent) {

    @Suppress("LongMethod")
    suspend fun run(): Unit = coroutineScope {
        // Both branches refresh navigation; only an authenticated user also loads settings and
        // bottom navigation data first.
        if (component.authStateHolder.value.isAuthenticated()) {
            component.settingsLoader.value.loadSettings()
            // Load bottom navigation
            component.bottomNavRepository.value.loadBottomNavigation()
            component.bottomNavigation.value.refreshNavigation()
        } else {
            component.bottomNavigation.value.refreshNavigation()
        }
        val migrationNeededAfterForceLogout = component.getUserState().storage.getBoolean("slas_is_session_migration_needed")
        // Only an explicit false skips migration; a missing key gives null and takes the migration
        // branch, just as true does.
        if (migrationNeededAfterForceLogout == false) {
            // drop(1) skips the first value delivered, so the handler sees only later token
            // values; launch keeps this running alongside the steps below.
            launch { (component.getAppState() as SlasAuthManager).tokenState.drop(1).collect(SuspendHandler(component, 0)) }
        } else {
            // Existing users - migrate to SLAS
            (component.getAppState() as SlasAuthManager).let { slasAuth ->
                val store = slasAuth.tokenStorage
                val prefs = store.storage
                // A missing opt-in preference counts as not opted in.
                val isBiometricsOptedIn = prefs.getBoolean("biometrics_opt_in_state") == true
                val userHasLoginCredential = store.userLoginCredential != null
                var isUserAlreadyLoggedIn = prefs.getStringOrNull("user_email") != null &&
                    prefs.getStringOrNull("bond_loyalty_id") != null

                // Without biometrics, a stored login credential is also required. For example, a
                // stored email and loyalty id with no credential gives false. With biometrics, the
                // two stored strings alone suffice.
                if (!isBiometricsOptedIn) {
                    isUserAlreadyLoggedIn =
                        userHasLoginCredential && isUserAlreadyLoggedIn
                }
                if (isUserAlreadyLoggedIn) {
                    slasAuth.migrateSession()
                } else {
                    // This email and opt-in flag come from the user state storage, not from the
                    // token storage preferences read above.
                    val userEmail = component.getUserState().storage.getStringOrNull("user_email")
                    if (component.getUserState().storage.getBoolean("biometrics_opt_in_state") == true && userEmail != null) {
                        component.getUserState().storage.putString("slas_email", userEmail)
                    }
                    slasAuth.ensureGuestSession()
                    // Migration is no longer needed
                    component.getUserState().storage.putBoolean("slas_is_session_migration_needed", false)
                }
            }
        }

        component.appConfigRepository.value.refreshAppConfig()

        // Initialize theme
        // Used to prevent multiple initialization
        if (!RootComponent.debugEnabled) {
            // The flag is shared through RootComponent and set before registering, so any later
            // run of this job skips default theme registration.
            RootComponent.debugEnabled = true
            val themeHolder = component.themeHolder.value
            DesignUtils.registerDefaultTheme(themeHolder)
        }

        when (val theme = component.themeHolder.value.currentTheme()) {
            is Right -> {
                val colorScheme = theme.value
                val configHolder = component.configHolder.value
                // Both flags default to false when absent. On a first launch the push screen is
                // requested, and the location screen is not requested in the same run.
                val pushEducationDisplayed = configHolder.store.preferences.getBoolean("com.bathandbodyworks.PushNotificationDisplayStatusKey", false)
                val locationEducationDisplayed =
                    configHolder.store.preferences.getBoolean("com.bathandbodyworks.LocationPermissionDisplayStatusKey", false)

                // Sequential education gates: push first, then location
                if (!pushEducationDisplayed) {
                    component.stackNavigation.navigate(
                        IndexedTransformer(2, arrayOf<UiState>(PushNotification.INSTANCE)),
                        StackChangeCallback(1),
                    )
                } else if (!locationEducationDisplayed) {
                    component.stackNavigation.navigate(
                        FunctionAdapter(LocationPermission.INSTANCE, 23),
                        StackChangeCallback(0),
                    )
                }

                // ThemeLoaded is emitted after any education navigation call returns.
                component.navigationEvents.emit(ThemeLoaded(colorScheme))
            }
            is Left -> {
                // On failure no education screen is requested.
                component.navigationEvents.emit(ThemeLoadFailed)
            }
        }

        // Collection in the non-migration branch runs concurrently, so this cleanup and the
        // steps below run without waiting for it.
        if ((component.getAppState() as SlasAuthManager).tokenInvalidated) {
            // On an invalidated token, member, rewards, saved product and point history data are
            // dropped from memory and their files. The auth gate is then shown from HOME, and the
            // flag is cleared so this cleanup runs once per invalidation.
            component.memberLoyaltyStore.value.let { loyalty ->
                loyalty.memberState.value = null
                loyalty.fileStorage.deleteFile("MemberResponseData.json")
            }
            component.rewardsRepository.value.let { rewardsRepository ->
                rewardsRepository.couponsState.value.clear()
                rewardsRepository.offersAndRewardsState.value = null
                rewardsRepository.giftCardWallet = null
                // Unread counts reset to a zero pair rather than null, unlike the other rewards
                // state.
                rewardsRepository.unreadCountsState.value = Pair(0, 0)
                rewardsRepository.fileCache.run {
                    deleteFile("GetTodayDealsResponseData.json")
                    deleteFile("GetGiftCardsResponseData.json")
                    deleteFile("GetOffersAndRewardsResponseData.json")
                    deleteFile("GetUnreadRewardsAndOffers.json")
                }
            }
            (component.checkoutRepository.value as CheckoutRepositoryWrapper).session.deleteFile("SavedProductIdList.json")

            component.pointHistoryRepository.value.let { pointHistoryRepository ->
                pointHistoryRepository.historyFlow.value = null
                pointHistoryRepository.storage.deleteFile("PointsHistoryRecordResponseData.json")
            }
            component.showAuthGate(Origin.HOME)
            (component.getAppState() as SlasAuthManager).tokenInvalidated = false
        }
        // Send the active_cart event if the cart has items at startup
        val basketResult = (component.checkoutRepository.value as CheckoutRepositoryWrapper).fetchCurrentBasket()
        // A Left result is ignored, and a Right holding null or an empty item list sends nothing.
        // For example, a basket with two items sends one active_cart event with no parameters.
        when (basketResult) {
            is Right -> {
                val basket = basketResult.value
                if (basket != null && basket.basketItems.isNotEmpty()) {
                    AnalyticsTracker.trackEvent(component, "active_cart", emptyMap())
                }
            }
            is Left -> {
            }
        }
        (component.getAppState() as SlasAuthManager).tokenState.collect(SuspendHandler(component, 1))
    }
}
