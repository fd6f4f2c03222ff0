package app.root

import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.RewardsComponent
import standin.QueueRoutes
import standin.StandInServer

/** The how-rewards-work page from the launcher: its texts, and its FAQs link opening the config's FAQ page. */
@RunWith(RobolectricTestRunner::class)
class HowRewardsWorkPageTest {
    init {
        storeEducationShown()
    }

    private val server = StandInServer.startAndPoint(StandInServer.shippedData()).also { QueueRoutes.register() }

    @After
    fun stop() = StartApp.stop(server)

    @Test
    fun thePageShowsHowRewardsWorkAndItsFaqsOpenTheFaqPage() {
        val activity = StartApp.launch(null) as MainActivity
        StartApp.settleUntil { "WALLET" in StartApp.screenTexts(activity) }
        val root = activity.viewModel.rootComponent
        root.navigateTo(HowRewardsWork)
        val strings = app.strings.AppStrings.current
        StartApp.settleUntil { strings.faqs() in StartApp.screenTexts(activity) }
        val faq = ((root.childStack.value.stack.active.instance as ProductAction).value as RewardsComponent).settings.howRewardsWorkFaq

        StartApp.tap(activity, strings.faqs())

        val page = (root.childStack.value.stack.active.instance as OrderAction).payload
        assertEquals(faq, page.state.value.url)
    }
}
