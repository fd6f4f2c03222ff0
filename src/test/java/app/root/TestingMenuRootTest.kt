package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.component.base.RemoteFeatureFlags
import app.featureflag.FeatureFlags
import app.featureflags.FeatureFlagsState
import app.featureflags.PushSettingsHandler
import app.featureflags.SiteComponent
import app.birthday.CacheClearer
import app.clearalldata.BaseMarker
import app.clearalldata.Cleared
import app.clearalldata.Clearing
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import app.melrivo.DemoScreenState
import app.navigation.DefaultNavigationDelegate
import app.session3.AuthSessionStore
import app.store.UserSelectedStoreDetail
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tester opens the testing menu from a screen (its resumeQueue, up to the root), sees its settings and changes them. */
@RunWith(RobolectricTestRunner::class)
class TestingMenuRootTest {
    // The push and location education were shown, else the start queues them over the menu.
    private val session = GlobalContext.get().get<AuthSessionStore>().also { storeEducationShown() }
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))

    private fun openTheMenu(): SiteComponent {
        activity.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        root.findShopComponent()!!.resumeQueue()
        shadowOf(Looper.getMainLooper()).idle()
        return (root.childStack.value.stack.active.instance as MenuAction).payload
    }

    @Test
    fun aScreenOpensTheTestingMenuWhichShowsItsSettingsAndItsUpdateBarSwitchReachesTheRoot() {
        session.saveUserStoreSelection(UserSelectedStoreDetail("1234", "Easton", "43219"))
        val menu = openTheMenu()

        val flags = GlobalContext.get().get<FeatureFlags>()
        assertEquals(
            FeatureFlagsState(
                flags.isAdobeTargetEnabled(), flags.isPerimeterXAutomationHeaderEnabled(), flags.isSensitiveDataScreenshotEnabled(),
                flags.isOneTrustEnabled(), flags.isNativeCommerceEnabled(), flags.isMrtSiteEnabled(), flags.isSandboxSiteEnabled(),
                flags.isFlexOptInMessagingEnabled(), flags.isFlexRewardsEnabled(), flags.isNativeCommerceSeasonal(), flags.isCiamEnabled(),
                flags.isBagSaveForLaterEnabled(), flags.isCaldaTraEnabled(),
            ),
            menu.featureFlagsState.value,
        )
        // No site setting is stored: store pick-up is on and gift card purchases are off until a tester sets them.
        assertTrue(menu.siteConfigState.value.storePickUpEnabled)
        assertFalse(menu.siteConfigState.value.giftCardPurchasesEnabled)
        assertEquals("1234", menu.storeState.value.storeId)

        PushSettingsHandler(menu, 20).invoke(null)
        assertTrue(menu.clearDataRef.value.showUpdateBar)
        assertTrue(root.authenticatedState.value)
    }

    @Test
    fun withStoredFlagsTheSandboxAndMrtSitesSwitchEachOtherOff() {
        // The flags that a QA build reads from the preferences (the production build's are fixed).
        loadKoinModules(module { single<FeatureFlags> { RemoteFeatureFlags(get()) } })
        val menu = openTheMenu()

        PushSettingsHandler(menu, 22).invoke(null)
        assertTrue(menu.featureFlagsState.value.mrtSiteEnabled)
        PushSettingsHandler(menu, 14).invoke(null)
        assertTrue(menu.featureFlagsState.value.sandboxEnabled)
        assertFalse(menu.featureFlagsState.value.mrtSiteEnabled)
        assertFalse(GlobalContext.get().get<FeatureFlags>().isMrtSiteEnabled())
    }

    /** The menu's clear-all-data job: the app's files and preferences are wiped and its modal closed; once cleared, a repeat does nothing. */
    @Test
    fun theMenusClearAllDataJobWipesTheAppsFilesAndPreferences() {
        val menu = openTheMenu()
        assertTrue(menu.settings.writeFile("rewards.json", "[]"))
        menu.dependencies.preferences.edit().putString("store", "1234").commit()
        val state = mutableStateOf<BaseMarker>(Clearing)

        runBlocking { CacheClearer(menu, activity.get(), state).clear() }

        assertEquals(null, menu.settings.readFile("rewards.json"))
        assertTrue(menu.dependencies.preferences.all.isEmpty())
        assertEquals(null, menu.clearAllDataModal.modalState.value.child)
        state.value = Cleared
        menu.settings.writeFile("rewards.json", "[]")
        runBlocking { CacheClearer(menu, activity.get(), state).clear() }
        assertEquals("[]", menu.settings.readFile("rewards.json"))
        // The Compose state written here posts its apply notice to the main looper: run it, else later compositions miss writes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenusComponentsCatalogButtonOpensTheCatalogsList() {
        val menu = openTheMenu()

        menu.storeRepository()

        val catalog = (root.childStack.value.stack.active.instance as ValueAction).value
        assertTrue(catalog.stack.value.active.instance is DemoScreenState)
    }
}
