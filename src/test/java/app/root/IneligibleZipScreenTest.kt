package app.root

import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.QueueRoutes
import standin.StandInServer

/**
 * The ineligible zip's flow as the shopper sees it over the tabs (opened by the root's navigation: no screen of the
 * build opens it yet): the email form with the zip, which sends the typed address and shows the confirmation, or
 * names a wrong address under the field.
 */
@RunWith(RobolectricTestRunner::class)
class IneligibleZipScreenTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() = StartApp.stop(server)

    /** The launcher activity with the flow opened for the zip 43215, once its form shows. */
    private fun openTheForm(): MainActivity = (StartApp.launch(null) as MainActivity).also { activity ->
        StartApp.settleUntil { "HOME" in StartApp.screenTexts(activity) }
        activity.viewModel.rootComponent.navigateTo(InEligibleZipFlowRoot("", "43215"))
        StartApp.settleUntil { "Zip: 43215" in StartApp.screenTexts(activity) }
    }

    @Test
    fun theTypedAddressIsSentForTheZipAndTheConfirmationsDoneClosesTheFlow() {
        val activity = openTheForm()

        StartApp.type(activity, "Email Address", "ann@example.com")
        StartApp.tap(activity, "Continue")
        StartApp.settleUntil { "Done" in StartApp.screenTexts(activity) }

        assertEquals("ann@example.com", server.kept("notify/v1/emailcapture").asJsonObject["second"].asString)
        StartApp.tap(activity, "Done")
        StartApp.settle(1)
        assertTrue("HOME" in StartApp.screenTexts(activity))
    }

    @Test
    fun aWrongAddressIsNamedUnderTheField() {
        val activity = openTheForm()

        StartApp.type(activity, "Email Address", "ann")
        StartApp.tap(activity, "Continue")
        StartApp.settle(1)

        assertTrue("Please enter a valid email address" in StartApp.screenTexts(activity))
        assertFalse("Done" in StartApp.screenTexts(activity))
    }
}
