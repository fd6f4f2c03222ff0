package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.libs.formui.button.LBAFormButton
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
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
import standin.StoreRoutes

/** The store locator: a zip search lists the stores near it from the server; a chosen store opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class StoreActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            StoreRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    /** Opens the store locator as the More tab does, and searches [zip]. */
    private fun search(zip: String): Activity {
        val host = StartApp.launch(null, Activity::class.java.name)
        RouterUtil.startActivity(host, "ACTIVITY_STORE", null, 2)
        val stores = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        stores.findViewById<LBAFormEditText>(R.id.storeZip).setEditTextValue(zip)
        stores.findViewById<LBAFormButton>(R.id.findStoreButton).performClick()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return stores
    }

    @Test
    fun listsTheStoresNearAZipAndOpensTheChosenOne() {
        val stores = search("43215")
        val list = stores.findViewById<RecyclerView>(R.id.storeList)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("1. Downtown", list.getChildAt(0).findViewById<TextView>(R.id.txtStoreName).text.toString())

        list.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, shadowOf(stores).nextStartedActivity).setup().get()
        assertEquals("Downtown", details.findViewById<TextView>(R.id.txtStoreName).text.toString())
        assertEquals("Columbus, OH 43215", details.findViewById<TextView>(R.id.txtState).text.toString())

        // its call button dials the store, its directions open the store's place on a map
        details.findViewById<View>(R.id.btnCall).performClick()
        assertEquals(Intent.ACTION_DIAL to "tel:6145550100", chosen(details))
        details.findViewById<View>(R.id.btnMap).performClick()
        assertEquals(Intent.ACTION_VIEW to "geo:39.97,-83.0?q=Downtown", chosen(details))
    }

    /** With location allowed, the locator hears GPS turned on or off while it is open, and no more once it is closed. */
    @Test
    fun aClosedLocatorStopsListeningToTheGps() {
        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = StartApp.launch(null, Activity::class.java.name)
        RouterUtil.startActivity(host, "ACTIVITY_STORE", null, 2)
        val stores = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        stores.pause().stop().destroy()
        assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
    }

    /** The action and data of the intent that [activity] last offered through a chooser. */
    @Suppress("DEPRECATION")
    private fun chosen(activity: Activity) =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let { it.action to it.dataString }

    @Test
    fun aZipWithNoStoreNearShowsNoneAndOneTheServerRefusesOffersARetry() {
        val far = search("99501")
        assertEquals(0, far.findViewById<RecyclerView>(R.id.storeList).adapter!!.itemCount)
        assertEquals("No stores found near 99501", far.findViewById<TextView>(R.id.txtSubHead).text.toString())
        assertEquals(View.GONE, (far.findViewById<View>(R.id.tapToRetryText).parent as View).visibility)

        val refused = search("00000")
        val retry = refused.findViewById<View>(R.id.tapToRetryText).parent as View
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.INVISIBLE, refused.findViewById<View>(R.id.storeList).visibility)
        retry.performClick()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(View.VISIBLE, retry.visibility)
    }

    @Test
    fun homesStoresIconOpensTheLocatorWhoseZipFindsItsStores() {
        ApplicationProvider.getApplicationContext<BBWApplication>().lbDataKit.sharedPreferences
            .saveStringValue("USER_EMAIL", "ann@example.com")
        StartApp.splash()
        val dashboard = StartApp.launch(null, DashboardActivity::class.java.name)
        StartApp.settle(2)

        StartApp.tap(dashboard, dashboard.getString(R.string.label_stores))
        val stores = StartApp.follow(dashboard) as StoreActivity
        StartApp.type(stores, stores.getString(R.string.label_store_zip_code), "43215")
        StartApp.tap(stores, stores.getString(R.string.button_find_stores))
        StartApp.settleUntil { "2. Dublin Mall" in StartApp.screenTexts(stores) }
        assertTrue(StartApp.screenTexts(stores).containsAll(listOf("1. Downtown", "2. Dublin Mall")))
    }
}
