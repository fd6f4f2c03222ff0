package signin

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.component.base.ContextHolder
import app.component.base.LocalizedString
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.NavigationTab
import app.root.AccountDetails
import app.root.IRootComponent
import app.root.RootComponent
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.shop.HomeTab
import app.strings.AppStrings
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import org.junit.After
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
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown
import auth.Origin
import auth.SignInUserType

/**
 * The sign-in form as the root opens it to re-authenticate: an empty password is refused on the
 * form, a wrong one by the shopper login of the stand-in server (inline), the right one signs the
 * shopper in and the root opens the account details; a server out of reach opens the generic error
 * modal; a cancelled member's sign-in asks first to confirm the reactivation, its spinner stopped.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRootComponent2Test {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    init {
        storeEducationShown()
        loadKoinModules(module {
            single { DestinationResolver(MenuConfig(listOf(NavigationTab(NavigationTabType.HOME, "/home")), emptyList(), emptyList())) }
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
    }

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun submit(form: SignInRootComponent2, password: String) {
        form.stateStore.transform { copy(password = password, errorMessage = null) }
        form.submitLogin()
        val until = System.currentTimeMillis() + 10_000
        while (form.stateStore.value.isInProgress && root.childStack.value.stack.active.instance is IRootComponent.Child.SignIn &&
            System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFormChecksThePasswordAndSignsTheShopperIn() {
        root.reauthenticateToAccount("ann@example.com")
        val form = (root.childStack.value.stack.active.instance as IRootComponent.Child.SignIn).component
        val session = GlobalContext.get().get<SlasAuthManager>()

        submit(form, "")
        assertEquals(LocalizedString.ErrorMessaging, form.stateStore.value.errorMessage)

        submit(form, "wrong")
        assertEquals(LocalizedString.InvalidCredentialsMessaging, form.stateStore.value.errorMessage)
        assertEquals(AppStrings.current.signInFailedMessage(), form.stateStore.value.errorMessage!!.resolver(ContextHolder(activity)))
        assertFalse(session.isAuthenticated())
        assertFalse(form.genericErrorModal.isVisible.value)

        submit(form, "s3cret")
        assertTrue(session.isAuthenticated())
        assertEquals(AccountDetails.INSTANCE, root.childStack.value.stack.active.configuration)
    }

    @Test
    fun anUnreachableServerOpensTheGenericErrorModal() {
        root.reauthenticateToAccount("ann@example.com")
        val form = (root.childStack.value.stack.active.instance as IRootComponent.Child.SignIn).component
        server.close()

        submit(form, "s3cret")

        assertTrue(form.genericErrorModal.isVisible.value)
        assertFalse(GlobalContext.get().get<SlasAuthManager>().isAuthenticated())
    }

    @Test
    fun aCancelledMembersSubmitAsksToReactivateAndStopsTheSpinner() {
        val form = SignInRootComponent2(root.childContext(key = "Cancelled"), {}, SignInUserType.CancelledNewLoyalty,
            "ann@example.com", "", Origin.HOME) { _, _ -> }

        submit(form, "s3cret")

        assertTrue(form.stateStore.value.showDialogue)
        assertFalse(form.stateStore.value.isInProgress)
    }
}
