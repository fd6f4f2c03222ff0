package app.torrebex

import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.gson.JsonObject
import app.auth4.SlasAuthManager
import app.component.base.AppError
import app.modal.SomethingWentWrongModalConfig
import app.navigation.DefaultNavigationDelegate
import app.root.CreateAccount
import app.root.GuestSignInBottomSheet
import app.root.IRootComponent
import app.root.ItemAction
import app.root.RootComponent
import app.root.SignInRoot
import app.root.StoreAction
import auth.Origin
import auth.SignInUserType
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.MemberSearchRoutes
import standin.ShopperLogin
import standin.StandInServer
import app.root.storeEducationShown

/**
 * A guest sent to sign in gets the guest sign-in sheet (the email screen, the app's guest sign-in being on): an entry
 * that is no email is refused on the field, a member's email is looked up in the member search of the stand-in server
 * and opens the sign-in form for it in the sheet's place, a cancelled member's in its grace period goes on to its
 * restriction with the dates; an email without an account goes on to create account.
 */
@RunWith(RobolectricTestRunner::class)
class GuestSignInTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); MemberSearchRoutes.register() }

    init {
        storeEducationShown()
    }

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun guestSignInSheet(): TorreBexComponent {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        root.showAuthGate(Origin.CHECKOUT)
        return (root.childStack.value.stack.active.instance as ItemAction).value
    }

    private fun submit(sheet: TorreBexComponent, email: String) {
        sheet.onEmailAddressChanged(email)
        sheet.checkEmailAddressValidation()
        val until = System.currentTimeMillis() + 10_000
        while (sheet.state.value.shouldShowButtonLoader && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGuestsEmailOpensTheSignInFormForItsAccount() {
        val sheet = guestSignInSheet()

        submit(sheet, "ann")
        assertEquals(AppError.InvalidEmail, sheet.state.value.emailAddressMessage)
        assertTrue(root.childStack.value.stack.active.instance is ItemAction)

        submit(sheet, "ann@example.com")
        assertEquals(SignInRoot("ann@example.com", SignInUserType.ExistingLoyalty, null), root.childStack.value.stack.active.configuration)
        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.SignIn)
        assertTrue(root.childStack.value.stack.items.none { it.configuration is GuestSignInBottomSheet })
    }

    @Test
    fun aCancelledMemberInTheGracePeriodIsSentToItsRestrictionWithTheDates() {
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        val sent = mutableListOf<List<String>>()
        val sheet = TorreBexComponent(root.childContext(key = "Sheet"), {}, "") { type, email, date, end ->
            sent += listOf(type.name, email, date, end)
        }

        submit(sheet, "bo@example.com")

        assertEquals(1, sent.size)
        assertEquals(listOf(NavigationType.LOYALTY_DELETED_RESTRICT_WITH_GRACE_PERIOD_EVENT.name, "bo@example.com", "2026-12-01T00:00:00Z"),
            sent[0].take(3))
        assertTrue(sent[0][3].isNotEmpty())
        assertEquals(DismissType.EmailSubmitted, sheet.state.value.dismissType)
    }

    /** A web account's email (no loyalty membership) opens the sign-in form for a web sign-in. */
    @Test
    fun aWebAccountsEmailOpensTheSignInFormForAWebSignIn() {
        val record = server.data("rest/v1/members/L-1002.json").asJsonObject.deepCopy()
        record.addProperty("userType", "Web")
        server.keep("v1/members/L-1002", record)
        val sheet = guestSignInSheet()

        submit(sheet, "bo@example.com")

        assertEquals(SignInRoot("bo@example.com", SignInUserType.Web, null), root.childStack.value.stack.active.configuration)
        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.SignIn)
    }

    /** A member whose loyalty status the app doesn't know gets the generic error and stays on the sheet. */
    @Test
    fun aMemberOfAnUnknownLoyaltyStatusGetsTheGenericError() {
        val record = server.data("rest/v1/members/L-1002.json").asJsonObject.deepCopy()
        record.addProperty("loyaltyStatus", "Pending")
        server.keep("v1/members/L-1002", record)
        val sheet = guestSignInSheet()

        submit(sheet, "bo@example.com")

        assertTrue(sheet.genericErrorModal.stateHolder.value.child?.instance is SomethingWentWrongModalConfig)
        assertTrue(root.childStack.value.stack.active.instance is ItemAction)
    }

    /** The member search refusing the shopper's region (403): the sheet opens its non-US modal, not the generic error. */
    @Test
    fun aSearchRefusedForTheRegionOpensTheNonUsModal() {
        val sheet = guestSignInSheet()
        val opened = mutableListOf<TorreBexConfig?>()
        sheet.dialogQueue.subscribe { opened += it.transformer(null) }
        StandInServer.route("v1/members/search") { server, _, _, _ -> server.status(403); JsonObject() }
        try {
            submit(sheet, "ann@example.com")
        } finally {
            MemberSearchRoutes.register()
        }

        assertEquals(listOf(TorreBexConfig.NON_US_USER), opened)
        assertNull(sheet.genericErrorModal.stateHolder.value.child)
        assertFalse(sheet.state.value.shouldShowButtonLoader)
    }

    @Test
    fun anEmailWithoutAnAccountGoesOnToCreateAccount() {
        val sheet = guestSignInSheet()

        submit(sheet, "nobody@example.com")

        assertFalse(sheet.state.value.shouldShowButtonLoader)
        assertEquals(CreateAccount("nobody@example.com"), root.childStack.value.stack.active.configuration)
        assertTrue(root.childStack.value.stack.active.instance is StoreAction)
    }
}
