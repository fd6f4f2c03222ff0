package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.account2.AccountLandingComponent
import app.auth4.SlasAuthManager
import app.component.base.ContextHolder
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.coroutine.BottomNavigation
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.shop.ShopChild
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pushNew
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signin.SignInRootComponent2
import signin.transform
import standin.ShopperLogin
import standin.StandInServer

/**
 * A signed-in member's account details: the account menu's item asks the member to sign in again, and signed in,
 * the account details page (over the tabs, in place of the sign-in form) holds the member's details, checked by the
 * form's rules.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsRootTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { ShopperLogin.register() }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun aMemberSignsInAgainAndSeesTheirAccountDetails() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "HOME", "type": "Home", "path": "/pages/home"},
            {"text": "ACCOUNT", "type": "MyAccount", "path": "/pages/account", "subMenu": [
                {"text": "Account Details", "type": "Account", "link": "", "path": "/pages/account/details",
                 "guestorloyalty": "loyalty"}]}]}"""))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<MemberLoyaltyStore>().syncMember()
            koin.get<BottomNavigation>().refreshNavigation()
        }
        // The push and location education were shown, else the start queues them over the tabs.
        storeEducationShown()
        val (root, account) = rootOnTheAccountTab()

        account.onSubMenuItemSelected(account.stateFlow.value.accountMenuItems.single { it.title == "Account Details" })
        val form: SignInRootComponent2 = (root.childStack.value.stack.active.instance as IRootComponent.Child.SignIn).component
        form.stateStore.transform { copy(password = "s3cret", errorMessage = null) }
        form.submitLogin()
        val until = System.currentTimeMillis() + 10_000
        while (root.childStack.value.stack.active.configuration != AccountDetails.INSTANCE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf(TabBar.INSTANCE, AccountDetails.INSTANCE), root.childStack.value.stack.items.map { it.configuration })
        val details = (root.childStack.value.stack.active.instance as BrowseAction).payload.accountState.value
        assertEquals("ann@example.com", details.prePopulatedEmail)
        assertEquals("Ann" to "Lee", details.firstName to details.lastName)
        assertEquals("(555) 123-4567", details.phoneNumber)
        assertEquals("MAY 14", details.birthday)
        assertEquals("43215", details.zipCode)
        assertNull(details.firstNameInvalidErrorMessage)
        assertNull(details.zipCodeErrorMessage)
    }

    /** Details that break the form's rules open with those fields' errors: a short zip, a phone that isn't ten digits. */
    @Test
    fun aMembersInvalidDetailsOpenWithTheirErrors() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<MemberLoyaltyStore>().syncMember()
            koin.get<MemberLoyaltyStore>().fetchMember("device", "BBW", "US", "555-1234", "4321", 5, 14)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))

        root.stackNavigation.pushNew(AccountDetails.INSTANCE)

        val details = (root.childStack.value.stack.active.instance as BrowseAction).payload.accountState.value
        assertEquals("5551234", details.phoneNumber)
        assertEquals("4321", details.zipCode)
        assertNotNull(details.zipCodeErrorMessage)
        assertNull(details.lastNameInvalidErrorMessage)
    }

    /**
     * The form's checks as the member edits the page: the phone formatted from its first ten digits and refused when
     * it has fewer, the zip cut to its first five digits and refused when shorter, an emptied first name required, a
     * last name with a digit invalid, an emptied birthday refused.
     */
    @Test
    fun aMembersEditedDetailsAreCheckedFieldByField() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
            koin.get<MemberLoyaltyStore>().syncMember()
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))
        root.stackNavigation.pushNew(AccountDetails.INSTANCE)
        val page = (root.childStack.value.stack.active.instance as BrowseAction).payload
        val text = ContextHolder(activity.get())
        fun ErrorMessage?.text() = (this as Failure?)?.message?.resolver?.invoke(text)

        page.accountState.value = page.accountState.value
            .copy(phoneNumber = "555.123.4567 89", zipCode = "43215-6789", firstName = "", lastName = "L3e", birthday = "")
        page.validatePhoneNumber(); page.validatePostalCode(); page.validateAddressLine(); page.validateCity(); page.validateNameField()
        page.accountState.value.run {
            assertEquals("(555) 123-4567" to null, phoneNumber to phoneNumberInvalidErrorMessage)
            assertEquals("43215" to null, zipCode to zipCodeErrorMessage)
            assertEquals("First Name is required", firstNameInvalidErrorMessage.text())
            assertEquals("Invalid Last Name", lastNameInvalidErrorMessage.text())
            assertEquals("Invalid Birthday", birthDayErrorMessage.text())
        }

        page.accountState.value = page.accountState.value.copy(phoneNumber = "555-1234", zipCode = "432")
        page.validatePhoneNumber(); page.validatePostalCode()
        page.accountState.value.run {
            assertEquals("5551234" to "Invalid Phone Number", phoneNumber to phoneNumberInvalidErrorMessage.text())
            assertEquals("Invalid Zip Code", zipCodeErrorMessage.text())
        }
    }
}
