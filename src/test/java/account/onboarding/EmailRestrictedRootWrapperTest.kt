package account.onboarding

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.loyalty2.EnrollEndpoint
import app.modal.SomethingWentWrongModalConfig
import app.navigation.DefaultNavigationDelegate
import app.root.FavoritesAction
import app.root.ItemAction
import app.root.RestrictedEmailSignInRoot
import app.root.RootComponent
import app.root.SignInRoot
import auth.SignInUserType
import auth.Origin
import com.arkivanov.decompose.childContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.MemberSearchRoutes
import standin.MessagingRoutes
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown

/**
 * A guest who enters the email of a restricted account on the guest sign-in sheet gets the root's restricted-email
 * screen with the screen of its restriction.
 */
@RunWith(RobolectricTestRunner::class)
class EmailRestrictedRootWrapperTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); MemberSearchRoutes.register(); MessagingRoutes.register() }

    init {
        storeEducationShown()
    }

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    @After
    fun stop() {
        MessagingRoutes.register()
        ShopperLogin.register()
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun restrictedScreen(): Any =
        (root.childStack.value.stack.active.instance as FavoritesAction).payload.childStack.value.active.instance

    /** Bo's member record as the member search answers it, of [userType] and [loyaltyStatus]. */
    private fun member(userType: String, loyaltyStatus: String) = server.keep("v1/members/L-1002", JsonParser.parseString(
        """{"loyaltyId": "L-1002", "loyaltyStatus": "$loyaltyStatus", "statusChangeDate": "2026-12-01T00:00:00Z", "userType": "$userType"}""",
    ))

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The guest enters Bo's email on the guest sign-in sheet, and the root opens the restricted-email screen. */
    private fun enterBosEmail() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        root.showAuthGate(Origin.CHECKOUT)
        val sheet = (root.childStack.value.stack.active.instance as ItemAction).value
        sheet.onEmailAddressChanged("bo@example.com")
        sheet.checkEmailAddressValidation()
        waitFor { root.childStack.value.stack.active.instance is FavoritesAction }
    }

    @Test
    fun aSuspendedMembersEmailOpensTheAccountUnavailableScreen() {
        member("Loyalty", "Frozen")

        enterBosEmail()

        assertEquals(RestrictedEmailSignInRoot(LoyaltyAccountSuspended), root.childStack.value.stack.active.configuration)
        assertTrue(restrictedScreen() is AccountUnavailableComponent)
    }

    @Test
    fun aStoreAccountGetsTheEnrollmentEmailThenTheSignInForm() {
        member("POSPending", "Active")
        enterBosEmail()
        val createPassword = restrictedScreen() as CreatePasswordComponent

        createPassword.onCreatePasswordClicked()
        waitFor { root.childStack.value.stack.active.configuration is SignInRoot }

        assertEquals("bo@example.com", server.kept(EnrollEndpoint.removePrefix("/")).asJsonArray[0].asJsonObject
            .getAsJsonObject("To")["SubscriberKey"].asString)
        assertEquals(SignInRoot("bo@example.com", SignInUserType.POSPending, null), root.childStack.value.stack.active.configuration)
    }

    /** The enrollment email refused: the create-password screen's something-went-wrong modal opens (ModeComponentDelegate's slot), and Bo stays. */
    @Test
    fun aRefusedEnrollmentEmailShowsTheSomethingWentWrongModal() {
        member("POSPending", "Active")
        enterBosEmail()
        val createPassword = restrictedScreen() as CreatePasswordComponent
        StandInServer.route("messaging/v1/messageDefinitionSends") { answering, _, _, _ -> answering.status(500); JsonObject() }

        createPassword.onCreatePasswordClicked()
        waitFor { createPassword.somethingWentWrongComponent.stateHolder.value.child != null }

        assertTrue(createPassword.somethingWentWrongComponent.stateHolder.value.child?.instance is SomethingWentWrongModalConfig)
        assertFalse(root.childStack.value.stack.active.configuration is SignInRoot)
    }

    /** The SFMC token refused: the something-went-wrong modal opens and the screen stops waiting. */
    @Test
    fun aRefusedTokenShowsTheSomethingWentWrongModal() {
        member("POSPending", "Active")
        enterBosEmail()
        val createPassword = restrictedScreen() as CreatePasswordComponent
        StandInServer.route("sfmc/v2/token") { answering, _, _, _ -> answering.status(500); JsonObject() }

        createPassword.onCreatePasswordClicked()
        waitFor { createPassword.somethingWentWrongComponent.stateHolder.value.child != null }

        assertTrue(createPassword.somethingWentWrongComponent.stateHolder.value.child?.instance is SomethingWentWrongModalConfig)
        assertFalse(createPassword.state.value.waitingForSignIn)
    }

    /** The app saves its state (as when it goes to the background) while a store account's screen shows. */
    @Test
    fun theStateIsSavedWhileAStoreAccountsScreenShows() {
        root.enqueue(RestrictedEmailSignInRoot(POSAccount("bo@example.com")))
        assertTrue(restrictedScreen() is CreatePasswordComponent)

        val state = Bundle()
        controller.saveInstanceState(state)
        // The system keeps the saved state as a parcel; writing it encodes each saved stack.
        Parcel.obtain().run { writeBundle(state); recycle() }
    }

    @Test
    fun eachRestrictionHasItsScreen() {
        root.enqueue(RestrictedEmailSignInRoot(LoyaltyAccountDisabled))
        assertTrue(restrictedScreen() is AccountTerminatedComponent)

        root.enqueue(RestrictedEmailSignInRoot(LoyaltyAccountTerminatedGracePeriod("2026-12-01T00:00:00Z", "2026-12-31T00:00:00Z")))
        val host = restrictedScreen() as AccountTerminatedComponentHost
        assertEquals(
            AccountTerminatedState("2026-12-01T00:00:00Z", "2026-12-31T00:00:00Z", GracePeriodType.ACCOUNT_TERMINATED),
            host.lazyRestriction.value,
        )
    }
}
