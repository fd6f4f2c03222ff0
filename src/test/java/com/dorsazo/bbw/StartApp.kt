package com.dorsazo.bbw

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import io.branch.referral.Branch
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.plugins.PackagePropertiesLoader
import org.robolectric.shadows.ShadowDialog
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
 *         [-Dtap=<text>[,<text>...]] [-Dtype=<label>=<text>[,...]]
 *
 * Launches the manifest's launcher activity (or -Dactivity) under Robolectric, with the URI as the
 * intent's data when one is given, lets the main looper run for the settle time (on its clock and
 * the wall clock alike, so that requests are answered meanwhile), and prints the
 * texts of the visible views and Compose nodes, then those of a dialog shown over them; an activity that the shown one started is followed
 * and printed in turn, and when the shown one finishes without starting another, the one under it comes back and is
 * printed (the screens are paused, stopped, resumed and destroyed as on a device). Then it clicks each -Dtap text in turn
 * and prints the screen again (and an activity that the tap started, followed in turn), typing each -Dtype text into
 * its field as soon as the field shows. -Dapplication runs it under another application class than the manifest's
 * (the older app's, for its SplashActivity).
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
        val seconds = System.getProperty("settle")?.toLongOrNull() ?: 5L
        var activity = launch(System.getProperty("uri"), System.getProperty("activity"))
        run(seconds)
        print(activity)
        fun followStarted() {
            while (true) {
                activity = follow(activity) ?: back(activity) ?: break
                run(seconds)
                print(activity)
            }
        }
        followStarted()
        val types = System.getProperty("type").orEmpty().split(',').filter { it.isNotBlank() }
            .map { it.substringBefore('=') to it.substringAfter('=') }.toMutableList()
        // A label given more than once is typed once each time a field with it shows anew (another field than the one
        // typed last under it), in the order given.
        val typedInto = HashMap<String, Any>()
        val typeShown = {
            val seen = HashSet<String>()
            types.removeAll { (label, text) ->
                val at = if (seen.add(label)) field(activity, label)?.let { (it as? SemanticsNode)?.id ?: it } else null
                at != null && at != typedInto[label] && type(activity, label, text).also { typedInto[label] = at }
            }
        }
        for (text in System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }) {
            typeShown()
            println("-- tap $text")
            if (!answerPermissions(activity, text)) tap(activity, text)
            run(seconds)
            print(activity)
            followStarted()
        }
        if (types.isNotEmpty()) {
            types.forEach { (label, text) -> type(activity, label, text) }
            run(seconds)
            print(activity)
        }
    }

    /** Runs the main looper for [seconds] on its clock and on the wall clock alike: requests are answered meanwhile. */
    private fun run(seconds: Long) = repeat(seconds.toInt() * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        screenTexts(activity).forEach { println(it) }
        permissionsAsked(activity)?.let { println("[system asks ${it.requestedPermissions.joinToString()}]\nAllow\nDon't allow") }
    }

    /** The request that the system's permission dialog answered last. */
    private var answered: Any? = null

    /** The permissions request of [activity] that the system's dialog shows, as a device does: its last, unanswered. */
    private fun permissionsAsked(activity: Activity) = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }

    /**
     * Answers the system's permission dialog over [activity] with [text], as a device's user does: "Allow" grants the
     * permissions, "Don't allow" refuses them. False when no dialog shows or [text] is neither answer.
     */
    private fun answerPermissions(activity: Activity, text: String): Boolean {
        val request = permissionsAsked(activity) ?: return false
        val granted = when (text) { "Allow" -> true; "Don't allow" -> false; else -> return false }
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        answered = request
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return true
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
        fun registerRoutes() {
            QueueRoutes.register(); ShopperLogin.register(); BasketRoutes.register(); CouponRoutes.register()
            GiftCardRoutes.register(); HomeModulesRoutes.register(); MemberSearchRoutes.register(); MessagingRoutes.register()
            PointsRoutes.register(); ReviewsRoutes.register(); StoreRoutes.register(); UpdateRoutes.register()
            WishlistRoutes.register(); ProductListRoutes.register(); OffersRoutes.register(); PaymentsGiftCardRoutes.register()
            BondRoutes.register(); ShopCustomers.register(); ProductSearchRoutes.register(); RendavoRoutes.register()
        }

        /** Starts [activityName], or the manifest's launcher activity, with [uri] as its data and [extras]. */
        fun launch(uri: String?, activityName: String? = null, extras: Bundle? = null): Activity {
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
            extras?.let { intent.putExtras(it) }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(activityClass, intent).setup().also { screens.clear(); screens.add(Screen(it, intent, -1)) }.get()
        }

        /** A screen that [launch] or [follow] started: its controller, the intent that started it and its request code (-1: none). */
        private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int)

        /** The screens that the system's back stack holds since the last [launch], the shown one last. */
        private val screens = ArrayList<Screen>()

        /**
         * Launches the older app's splash screen and runs it until it finishes for the screen it opens: its loads are
         * answered on background threads, so a fixed simulated time may end before the server has answered.
         */
        fun splash(uri: String? = null, extras: Bundle? = null): Activity =
            launch(uri, "com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.SplashActivity", extras)
            .also { splash -> settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); splash.isFinishing } }
            // finished, it is destroyed as on a device, so a late answer to its view model opens nothing in a later test
            .also { splash -> if (splash.isFinishing) screens.removeAt(screens.lastIndex).controller.pause().stop().destroy() }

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

        /** The texts of the visible text views and Compose nodes of [activity]'s window, then of each dialog over it, in order. */
        fun screenTexts(activity: Activity): List<String> {
            val texts = ArrayList<String>()
            windows(activity).forEach { collect(it, texts) }
            return texts
        }

        /** [activity]'s window and the windows of the dialogs shown over it, the last opened on top. */
        private fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs()
            .filter { dialog -> dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
            .mapNotNull { it.window?.decorView }

        /** Whether [view] shows: visible, and no panel collapsed to no height (the card's, closed) that hides what it holds. */
        private fun seen(view: View) = view.visibility == View.VISIBLE && !(view is ViewGroup && view.height == 0 && view.layoutParams?.height == 0)

        private fun collect(view: View, texts: MutableList<String>) {
            if (!seen(view)) return
            when {
                view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
                view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { texts.add(it) }
                view is WebView -> view.url?.let { texts.add("[web $it]") }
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

        /**
         * The activity that [activity] started (the older app's splash opens its next screen), launched as the system
         * would, or null when it started none of this app's. As on a device, [activity] is paused while the next one
         * starts, then stopped, and destroyed when it finished; a start that clears the task destroys the screens under
         * it too. An [activity] that is not the shown screen of [launch]'s run starts a new run.
         */
        fun follow(activity: Activity): Activity? {
            val intent = shadowOf(activity).nextStartedActivity ?: return null
            // its request code, in the record of starts for a result, which logs each start with the same intent
            val requestCode = shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent === intent }
                ?.let { shadowOf(activity).nextStartedActivityForResult.requestCode } ?: -1
            val className = intent.component?.className ?: return null
            @Suppress("UNCHECKED_CAST")
            val activityClass = runCatching { Class.forName(className) as Class<Activity> }.getOrNull() ?: return null
            val covered = screens.lastOrNull()?.takeIf { it.controller.get() === activity }
            if (covered == null) screens.clear()
            covered?.controller?.pause()
            val next = Robolectric.buildActivity(activityClass, intent).setup()
            covered?.controller?.stop()
            val clears = (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
            // a finished screen is destroyed once the next one shows, and so are those under a start that clears the task
            screens.filter { clears || it === covered && activity.isFinishing }.forEach { it.controller.destroy(); screens.remove(it) }
            screens.add(Screen(next, intent, requestCode))
            return next.get()
        }

        /**
         * The screen under [activity] when [activity] finished without starting another, back as the system brings it:
         * it restarts, gets [activity]'s result when it started [activity] for one, and resumes; [activity] is destroyed.
         * Null when [activity] is not finishing or nothing of [launch]'s run is under it.
         */
        fun back(activity: Activity): Activity? {
            val closed = screens.lastOrNull()?.takeIf { it.controller.get() === activity && activity.isFinishing && screens.size > 1 } ?: return null
            screens.removeAt(screens.lastIndex)
            val under = screens.last().controller
            closed.controller.pause()
            under.restart()
            if (closed.requestCode >= 0) shadowOf(under.get()).receiveResult(closed.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            under.resume()
            closed.controller.stop().destroy()
            return under.get()
        }

        /**
         * Clicks what [activity] shows with [text] as its text (or one of its lines) or content description: a Compose
         * node (through its click action, or its nearest clickable ancestor's) or a view (itself or its nearest
         * clickable parent); the topmost, last drawn, where several do. Fails when nothing shown reads [text].
         */
        fun tap(activity: Activity, text: String) {
            val target = shown(activity).lastOrNull { it.reads(text) } ?: throw AssertionError("nothing shown reads \"$text\"")
            when (target) {
                is SemanticsNode -> generateSequence(target) { it.parent }
                    .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
                    ?.invoke() ?: throw AssertionError("\"$text\" is not clickable")
                is View -> generateSequence(target) { it.parent as? View }.firstOrNull { it.isClickable }
                    ?.performClick() ?: throw AssertionError("\"$text\" is not clickable")
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Types [text] into the field of [activity] whose label, hint or text is [label]: a Compose text field (the
         * node or its nearest ancestor that sets text, else the first field after the label) or an EditText (by its
         * hint, its text or its TextInputLayout's hint). Returns whether the field shows; fails when it doesn't and
         * [required].
         */
        fun type(activity: Activity, label: String, text: String, required: Boolean = true): Boolean {
            when (val field = field(activity, label)) {
                is SemanticsNode -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                is EditText -> field.setText(text)
                else -> if (required) throw AssertionError("no field shown reads \"$label\"") else return false
            }
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }

        /** The field that [type] types into for [label], as [activity] shows it now, or null. */
        private fun field(activity: Activity, label: String): Any? {
            val shown = shown(activity)
            val at = shown.indexOfLast { it.reads(label) }
            return if (at < 0) null else when (val target = shown[at]) {
                is SemanticsNode -> generateSequence(target) { it.parent }.firstOrNull { it.sets() }
                    ?: shown.drop(at + 1).firstOrNull { it is SemanticsNode && it.sets() }
                is TextInputLayout -> target.editText
                else -> target as? EditText ?: shown.drop(at + 1).firstOrNull { it is EditText }
            }
        }

        /** The visible views and Compose nodes of [activity]'s window, then of each dialog over it, in drawing order. */
        fun shown(activity: Activity): List<Any> = ArrayList<Any>().also { into -> windows(activity).forEach { shown(it, into) } }

        private fun shown(view: View, into: MutableList<Any>) {
            if (!seen(view)) return
            into.add(view)
            if (view is ViewRootForTest) shown(view.semanticsOwner.unmergedRootSemanticsNode, into)
            if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), into)
        }

        private fun shown(node: SemanticsNode, into: MutableList<Any>) {
            if (node.config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
            into.add(node)
            node.children.forEach { shown(it, into) }
        }

        private fun SemanticsNode.sets() = config.getOrNull(SemanticsActions.SetText) != null

        /** Whether a text, as the printout shows it, reads [text]: whole, or one of the lines that it shows on. */
        private fun CharSequence?.shows(text: String) = this != null && (toString() == text || text in lines())

        private fun Any.reads(text: String): Boolean = when (this) {
            is SemanticsNode -> config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.shows(text) } ||
                config.getOrNull(SemanticsProperties.EditableText)?.text.shows(text) ||
                config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
            is TextInputLayout -> hint?.toString() == text
            is TextView -> this.text.shows(text) || hint?.toString() == text || contentDescription?.toString() == text
            is View -> contentDescription?.toString() == text
            else -> false
        }
    }
}
