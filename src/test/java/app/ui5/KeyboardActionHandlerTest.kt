package app.ui5

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.auth4.SlasAuthManager
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.menu.NavigationTabType
import app.navigation.DefaultNavigationDelegate
import app.navigation.destination.DestinationResolver
import app.navigation.destination.MenuConfig
import app.navigation.destination.NavigationTab
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.root.RootComponent
import app.root.StoreAction
import app.root.navigateToAccount
import app.root.storeEducationShown
import app.shop.HomeTab
import app.torrebex.NavigationType
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The keyboard's action on each field of the sign-up form checks that field and hides the keyboard. */
@RunWith(RobolectricTestRunner::class)
class KeyboardActionHandlerTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())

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
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun eachFieldsKeyboardActionChecksItsFieldAndHidesTheKeyboard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        runBlocking { GlobalContext.get().get<SlasAuthManager>().loginGuest() }
        root.navigateToAccount(NavigationType.CREATE_ACCOUNT_EVENT, "new@example.com", "", "")
        val form = (root.childStack.value.stack.active.instance as StoreAction).payload
        var hidden = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { hidden++ }
        }
        form.formState.update { it.copy(createPassword = "short", firstName = "", lastName = "Lee", zipCode = "12345-6789") }

        KeyboardActionHandler(form, keyboard, 0).invoke(null)
        KeyboardActionHandler(form, keyboard, 1).invoke(null)
        KeyboardActionHandler(form, keyboard, 2).invoke(null)
        KeyboardActionHandler(form, null, 3).invoke(null)

        val state = form.formState.value
        assertTrue(state.createPasswordErrorMessage is Failure)
        assertTrue(state.firstNameInvalidErrorMessage is Failure)
        assertEquals(null, state.lastNameInvalidErrorMessage)
        assertEquals("12345", state.zipCode)
        assertEquals(ErrorMessage.None, state.zipCodeErrorMessage)
        // The last action came with no keyboard controller: only the three others hid it.
        assertEquals(3, hidden)
    }
}
