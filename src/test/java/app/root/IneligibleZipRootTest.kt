package app.root

import android.os.Looper
import androidx.activity.ComponentActivity
import app.component.base.AppError
import app.confirmation.ConfirmationStateAction
import app.confirmation.ConfirmationStateError
import app.confirmation.EmailZipComponent
import app.confirmation.IneligibleZipRootComponent
import app.navigation.DefaultNavigationDelegate
import com.arkivanov.decompose.childContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import app.modal.ModalConfig
import app.modal.SomethingWentWrongModalConfig
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Files

/**
 * A shopper whose zip code is not eligible: the root's pair callback (markers 0 and 1) opens the ineligible zip's
 * flow with the email and zip; the email form sends the address with the zip to the notify service (the stand-in
 * server) and goes on to the confirmation, whose done closes the flow. A wrong address or an unreachable service
 * keeps the shopper on the form.
 */
@RunWith(RobolectricTestRunner::class)
class IneligibleZipRootTest {
    private val server = StandInServer.startAndPoint(Files.createTempDirectory("standin"))
        .also { storeEducationShown() }
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val root = RootComponent(DefaultNavigationDelegate(activity.get()).childContext(key = "Root"))

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private fun openFlow(marker: Int, email: String): IneligibleZipRootComponent {
        activity.start().resume()
        RootPairActionHandler(root, marker)(email, "43215")
        shadowOf(Looper.getMainLooper()).idle()
        return (root.childStack.value.stack.active.instance as ReviewAction).value
    }

    private fun emailForm(flow: IneligibleZipRootComponent): EmailZipComponent =
        (flow.childStack.value.active.instance as ConfirmationStateError).error

    private fun submit(form: EmailZipComponent) {
        form.validateAndSubmit()
        val until = System.currentTimeMillis() + 10_000
        while (form.state.value.isLoading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShopperIsNotifiedForTheZipAndTheFlowCloses() {
        val flow = openFlow(0, "ann@example.com")
        assertEquals(InEligibleZipFlowRoot("ann@example.com", "43215"), root.childStack.value.stack.active.configuration)
        val form = emailForm(flow)
        assertEquals("43215", form.zipCode)

        submit(form)

        val sent = server.kept("notify/v1/emailcapture").asJsonObject
        assertEquals("43215", sent["first"].asString)
        assertEquals("ann@example.com", sent["second"].asString)
        val confirmation = (flow.childStack.value.active.instance as ConfirmationStateAction).action
        confirmation.onSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(root.childStack.value.stack.items.any { it.configuration is InEligibleZipFlowRoot })
    }

    @Test
    fun aWrongAddressIsRefusedOnTheForm() {
        val flow = openFlow(1, "ann")
        val form = emailForm(flow)

        submit(form)

        assertEquals(AppError.InvalidEmail, form.state.value.emailAddressMessage)
        assertNull(server.kept("notify/v1/emailcapture"))
        assertTrue(flow.childStack.value.active.instance is ConfirmationStateError)
    }

    @Test
    fun anUnreachableServiceOpensTheNoInternetModal() {
        val flow = openFlow(1, "ann@example.com")
        val form = emailForm(flow)
        server.close()

        submit(form)

        assertTrue(form.noInternetModal.stateHolder.value.child?.instance is ModalConfig)
        assertNull(form.serverErrorModal.stateHolder.value.child)
        assertTrue(flow.childStack.value.active.instance is ConfirmationStateError)
    }

    @Test
    fun aRefusingServiceOpensTheSomethingWentWrongModal() {
        // The notify service refuses this address (other addresses are kept, as the stand-in keeps any post).
        StandInServer.route("notify/v1/emailcapture") { answering, _, path, body ->
            if (body.asJsonObject["second"]?.asString == "refused@example.com") {
                answering.status(500)
                JsonObject()
            } else {
                answering.keep(path, body)
                body
            }
        }
        val flow = openFlow(1, "refused@example.com")
        val form = emailForm(flow)

        submit(form)

        assertTrue(form.serverErrorModal.stateHolder.value.child?.instance is SomethingWentWrongModalConfig)
        assertNull(form.noInternetModal.stateHolder.value.child)
        assertTrue(flow.childStack.value.active.instance is ConfirmationStateError)
    }
}
