package app.guesthome

import app.root.GuestSignInBottomSheet
import app.root.GuestLoyaltyOverlay
import app.root.storeEducationShown
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.QueueRoutes
import standin.StandInServer
import java.util.Locale

/** The guest's loyalty overlay from the launcher: its button to sign in or join opens the guest sign-in sheet in its place. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyOverlayScreenTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    @Test
    fun theOverlaysSignInButtonStartsTheGuestsSignUpInItsPlace() {
        val activity = StartApp.launch(null) as MainActivity
        StartApp.settleUntil { "WALLET" in StartApp.screenTexts(activity) }
        val root = activity.viewModel.rootComponent
        root.navigateTo(GuestLoyaltyOverlay)
        val signIn = app.strings.AppStrings.current.signInOrJoinRewards().uppercase(Locale.ROOT)
        StartApp.settleUntil { signIn in StartApp.screenTexts(activity) }

        StartApp.tap(activity, signIn)

        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
        assertEquals(2, root.childStack.value.stack.items.size)
    }
}
