package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityEnterGcScreenBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PaymentsGiftCardRoutes
import standin.StandInServer

/** A member adds a gift card (its pin checked on the server) and opens it; the refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class EnterGiftCardActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            PaymentsGiftCardRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    /** The member's app, started as it starts (the splash screen loads the config that the screens read). */
    private val from by lazy {
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "ann@example.com")
        StartApp.splash()
        Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Opens the screen that RouterUtil's key names, with [extras]. */
    private fun <T : Activity> open(key: String, type: Class<T>, extras: Bundle? = null): T {
        RouterUtil.startActivity(from, key, extras, 1)
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun enterCard(number: String, pin: String): Pair<EnterGiftCardActivity, ActivityEnterGcScreenBinding> {
        val screen = open("ACTIVITY_ENTER_GIFT_CARD", EnterGiftCardActivity::class.java)
        val binding = DataBindingUtil.findBinding<ActivityEnterGcScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.giftCardNumber.setEditTextValue(number)
        binding.giftCardPin.setEditTextValue(pin)
        binding.addWallet.performClick()
        settleUntil { screen.isFinishing || binding.giftCardError.root.visibility == View.VISIBLE || binding.giftCardNumber.isErrorShowing }
        return screen to binding
    }

    /** Runs the main looper until [done], the service answering on its worker thread. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(50) { if (!done()) Thread.sleep(100).also { StartApp.settle(1) } }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun addsACardAndShowsItsBalance() {
        val (screen, _) = enterCard("6006491234567890123", "1234")
        assertTrue(screen.isFinishing)
        assertEquals(100, shadowOf(screen).resultCode)

        val details = open("ACTIVITY_GIFT_CARD", GiftCardDetailsActivity::class.java, Bundle().apply { putInt("EXTRA_SELECTED_POSITION", 0) })
        val pager = details.findViewById<ViewPager>(R.id.pager)
        settleUntil { pager.adapter != null }
        val texts = texts(details.window.decorView)
        assertTrue(texts.toString(), "6006-4912-3456-7890-123" in texts && "Balance: $50.00" in texts)
    }

    @Test
    fun aCardAddedBeforeTheSavedCardsAreReadKeepsThem() {
        val kit = (from.application as BBWApplication).lbDataKit
        // a card saved on an earlier run, on disk but not yet in memory
        kit.lruCache.evictFromCache("GIFT_CARDS_CACHE_KEY")
        kit.diskCache.set("GIFT_CARDS_CACHE_KEY", arrayOf(LBAGiftCardBody().apply { cardNumber = "6006491234567890"; pinNumber = "4321" }))

        assertTrue(enterCard("6006491234567890123", "1234").first.isFinishing)
        val saved = kit.diskCache.get(Array<LBAGiftCardBody>::class.java, "GIFT_CARDS_CACHE_KEY")!!
        assertEquals(listOf("6006491234567890", "6006491234567890123"), saved.map { it.cardNumber })
    }

    @Test
    fun refusesAMalformedCardAndAWrongPin() {
        val (malformed, form) = enterCard("6006", "1234")
        assertTrue(form.giftCardNumber.isErrorShowing && !form.giftCardPin.isErrorShowing)
        assertFalse(malformed.isFinishing)

        val (refused, binding) = enterCard("6006491234567890123", "9999")
        assertFalse(refused.isFinishing)
        assertEquals("The card number or PIN is not valid.", binding.giftCardError.highLevelErrorText.text.toString())
    }
}
