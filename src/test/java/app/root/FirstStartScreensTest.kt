package app.root

import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.QueueRoutes
import standin.StandInServer

/** A first start from the launcher: the push screen, answered, gives way to the location screen, and that to the tabs. */
@RunWith(RobolectricTestRunner::class)
class FirstStartScreensTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    @Test
    fun thePushScreensAnswerLeadsToTheLocationScreenAndItsButtonToTheTabs() {
        val activity = StartApp.launch(null)
        val strings = app.strings.AppStrings.current
        StartApp.settleUntil { strings.pushNotificationsPrompt() in StartApp.screenTexts(activity) }

        StartApp.tap(activity, "Don't Allow")
        StartApp.settleUntil { strings.locationPermissionMessage() in StartApp.screenTexts(activity) }
        assertTrue(strings.locationPermissionMessage() in StartApp.screenTexts(activity))
        StartApp.tap(activity, strings.actionLabel())

        StartApp.settleUntil { "WALLET" in StartApp.screenTexts(activity) }
        assertTrue("WALLET" in StartApp.screenTexts(activity))
    }
}
