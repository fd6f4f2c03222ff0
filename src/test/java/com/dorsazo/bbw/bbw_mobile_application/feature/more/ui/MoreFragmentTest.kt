package com.dorsazo.bbw.bbw_mobile_application.feature.more.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityCustomerCareBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentMoreLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreItemBinding
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreMenuPrivacyBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui.WebViewActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The More tab's items: customer care, a web page, the account and the privacy and legal sheet each open what they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class MoreFragmentTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    @Test
    fun eachItemOpensWhatItNames() {
        server.keep("navigation/v2/topnavigation", JsonParser.parseString("""{"data": [
            {"text": "Home", "type": "Home", "path": "home"},
            {"text": "More", "type": "More", "path": "more", "subMenu": [
                {"text": "Customer Care", "type": "CustomerService", "path": "care"},
                {"text": "Help", "type": "WEB", "path": "help", "link": "https://www.shop.example/help"},
                {"text": "Account", "type": "Account", "path": "account"}]}]}"""))
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveStringValue("USER_EMAIL", "member@shop.example")
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settle(2)
        shadowOf(dashboard).clearNextStartedActivities()
        dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem = 1
        StartApp.settle(2)
        val more = (dashboard as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        val rows = DataBindingUtil.findBinding<FragmentMoreLayoutBinding>(more.requireView())!!.moreRecyclerView
        fun row(position: Int): View { rows.scrollToPosition(position); StartApp.settle(1); return rows.findViewHolderForAdapterPosition(position)!!.itemView }

        // customer care: the care screen, its phone number from the app's config, which dials, and its messaging row
        DataBindingUtil.getBinding<LayoutMoreItemBinding>(row(2))!!.moreItemHolder.performClick()
        val care = Robolectric.buildActivity(CustomerCareActivity::class.java, opened(dashboard)).setup().get()
        StartApp.settle(1)
        val careBinding = DataBindingUtil.findBinding<ActivityCustomerCareBinding>(care.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val phone = careBinding.labelPhoneNumber
        assertEquals("1-800-555-0199", phone.text.toString())
        phone.performClick()
        assertEquals(Intent.ACTION_DIAL to "tel:1-800-555-0199", opened(care).let { it.action to it.dataString })
        // its messaging row: the config's accessibility page in the web view
        careBinding.labelMessaging.performClick()
        val accessibility = opened(care)
        assertEquals(WebViewActivity::class.java.name to "https://www.shop.example/customer-care/accessibility.html",
            accessibility.component?.className to accessibility.getStringExtra("EXTRA_URL_RELATIVE"))

        // a web item: the web page of its link
        DataBindingUtil.getBinding<LayoutMoreItemBinding>(row(3))!!.moreItemHolder.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened(dashboard)).setup().get()
        StartApp.settle(1)
        assertEquals("https://www.shop.example/help", shadowOf(web.findViewById<ViewGroup>(R.id.webViewHolder).getChildAt(0) as WebView).lastLoadedUrl)

        // the account: the re-sign-in, which leads to My Account
        DataBindingUtil.getBinding<LayoutMoreItemBinding>(row(4))!!.moreItemHolder.performClick()
        assertEquals(LoginActivity::class.java.name to 1002, opened(dashboard).let { it.component?.className to it.getIntExtra("EXTRA_STATE", 0) })

        // privacy and legal: the sheet, whose privacy policy opens the config's page
        DataBindingUtil.getBinding<LayoutMoreMenuPrivacyBinding>(row(5))!!.txtStoreName.performClick()
        StartApp.settle(1)
        val sheet = dashboard.supportFragmentManager.findFragmentByTag(PrivacyLegalSheetFragment::class.java.simpleName) as PrivacyLegalSheetFragment
        sheet.binding!!.actionTypeOne.performClick()
        val privacy = opened(dashboard)
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals("https://www.shop.example/customer-care/privacy.html", privacy.getStringExtra("EXTRA_URL_RELATIVE"))
        assertEquals("Privacy policy", privacy.getStringExtra("EXTRA_TOOLBAR_TITLE"))
    }

    /** A returning member's start: the splash opens the dashboard, whose More tab's account details ask her password again (the re-sign-in). */
    @Test
    fun aMemberOpensHerAccountDetailsFromTheMoreTab() {
        server.forget("navigation/v2/topnavigation")
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        app.lbDataKit.sharedPreferences.saveIntValue("CURRENT_DATA_VERSION", 4)
        app.lbDataKit.sharedPreferences.saveStringValue("USER_EMAIL", "ann@example.com")
        // she chose before to see no more tips, so the first-run guide doesn't cover the dashboard
        app.lbDataKit.sharedPreferences.saveBooleanValue("NEVER_SHOW_ME_TIPS", true)
        app.sessionManager.setPrivateData("ann@example.com:s3cret")
        app.sessionManager.extendSessionTimeout()
        StartApp.settleUntil { app.sessionManager.isUserAuthenticated }
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        // the menu is read from the disk cache on another thread
        StartApp.settleUntil { "MORE" in StartApp.screenTexts(dashboard) }

        StartApp.tap(dashboard, "MORE")
        StartApp.settle(1)
        assertEquals(4, dashboard.findViewById<ViewPager>(R.id.dashboardViewPager).currentItem)
        StartApp.tap(dashboard, "Account Details")
        val login = StartApp.follow(dashboard)!!
        assertEquals(LoginActivity::class.java to 1002, login.javaClass to login.intent.getIntExtra("EXTRA_STATE", 0))
    }

    /** The default background of the More tab's brand moment (and the wallet's), which the code names by its resource number, is the default brand image. */
    @Test
    fun theBrandMomentsDefaultBackgroundIsTheDefaultBrandImage() {
        val resources = ApplicationProvider.getApplicationContext<BBWApplication>().resources
        assertEquals("drawable/default_brand_background", resources.getResourceName(2131230998).substringAfter(':'))
    }

    /** The screen that [activity] opened: the config is read from the disk cache on another thread, so waits up to 10 s. */
    private fun opened(activity: Activity): Intent {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            StartApp.settle(1)
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("nothing opened")
    }
}
