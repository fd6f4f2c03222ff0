package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityEnterGcScreenBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCommonContentMessagingBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleGcFooterViewBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui.WebViewActivity
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGiftCardDetailUiBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import standin.BondRoutes
import standin.PaymentsGiftCardRoutes
import standin.ShopCustomers
import standin.StandInServer

/** The wallet's gift cards page: the member's saved cards with their total, a card opened and removed, its PIN shown, a card added. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class WalletGCFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            PaymentsGiftCardRoutes.register()
            ShopCustomers.register()
            BondRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    private val TWO_CARDS = """[
        {"cardNumber": "6006491234567890", "pinNumber": "4321", "cardType": "giftcard", "amount": {"amount": 25.0, "currency": "USD"}},
        {"cardNumber": "6006491234567890123", "pinNumber": "1234", "cardType": "egiftcard", "amount": {"amount": 50.0, "currency": "USD"}}]"""

    private lateinit var dashboard: Activity
    private lateinit var list: RecyclerView

    /** The member's dashboard with the shipped menu's wallet Gift Cards page shown, which loads the member's cards from the server. */
    private fun openGiftCards(cards: String = TWO_CARDS) {
        server.keep("payments/v2/giftcard/ann@example.com", JsonParser.parseString(cards))
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences.run {
            saveStringValue("USER_EMAIL", "ann@example.com")
            saveStringValue("USER_LOYALTY_ID", "L-1001")
        }
        StartApp.splash()
        dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settle(2)
        selectGiftCards()
        list = dashboard.findViewById(R.id.giftCardsRecyclerView)
        StartApp.settleUntil { list.adapter!!.itemCount == JsonParser.parseString(cards).run { if (isJsonArray) asJsonArray.size() else 0 } + 2 }
        StartApp.settle(1)
    }

    private fun selectGiftCards() {
        val tabs = dashboard.findViewById<TabLayout>(R.id.walletMiddleTabsHost)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.customView?.id == R.id.wallet_giftcards_tab }.select()
    }

    /** Opens the second card's details from the page: the screen and the intent that opened it. */
    private fun openSecondCard(): Pair<GiftCardDetailsActivity, Intent> {
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        StartApp.settle(1)
        val opened = shadowOf(dashboard).nextStartedActivity
        val details = Robolectric.buildActivity(GiftCardDetailsActivity::class.java, opened).setup().get()
        val pager = details.findViewById<ViewPager>(R.id.pager)
        StartApp.settleUntil { pager.childCount == 2 }
        return details to opened
    }

    private fun page(details: Activity): LayoutGiftCardDetailUiBinding = details.findViewById<ViewPager>(R.id.pager).children
        .map { DataBindingUtil.getBinding<LayoutGiftCardDetailUiBinding>(it)!! }.single { it.giftCardDetails!!.cardNumber == "6006491234567890123" }

    @Test
    fun listsTheMembersCardsAndRemovesOne() {
        openGiftCards()
        val texts = StartApp.screenTexts(dashboard)
        assertTrue(texts.toString(), "Balance: $25.00" in texts && "Balance: $50.00" in texts && "Total balance: $75.00" in texts)

        // the second card's details remove it (confirmed), off the server and the page
        val (details, opened) = openSecondCard()
        page(details).removeCard.performClick()
        StartApp.settle(1)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartApp.settleUntil { details.isFinishing }
        assertEquals(101, shadowOf(details).resultCode)
        assertEquals(1, server.kept("payments/v2/giftcard/ann@example.com").asJsonArray.size())

        // its result reaches the page, which shows the cards left
        shadowOf(dashboard).receiveResult(opened, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        StartApp.settleUntil { list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun aCardsPinShowsOnceTheMemberSignsInAgain() {
        openGiftCards()
        val (details, _) = openSecondCard()
        assertEquals(View.VISIBLE, page(details).btnShowPin.visibility)
        assertEquals(View.GONE, page(details).giftCardPin.visibility)

        // show PIN asks for the password again (the login screen's re-authentication), whose answer shows the PIN
        page(details).btnShowPin.performClick()
        StartApp.settle(1)
        val asked = shadowOf(details).nextStartedActivity
        assertEquals(1010, asked.getIntExtra("EXTRA_STATE", 0))
        val login = Robolectric.buildActivity(LoginActivity::class.java, asked).setup().get().also { StartApp.settle(1) }
        login.findViewById<LBAFormEditText>(R.id.inputPassword).setEditTextValue("s3cret")
        login.findViewById<View>(R.id.btnLogin).performClick()
        StartApp.settleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        shadowOf(details).receiveResult(asked, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        StartApp.settle(1)
        assertEquals(View.GONE, page(details).btnShowPin.visibility)
        assertEquals("PIN: 1234", page(details).giftCardPin.text.toString())
    }

    @Test
    fun aCardAddedFromThePageJoinsIt() {
        openGiftCards("""[{"cardNumber": "6006491234567890", "pinNumber": "4321", "cardType": "giftcard", "amount": {"amount": 25.0, "currency": "USD"}}]""")
        // the footer's add button opens the gift card form, whose added card comes back to the page
        DataBindingUtil.getBinding<LayoutModuleGcFooterViewBinding>(list.findViewHolderForAdapterPosition(2)!!.itemView)!!.addGCBtn.performClick()
        StartApp.settle(1)
        val opened = shadowOf(dashboard).nextStartedActivity
        val form = Robolectric.buildActivity(EnterGiftCardActivity::class.java, opened).setup().get()
        val binding = DataBindingUtil.findBinding<ActivityEnterGcScreenBinding>(form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.giftCardNumber.setEditTextValue("6006491234567890123")
        binding.giftCardPin.setEditTextValue("1234")
        binding.addWallet.performClick()
        StartApp.settleUntil { form.isFinishing }

        shadowOf(dashboard).receiveResult(opened, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        StartApp.settleUntil { list.adapter!!.itemCount == 4 }
        StartApp.settle(1)
        val texts = StartApp.screenTexts(dashboard)
        assertTrue(texts.toString(), "Balance: $50.00" in texts && "Total balance: $75.00" in texts)
    }

    @Test
    fun theHeadersLinkOpensTheLearnMorePage() {
        openGiftCards()
        DataBindingUtil.getBinding<LayoutCommonContentMessagingBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.ContextMessageLink.performClick()
        StartApp.settle(1)
        val page = shadowOf(dashboard).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("EXTRA_URL_RELATIVE")!!.endsWith("/loyalty/gc-learn-more.html"))
        assertEquals("Learn more", page.getStringExtra("EXTRA_TOOLBAR_TITLE"))
    }

    /** A load that failed (the server's answer no list) is tried again when the page shows again. */
    @Test
    fun aFailedLoadIsTriedAgainWhenThePageShowsAgain() {
        openGiftCards("{}")
        StartApp.settle(2)
        server.keep("payments/v2/giftcard/ann@example.com", JsonParser.parseString(TWO_CARDS))
        dashboard.findViewById<TabLayout>(R.id.walletMiddleTabsHost).getTabAt(0)!!.select()
        selectGiftCards()
        fun shown() = dashboard.findViewById<RecyclerView>(R.id.giftCardsRecyclerView)?.adapter?.itemCount
        StartApp.settleUntil(10) { shown() == 4 }
        assertEquals(4, shown())
    }
}
