package com.dorsazo.bbw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import io.branch.referral.Branch
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.plugins.PackagePropertiesLoader
import standin.AndroidKeyStoreStandIn
import standin.BasketRoutes
import standin.BondRoutes
import standin.CouponRoutes
import standin.GiftCardRoutes
import standin.HomeModulesRoutes
import standin.MemberSearchRoutes
import standin.MessagingRoutes
import standin.OffersRoutes
import standin.PaymentsGiftCardRoutes
import standin.PointsRoutes
import standin.ProductListRoutes
import standin.ProductSearchRoutes
import standin.QueueRoutes
import standin.RendavoRoutes
import standin.ReviewsRoutes
import standin.ShopCustomers
import standin.ShopperLogin
import standin.StoreRoutes
import standin.UpdateRoutes
import standin.WishlistRoutes
import standin.StandInServer
import java.time.Duration
import java.util.Properties

/**
 * The README's start command (not one of the tests: run it by name):
 *
 *     mvn -B -o test -Dtest=StartApp [-Duri=<deep link>] [-Dactivity=<class>] [-Dapplication=<class>] [-Dsettle=<seconds>]
 *
 * Launches the manifest's launcher activity (or -Dactivity) under Robolectric, with the URI as the
 * intent's data when one is given, lets the main looper run for the settle time, and prints the
 * texts of the visible views and Compose nodes. -Dapplication runs it under another application
 * class than the manifest's (the older app's, for its SplashActivity).
 */
@RunWith(StartApp.Runner::class)
class StartApp {

    /**
     * Robolectric's runner, with the application class of -Dapplication when one is given: it stands in for the
     * application that robolectric.properties names (package properties outrank the runner's global config).
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass, injector()) {
        companion object {
            private fun injector() = defaultInjector().bind(PackagePropertiesLoader::class.java, object : PackagePropertiesLoader() {
                override fun getConfigProperties(packageName: String): Properties? {
                    val properties = super.getConfigProperties(packageName) ?: return null
                    val application = System.getProperty("application") ?: return properties
                    return Properties().apply { putAll(properties); setProperty("application", application) }
                }
            }).build()
        }
    }

    @Test
    fun start() {
        val activity = launch(System.getProperty("uri"), System.getProperty("activity"))
        settle(System.getProperty("settle")?.toLongOrNull() ?: 5L)
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        screenTexts(activity).forEach { println(it) }
    }

    companion object {
        /**
         * Before the application starts: the device's key store (the older app's application reads its encrypted
         * preferences as it starts) and, without -Dstandin.url, the stand-in server on the shipped data.
         */
        @BeforeClass
        @JvmStatic
        fun standIn() {
            AndroidKeyStoreStandIn.install()
            if (System.getProperty(StandInServer.URL_PROPERTY) == null) StandInServer.startAndPoint(StandInServer.shippedData()).also { registerRoutes() }
        }

        /** An older-app test class's stand-in server on the shipped data, with the device's key store that the data kit uses. */
        fun olderAppServer(): StandInServer {
            AndroidKeyStoreStandIn.install()
            return StandInServer.startAndPoint(StandInServer.shippedData())
        }

        /** Stops [server] and points the app at no server. */
        fun stop(server: StandInServer) {
            server.close()
            System.clearProperty(StandInServer.URL_PROPERTY)
        }

        /** The stand-in server's routes for every service that the app's jobs call. */
        private fun registerRoutes() {
            QueueRoutes.register(); ShopperLogin.register(); BasketRoutes.register(); CouponRoutes.register()
            GiftCardRoutes.register(); HomeModulesRoutes.register(); MemberSearchRoutes.register(); MessagingRoutes.register()
            PointsRoutes.register(); ReviewsRoutes.register(); StoreRoutes.register(); UpdateRoutes.register()
            WishlistRoutes.register(); ProductListRoutes.register(); OffersRoutes.register(); PaymentsGiftCardRoutes.register()
            BondRoutes.register(); ShopCustomers.register(); ProductSearchRoutes.register(); RendavoRoutes.register()
        }

        /** Starts [activityName], or the manifest's launcher activity, with [uri] as its data. */
        fun launch(uri: String?, activityName: String? = null): Activity {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // A device has its id and its key store; Robolectric's host has neither (the older app's data kit uses both).
            AndroidKeyStoreStandIn.install()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            // A start of the older app gets no answer that an earlier test's server gave (its replay cache is process-wide),
            // nor the deep-link session of an earlier test's app, whose listener would open that test's next screen (the
            // SDK's instance is process-wide too; its own reset is package-private).
            if (activityName?.endsWith(".SplashActivity") == true) {
                com.alvenia.libs.network.NetworkCacheManager.evictAll()
                Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
            }
            val intent = if (activityName != null) {
                Intent().setClassName(context, activityName)
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: error("the manifest names no launcher activity")
            }
            if (uri != null) {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(uri)
            }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(activityClass, intent).setup().also { launched = it }.get()
        }

        /** The controller of the activity that [launch] started last. */
        private var launched: ActivityController<out Activity>? = null

        /**
         * Launches the older app's splash screen and runs it until it finishes for the screen it opens: its loads are
         * answered on background threads, so a fixed simulated time may end before the server has answered.
         */
        fun splash(): Activity = launch(null, "com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.SplashActivity")
            .also { splash -> settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); splash.isFinishing } }
            // finished, it is destroyed as on a device, so a late answer to its view model opens nothing in a later test
            .also { splash -> if (splash.isFinishing) launched?.pause()?.stop()?.destroy() }

        /** Runs the main looper, and its delayed tasks, for [seconds] of simulated time. */
        fun settle(seconds: Long) {
            val looper = shadowOf(Looper.getMainLooper())
            repeat(seconds.toInt().coerceAtLeast(1) * 10) {
                looper.idleFor(Duration.ofMillis(100))
            }
            looper.idle()
        }

        /** Runs the main looper until [done], for at most [seconds] of real time (requests go out on background threads). */
        fun settleUntil(seconds: Long = 30, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done() || System.currentTimeMillis() > deadline) return
                Thread.sleep(20)
            }
        }

        /** The texts of the visible text views and Compose nodes of [activity]'s window, in order. */
        fun screenTexts(activity: Activity): List<String> {
            val texts = ArrayList<String>()
            collect(activity.window.decorView, texts)
            return texts
        }

        private fun collect(view: View, texts: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            when {
                view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
                view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { texts.add(it) }
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
            }
        }

        private fun collect(node: SemanticsNode, texts: MutableList<String>) {
            val config = node.config
            if (config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
            config.getOrNull(SemanticsProperties.EditableText)?.let { texts.add(it.text) }
            config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts.add("[$it]") }
            node.children.forEach { collect(it, texts) }
        }
    }
}
