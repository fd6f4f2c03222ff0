package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository
import app.home.nav.BottomNavRepository
import app.menu.NavigationTabType
import app.coroutine.BottomNavigation
import menu.WalletType
import java.nio.file.Files
import app.shop.ShopChild
import shop.ShopRootComponent
import bottomnavigation.models.ChildNavItemsList
import com.arkivanov.decompose.router.stack.active
import kotlinx.coroutines.flow.first
import shop.ShopStackChild
import shop.DeliveryOptionsScreen
import app.navigation.DefaultNavigationDelegate
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.session3.AuthSessionStore
import app.ui3.FileStorage
import app.store.Right
import app.color.ThemeHolder
import app.color.ThemeMode
import app.theme.DesignSystem
import app.tokens.AppColors
import app.tokens.ColorToken
import app.tokens.TypographyToken
import ui.colors.ThemeColorResolver
import app.permission.LocationPermissionDisplayedAction
import app.permission.PushNotificationPromptAction
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dorsazo.bbw.StartApp
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.StoreRoutes
import java.net.HttpURLConnection
import java.net.URL

/**
 * The jobs that the root starts once created: a basket's preferred store becomes the shopper's selected store; a new
 * guest session is handed to the commerce site's session hook; the session's start-up job loads the shop tab's
 * categories, moves an earlier install's session to the shopper login and refreshes the app's config from its service.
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
    fun theStartRegistersTheAppsThemeWhoseColoursAndTextStylesTheScreensRead() {
        val theme = GlobalContext.get().get<ThemeHolder>()
        startRoot()
        // The last of the theme's schemes that the start-up job registers.
        StartApp.settleUntil { theme.themes["MainTheme"]?.schemes?.containsKey("ListStyle") == true }

        // A list's text: the theme's subdued text colour, resolved through the container's theme as it was registered.
        val listText = DesignSystem.typographyStyle(ThemeMode.LIGHT, TypographyToken.Standard)
        assertEquals(AppColors.Gray700.color to 16f, listText.foregroundColor to listText.fontSize)
        assertSame(AppColors.Blue700.color, ThemeColorResolver(1).resolveColor(ColorToken.TextBrandDefault, ThemeMode.LIGHT))
    }

    @Test
    fun aNewGuestSessionIsHandedToTheCommerceSite() {
        ShopperLogin.register()
        startRoot()
        fun sent() = server.kept("custom/on-session/v1/organizations/YOUR_ORGANIZATION_ID/onSession")
            ?.asJsonObject?.getAsJsonObject("Auth")?.get("jwt")?.asString
        // The start's own guest session goes first; the one logged in next must follow it.
        StartApp.settleUntil { sent() != null }

        val guest = runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() } as Right
        StartApp.settleUntil { sent() == guest.value }

        assertEquals(guest.value, sent())
    }

    @Test
    fun theStartLoadsTheShopTabsCategories() {
        val koin = GlobalContext.get()
        // A signed-in member.
        val storage = koin.get<AuthSessionStore>().storage
        storage.putString("user_email", "member@example.com")
        storage.putString(AuthSessionStore.KEY_SLAS_REFRESH_TOKEN, "refresh-1")
        koin.get<SlasAuthManager>().refresh()
        val root = startRoot()

        var waited = 0
        while (koin.get<BottomNavRepository>().value.value.isEmpty() && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The shop stays on top, and its landing shows the navigation service's categories.
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        tabBar.selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val landing = (shop.childStack.value.active.instance as ShopStackChild.Landing).component
        val items = runBlocking { landing.productFlow.first() }
        assertEquals(listOf("Candles"), (items[0] as ChildNavItemsList).navItems.map { it.title })
    }

    @Test
    fun theStartRefreshesTheBottomNavigationFromTheService() {
        ShopperLogin.register()
        val navigation = GlobalContext.get().get<BottomNavigation>()
        // The built-in menu until the start's job has refreshed it from the navigation service (four tabs, two shortcuts).
        assertEquals(5, navigation.topItems.size)
        startRoot()
        StartApp.settleUntil { navigation.topItems.size == 4 }
        assertEquals(listOf(NavigationTabType.HOME, NavigationTabType.SHOP, NavigationTabType.WALLET, NavigationTabType.ACCOUNT), navigation.topItems.map { it.type })
        assertEquals(listOf(WalletType.OFFERS, WalletType.REWARDS), navigation.shortcuts.map { it.type })
    }

    @Test
    fun aNavigationServiceThatCannotAnswerAtTheStartLeavesTheBuiltInMenu() {
        ShopperLogin.register()
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        Files.delete(data.resolve("rest/navigation/v2/topnavigation.json"))
        StandInServer.startAndPoint(data).use {
            val navigation = GlobalContext.get().get<BottomNavigation>()
            val builtIn = navigation.topItems.map { it.type }
            startRoot()
            // The start's job starts the guest session (and marks its migration done) once the menu's refresh has ended.
            val storage = GlobalContext.get().get<AuthSessionStore>().storage
            StartApp.settleUntil { storage.getBoolean("slas_is_session_migration_needed") == false }
            assertEquals(false, storage.getBoolean("slas_is_session_migration_needed"))
            assertEquals(builtIn, navigation.topItems.map { it.type })
            assertNull(GlobalContext.get().get<FileStorage>().readFile("BottomNavigationResponseDataV1.json"))
        }
    }

    @Test
    fun anEarlierInstallsFirstStartKeepsTheEmailAndStartsAGuestSession() {
        ShopperLogin.register()
        val koin = GlobalContext.get()
        // Stored before the shopper login: the email of a user opted in to biometrics, without a loyalty id.
        val storage = koin.get<AuthSessionStore>().storage
        storage.putString("user_email", "member@example.com")
        storage.putBoolean("biometrics_opt_in_state", true)
        startRoot()

        var waited = 0
        while (storage.getBoolean("slas_is_session_migration_needed") != false && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(false, storage.getBoolean("slas_is_session_migration_needed"))
        assertEquals("member@example.com", storage.getStringOrNull("slas_email"))
        assertNotNull(koin.get<SlasAuthManager>().guestState.value)
    }

    @Test
    fun aFirstStartRefreshesTheAppConfigFromTheService() {
        ShopperLogin.register()
        val root = startRoot()
        val config = root.appConfigRepository.value
        StartApp.settleUntil { config.configState.appLabelConfig.onlinePhone == "1-800-555-0199" }

        // The config service's answer replaced the built-in defaults.
        assertEquals("1-800-555-0199", config.configState.appLabelConfig.onlinePhone)
    }

    @Test
    fun aStartAfterTheSessionsMigrationRefreshesTheAppConfigFromTheService() {
        ShopperLogin.register()
        // The flag that an earlier start stored once the session was migrated.
        GlobalContext.get().get<AuthSessionStore>().storage.putBoolean("slas_is_session_migration_needed", false)
        val root = startRoot()
        val config = root.appConfigRepository.value
        StartApp.settleUntil { config.configState.appLabelConfig.onlinePhone == "1-800-555-0199" }

        assertEquals("1-800-555-0199", config.configState.appLabelConfig.onlinePhone)
    }

    @Test
    fun aMembersExpiredSessionFoundAtTheStartClearsTheirDataAndOpensSignIn() {
        ShopperLogin.register()
        val koin = GlobalContext.get()
        // An earlier install's member whose refresh token the shopper login no longer knows, with a cached member.
        val storage = koin.get<AuthSessionStore>().storage
        storage.putString("user_email", "member@example.com")
        storage.putString("slas_email", "member@example.com")
        storage.putString(AuthSessionStore.KEY_SLAS_ACCESS_TOKEN, "access-old")
        storage.putString(AuthSessionStore.KEY_SLAS_REFRESH_TOKEN, "refresh-gone")
        storage.putLong(AuthSessionStore.KEY_SLAS_REFRESH_TOKEN_EXPIRY_TIME, System.currentTimeMillis() + 3_600_000)
        koin.get<FileStorage>().writeFile("MemberResponseData.json", "{}")
        koin.get<SlasAuthManager>().refresh()
        val root = startRoot()

        val signIn = GuestSignInBottomSheet("")
        StartApp.settleUntil { root.childStack.value.stack.active.configuration == signIn }

        assertEquals(signIn, root.childStack.value.stack.active.configuration)
        assertNull(koin.get<FileStorage>().readFile("MemberResponseData.json"))
        assertFalse(koin.get<SlasAuthManager>().tokenInvalidated)
    }

    @Test
    fun aFirstStartShowsThePushThenTheLocationEducationAndStoresTheirFlags() {
        val root = startRoot(educationShown = false)
        var waited = 0
        while (root.childStack.value.stack.active.instance !is CartAction && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The member skips the push prompt, then sees the location one, and the tabs after it.
        runBlocking { PushNotificationPromptAction((root.childStack.value.stack.active.instance as CartAction).payload, false)() }
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { LocationPermissionDisplayedAction((root.childStack.value.stack.active.instance as PaymentAction).value)() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.Shop)
        val preferences = GlobalContext.get().get<AuthSessionStore>().storage
        assertEquals(true, preferences.getBoolean("com.bathandbodyworks.PushNotificationDisplayStatusKey"))
        assertEquals(true, preferences.getBoolean("com.bathandbodyworks.LocationPermissionDisplayStatusKey"))
    }

    @Test
    fun aStoreChosenInTheCartsChangeStoreModalIsRecordedOnTheBasket() {
        val koin = GlobalContext.get()
        val session = koin.get<AuthSessionStore>()
        session.storage.putString(AuthSessionStore.KEY_SLAS_CUSTOMER_ID, "c-7")
        val root = startRoot()

        // The cart's change-store modal hands the chosen store to the root (its context's selectStore).
        root.selectStore(DeliveryOptionsScreen.QUICK_ADD_CART, "S-0102")
        var kept: com.google.gson.JsonObject? = null
        var waited = 0
        while (kept?.has("c_storeID") != true && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            kept = koin.get<CheckoutRepository>().basket.value?.let { server.kept("shopper-baskets/${it.basketId}")?.asJsonObject }
        }

        assertEquals("S-0102", session.userStoreSelection?.storeId)
        assertEquals(
            listOf("cart-changeStoreModal", "S-0102", session.getToken()),
            listOf("c_pageID", "c_storeID", "c_token").map { kept!!.get(it).asString },
        )
    }

    private fun startRoot(educationShown: Boolean = true): RootComponent {
        // The push and location education were shown (their screens store these flags), else the start queues them.
        if (educationShown) storeEducationShown()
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
        return RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
    }
}
