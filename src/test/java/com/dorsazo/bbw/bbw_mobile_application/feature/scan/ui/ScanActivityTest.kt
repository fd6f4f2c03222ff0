package com.dorsazo.bbw.bbw_mobile_application.feature.scan.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import android.util.SparseArray
import com.dorsazo.bbw.StartApp
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ProductDetailsActivity
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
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
import standin.ProductSearchRoutes
import standin.StandInServer

/** The scanner: a scanned code is looked up on the server and opens its product, else the scan error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BBWApplication::class)
class ScanActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartApp.olderAppServer()
            ProductSearchRoutes.register()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartApp.stop(server)
    }

    /** Opens the scanner as the wish list does, with the camera allowed, hands it [code] as the detector would, and gives the screen it opens. */
    private fun scan(code: String): Intent {
        val host = StartApp.launch(null, Activity::class.java.name)
        shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtil.startActivity(host, "ACTIVITY_SCAN", null, 1)
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val barcodes = SparseArray<Barcode>().apply { put(0, Barcode().apply { rawValue = code; displayValue = code }) }
        scanner.BarcodeCallback().receiveDetections(Detector.Detections(barcodes, Frame.Metadata(), true))
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return shadowOf(scanner).nextStartedActivity
    }

    @Test
    fun aScannedCodeOpensItsProduct() {
        val opened = scan("026541")
        assertEquals(ProductDetailsActivity::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("026541", opened.getParcelableExtra<ProductItem>("EXTRA_PRODUCT")?.id)
    }

    @Test
    fun aCodeNotFoundOrScannedOfflineOpensTheErrorScreenAndOfflineSavesItForTheWishList() {
        val notFound = scan("999999")
        assertEquals(ScanErrorActivity::class.java.name, notFound.component?.className)
        assertEquals(101, notFound.getIntExtra("EXTRA_SCAN_ERROR_CODE", 0))

        val app = ApplicationProvider.getApplicationContext<BBWApplication>()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = scan("027001")
        assertEquals(100, offline.getIntExtra("EXTRA_SCAN_ERROR_CODE", 0))
        val error = Robolectric.buildActivity(ScanErrorActivity::class.java, offline).setup().get()
        assertEquals("027001,", app.lbDataKit.sharedPreferences.getStringValue("BBW_SAVED_BARCODES"))
        error.findViewById<View>(R.id.btnRetry).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(error).nextStartedActivity.component?.className)
    }

    @Test
    fun aFirstHitWithoutAProductIdOpensTheErrorScreen() {
        StandInServer.route("product_search") { _, _, _, _ ->
            JsonParser.parseString("""{"count": 1, "start": 0, "total": 1, "hits": [{"_type": "product_search_hit", "product_name": "Gift Box"}]}""")
        }
        try {
            assertEquals(101, scan("900001").getIntExtra("EXTRA_SCAN_ERROR_CODE", 0))
        } finally {
            ProductSearchRoutes.register()
        }
    }
}
