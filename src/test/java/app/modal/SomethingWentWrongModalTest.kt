package app.modal

import account.onboarding.CreatePasswordComponent
import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth4.SlasAuthManager
import app.config.AppConfig
import app.navigation.DefaultNavigationDelegate
import app.root.FavoritesAction
import app.root.ItemAction
import app.root.RootComponent
import app.root.SignInRoot
import app.root.storeEducationShown
import auth.Origin
import com.arkivanov.decompose.childContext
import com.dorsazo.bbw.BBWApplication
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import standin.MemberSearchRoutes
import standin.MessagingRoutes
import standin.ShopperLogin
import standin.StandInServer

/**
 * A store account's password creation whose enrollment email is refused opens the create-password screen's
 * something-went-wrong modal (ModeComponentDelegate's slot), and the shopper stays on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SomethingWentWrongModalTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
        .also { ShopperLogin.register(); MemberSearchRoutes.register(); MessagingRoutes.register() }

    init {
        storeEducationShown()
        loadKoinModules(module { single { AppConfig(get(), BBWApplication.SHOP_URL, guestSignIn = true) } })
    }

    private val root = RootComponent(
        DefaultNavigationDelegate(Robolectric.buildActivity(ComponentActivity::class.java).create().get()).childContext(key = "Root"),
    )

    @After
    fun stop() {
        MessagingRoutes.register()
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aRefusedEnrollmentEmailShowsTheSomethingWentWrongModal() {
        server.keep("v1/members/L-1002", JsonParser.parseString(
            """{"loyaltyId": "L-1002", "loyaltyStatus": "Active", "statusChangeDate": "2026-12-01T00:00:00Z", "userType": "POSPending"}""",
        ))
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        root.showAuthGate(Origin.CHECKOUT)
        val sheet = (root.childStack.value.stack.active.instance as ItemAction).value
        sheet.onEmailAddressChanged("bo@example.com")
        sheet.checkEmailAddressValidation()
        waitFor { root.childStack.value.stack.active.instance is FavoritesAction }
        val createPassword = (root.childStack.value.stack.active.instance as FavoritesAction)
            .payload.childStack.value.active.instance as CreatePasswordComponent
        StandInServer.route("messaging/v1/messageDefinitionSends") { answering, _, _, _ -> answering.status(500); JsonObject() }

        createPassword.onCreatePasswordClicked()
        waitFor { createPassword.somethingWentWrongComponent.stateHolder.value.child != null }

        assertTrue(createPassword.somethingWentWrongComponent.stateHolder.value.child?.instance is SomethingWentWrongModalConfig)
        assertFalse(root.childStack.value.stack.active.configuration is SignInRoot)
    }
}
