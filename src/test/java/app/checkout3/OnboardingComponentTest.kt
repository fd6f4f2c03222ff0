package app.checkout3

import androidx.activity.ComponentActivity
import app.auth.model.Authenticated
import app.auth4.SignUpDetails
import app.auth4.SlasAuthManager
import app.component.base.ContextHolder
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.NavigationTab
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.root.CreateAccount
import app.root.ItemAction
import app.root.RootComponent
import app.root.StoreAction
import app.root.navigateToAccount
import app.shop.HomeTab
import app.torrebex.NavigationType
import auth.Origin
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.BBWApplication
import logging.TealiumProvider
import provider.ProviderType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.MemberSearchRoutes
import standin.ShopperLogin
import standin.StandInServer
import com.dorsazo.bbw.StartApp
import app.root.storeEducationShown

/**
 * A guest who asks to sign in and enters an email with no account on the guest sign-in sheet gets the onboarding
 * form's sign-up for it; its first step checks the names and formats the phone number, and a refused sign-up leaves
 * the form as it was; a new email's sign-up registers the account and signs the member in.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingComponentTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register(); MemberSearchRoutes.register() }

    init {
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
    init {
        // The push and location education were shown, else the start queues them over the form.
        storeEducationShown()
    }
    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aGuestsNewEmailGetsTheSignUpFormAndItsFirstStepChecksTheEntries() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }

        root.showAuthGate(Origin.CHECKOUT)
        val sheet = (root.childStack.value.stack.active.instance as ItemAction).value
        sheet.onEmailAddressChanged("cy@example.com")
        sheet.checkEmailAddressValidation()
        StartApp.settleUntil { root.childStack.value.stack.active.configuration is CreateAccount }
        assertEquals(CreateAccount("cy@example.com"), root.childStack.value.stack.active.configuration)
        val form = (root.childStack.value.stack.active.instance as StoreAction).payload
        val text = ContextHolder(activity)
        assertEquals("Create account", form.formState.value.title.resolver(text))

        form.validateFirstName()
        assertEquals("First name is required", (form.formState.value.firstNameInvalidErrorMessage as Failure).message.resolver(text))
        form.formState.update { it.copy(firstName = "Ann2") }
        form.validateFirstName()
        assertEquals("Invalid first name", (form.formState.value.firstNameInvalidErrorMessage as Failure).message.resolver(text))
        form.formState.update { it.copy(firstName = "Ann", phoneNumber = "555-123-45678") }
        form.validateFirstName()
        form.validatePhoneNumber()
        assertNull(form.formState.value.firstNameInvalidErrorMessage)
        assertEquals("(555) 123-4567", form.formState.value.phoneNumber)
        assertEquals(ErrorMessage.None, form.formState.value.phoneNumberInvalidErrorMessage)

        // The sign-up of an email that has an account is refused: the form stays, no longer loading, with the result kept.
        form.completeSignUp(SignUpDetails("Ann", "Lee", "ann@example.com", "Passw0rdPassw0rd", "(555) 123-4567", "", "12345"))
        StartApp.settleUntil { !form.formState.value.isLoading }
        assertTrue(form.pendingResult is CheckoutResult.Failed)
        assertFalse(GlobalContext.get().get<SlasAuthManager>().isAuthenticated())
        assertEquals(CreateAccount("cy@example.com"), root.childStack.value.stack.active.configuration)
    }

    /** The sign-up registers the new account with the shopper customers service, signs the member in and goes back. */
    @Test
    fun aGuestSignsUpAndIsSignedInAsTheNewMember() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        root.navigateToAccount(NavigationType.CREATE_ACCOUNT_EVENT, "new@example.com", "", "")
        val form = (root.childStack.value.stack.active.instance as StoreAction).payload

        form.completeSignUp(SignUpDetails("Cy", "Ng", "new@example.com", "Passw0rdPassw0rd", "(555) 222-3333", "", "43215"))
        StartApp.settleUntil { root.childStack.value.stack.active.configuration !is CreateAccount }

        val session = GlobalContext.get().get<SlasAuthManager>()
        assertEquals(Authenticated("new@example.com"), session.tokenState.value)
        assertFalse(form.formState.value.isLoading)
    }

    /** A sign-up is reported to the analytics as one create-account tap. */
    @Test
    fun aSignUpIsReportedAsOneCreateAccountTap() {
        val provider = ApplicationProvider.getApplicationContext<BBWApplication>().analytics
            .providersByType[ProviderType.TEALIUM] as TealiumProvider
        StartApp.settleUntil { provider.tealium != null }
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        root.navigateToAccount(NavigationType.CREATE_ACCOUNT_EVENT, "new@example.com", "", "")
        val form = (root.childStack.value.stack.active.instance as StoreAction).payload

        form.completeSignUp(SignUpDetails("Cy", "Ng", "new@example.com", "Passw0rdPassw0rd", "(555) 222-3333", "", "43215"))
        StartApp.settleUntil { !form.formState.value.isLoading }

        assertEquals(1, provider.tealium!!.tracker.tracked.count { it["tealium_event"] == "tap_create_account" })
    }

    @Test
    fun thePasswordNeedsEveryRuleAndTheZipCodeKeepsItsFirstFiveDigits() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        // The guest sign-in sheet's route for an email with no account.
        root.navigateToAccount(NavigationType.CREATE_ACCOUNT_EVENT, "new@example.com", "", "")
        val form = (root.childStack.value.stack.active.instance as StoreAction).payload
        assertEquals("new@example.com", form.formState.value.email)

        form.formState.update { it.copy(createPassword = "passw0rdpassw0rd", zipCode = "12345-6789") }
        form.validatePassword()
        form.validateZipCode()
        assertTrue(form.formState.value.createPasswordErrorMessage is Failure)
        assertEquals("12345", form.formState.value.zipCode)
        assertEquals(ErrorMessage.None, form.formState.value.zipCodeErrorMessage)

        form.formState.update { it.copy(createPassword = "Passw0rdPassw0rd", zipCode = "1234") }
        form.validatePassword()
        form.validateZipCode()
        assertEquals(ErrorMessage.None, form.formState.value.createPasswordErrorMessage)
        assertTrue(form.formState.value.zipCodeErrorMessage is Failure)
    }
}
