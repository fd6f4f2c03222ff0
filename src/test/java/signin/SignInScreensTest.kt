package signin

import app.auth4.SlasAuthManager
import app.menu.NavigationTabType
import app.shop.ShopChild
import app.root.storeEducationShown
import auth.Origin
import com.arkivanov.decompose.router.stack.active
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.CouponRoutes
import standin.MemberSearchRoutes
import standin.QueueRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * The sign-in screens as a guest sent to sign in sees them in the started app: the account tab's Sign In opens the
 * guest sign-in sheet, which refuses an entry that is no email and opens the sign-in form for a member's email, where
 * her password signs her in and her wallet shows her rewards; a restricted member's email opens its screen with its
 * grace period's dates; the sign-in form shows the stand-in server's refusal of a wrong password; an email with no
 * account gets the create-account form, which checks a name as its field is left, and the new member's wallet loads
 * their points; signed out, the new member signs in again with that email and password.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { QueueRoutes.register(); ShopperLogin.register(); MemberSearchRoutes.register(); CouponRoutes.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() = StartApp.stop(server)

    /** The launcher activity, once its root shows the tab bar. */
    private fun start(): MainActivity = (StartApp.launch(null) as MainActivity)
        .also { activity -> StartApp.settleUntil { "HOME" in StartApp.screenTexts(activity) } }

    /** The started app, its guest sent to sign in (as a gated action does): the guest sign-in sheet. */
    private fun guestSentToSignIn(): MainActivity {
        val activity = start()
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        activity.viewModel.rootComponent.showAuthGate(Origin.CHECKOUT)
        StartApp.settle(1)
        return activity
    }

    private fun MainActivity.shows(text: String) = StartApp.screenTexts(this).contains(text)

    private fun MainActivity.submitEmail(email: String) {
        StartApp.type(this, "Email Address", email)
        StartApp.tap(this, "Continue")
    }

    /** From the launcher, the account tab's Sign In: the sign-in sheet. */
    private fun signInSheet(): MainActivity = start().also { activity ->
        StartApp.tap(activity, "ACCOUNT")
        StartApp.tap(activity, "Sign In")
    }

    @Test
    fun aMemberSignsInOnTheSheetAndHerWalletShowsHerRewards() {
        val activity = signInSheet()

        activity.submitEmail("ann")
        assertTrue(activity.shows("Please enter a valid email address"))

        activity.submitEmail("ann@example.com")
        StartApp.settleUntil(10) { activity.shows("Sign in") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("ann@example.com") && activity.shows("Sign In"))
        StartApp.type(activity, "Password", "s3cret")
        StartApp.tap(activity, "Sign in")
        StartApp.settleUntil(10) { activity.shows("WALLET") }
        StartApp.tap(activity, "WALLET")
        StartApp.settleUntil(10) { activity.shows("$20 Reward") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("$20 Reward"))
    }

    @Test
    fun aRestrictedMembersEmailShowsItsGracePeriodsDates() {
        val activity = guestSentToSignIn()

        activity.submitEmail("bo@example.com")
        StartApp.settleUntil(10) { activity.shows("2026-12-01T00:00:00Z") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("2026-12-01T00:00:00Z"))
    }

    @Test
    fun theSignInFormShowsTheRefusalOfAWrongPassword() {
        val activity = start()
        activity.viewModel.rootComponent.reauthenticateToAccount("ann@example.com")
        StartApp.settle(1)

        StartApp.type(activity, "Password", "wrong")
        StartApp.tap(activity, "Sign in")
        StartApp.settleUntil(10) { activity.shows("We couldn't sign you in. Please check your credentials or reset your password.") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("We couldn't sign you in. Please check your credentials or reset your password."))
    }

    @Test
    fun theCreateAccountFormChecksAFirstNameAsItIsLeft() {
        val activity = newEmailsSignUp()
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("Create account"))

        StartApp.tap(activity, "First Name")
        StartApp.type(activity, "First Name", "Ann2")
        StartApp.tap(activity, "Last Name")
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("Ann2") && activity.shows("Invalid first name"))
    }

    /** The guest's email with no account, entered on the sheet: the create-account form. */
    private fun newEmailsSignUp(): MainActivity = guestSentToSignIn().also { activity ->
        activity.submitEmail("cy@example.com")
        StartApp.settleUntil(10) { activity.shows("Create account") }
    }

    /** A guest creates an account for a new email on the create-account form and is signed in. */
    private fun newMember(): MainActivity = newEmailsSignUp().also { it.createAccount() }

    /** Fills in the create-account form for cy@example.com and creates the account: the new member is signed in. */
    private fun MainActivity.createAccount() {
        mapOf("First Name" to "Cy", "Last Name" to "Do", "Email Address" to "cy@example.com", "Password" to "Passw0rd!23",
            "Phone number" to "5551112222", "Zip" to "43215").forEach { (label, text) -> StartApp.type(this, label, text) }
        StartApp.tap(this, "Create Account")
        StartApp.settleUntil(10) { GlobalContext.get().get<SlasAuthManager>().isAuthenticated() }
    }

    @Test
    fun aMemberWhoCreatedAnAccountSignsInAgainAfterSigningOut() {
        val activity = signInSheet()
        activity.submitEmail("cy@example.com")
        StartApp.settleUntil(10) { activity.shows("Create account") }
        activity.createAccount()
        StartApp.settleUntil(10) { activity.shows("SIGN OUT") }
        StartApp.tap(activity, "SIGN OUT")
        StartApp.tap(activity, "SIGN OUT")
        StartApp.settleUntil(10) { activity.shows("Sign In") }

        StartApp.tap(activity, "Sign In")
        activity.submitEmail("cy@example.com")
        StartApp.settleUntil(10) { activity.shows("Sign in") }
        StartApp.type(activity, "Password", "Passw0rd!23")
        StartApp.tap(activity, "Sign in")
        StartApp.settleUntil(10) { activity.shows("SIGN OUT") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("Account Details") && activity.shows("Points History"))
    }

    @Test
    fun aGuestWhoCreatesAnAccountGetsTheMembersHomeTab() {
        val activity = newMember()

        val shop = activity.viewModel.rootComponent.findShopComponent()!!
        shop.selectTab(NavigationTabType.HOME, false)
        assertTrue(shop.childStack.active.instance is ShopChild.MemberHome)
        StartApp.settleUntil(10) { activity.shows("How rewards work") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("How rewards work") && !activity.shows("Sign in or join rewards"))
    }

    @Test
    fun aNewMembersWalletShowsTheirPoints() {
        val activity = newMember()

        StartApp.tap(activity, "WALLET")
        StartApp.settleUntil(10) { activity.shows("You have 0 points!") }
        assertTrue(StartApp.screenTexts(activity).toString(), activity.shows("You have 0 points!") && !activity.shows("Something went wrong"))
    }
}
