/*
 * Hosts the app's single Compose screen, but first closes the app on any device whose build tags
 * or files match the root checks. Once those checks pass, onCreate sets the content (dynamic
 * shortcuts, the host component and the root), routes a shortcut launch and starts the consent
 * setup. onNewIntent, onResume and onStart then pass each intent to the checkout handler, the deep
 * link and shortcut routing, the push flag setup and the Branch session callback. The lazily built
 * navigator is the shared state that shortcuts, deep links, the debug gesture and the Branch
 * callback all act on.
 */
package com.dorsazo.bbw

import Ao.SessionProvider
import B0.l0_2
import I8.EntryPoint
import I8.OffersTab
import Jf.ordersRoute
import K4.LogEvent
import K4.LogLevel
import Oa.ShortCuts
import app.root.DestinationSource as DeepLinkSource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import ui.gesture2.GestureTracker
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.compose.ui.res.stringResource
import com.google.android.material.textfield.x_2
import com.urbanairship.UAirship
import org.koin.core.Koin
import paypal.checkout.CheckoutHandler
import app.ui3.LazyHolder
import java.io.File
import androidx.appcompat.app.AppCompatActivity
import caldatra.AppNavigator
import app.privacy.OneTrustInitCoroutine
import app.build.BuildFlavor
import app.ui.root.RootContent
import kotlinx.coroutines.launch
import search.ui.hostComponent
import app.session.state.SessionState.Loyalty as SignedIn
import app.session.SessionManager as SessionConfig
import app.menu.OfferRoute
import app.menu.ShopRoute
import androidx.compose.runtime.collectAsState
import org.koin.core.context.GlobalContext
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class MainActivity : AppCompatActivity(), SessionProvider {
    /**
     * Built from this activity on first access and kept for the activity's life; every shortcut,
     * deep link and gesture goes through its controller.
     */
    val viewModel by lazy { AppNavigator(this) }
    /**
     * Stays null in the production flavour, so dispatchTouchEvent then passes every event straight
     * to super.
     */
    var tripleTapDetector: GestureTracker? = null

    @Composable
    fun refreshShortcuts() {
        // Reads the auth state as Compose state, so a sign-in or sign-out recomposes this and
        // either rebuilds or clears the dynamic shortcuts.
        if (viewModel.controller.navigator.authState.collectAsState().value.user is SignedIn) {
            // Four shortcuts in this order, each keyed by its enum name, which lets
            // handleShortcutIntent map a launch back to its entry.
            var dbUpdateRequired = listOf(
                createShortcut(
                    iconResId = 2131231348,
                    shortcut = ShortCuts.MyRewardsCard
                ),
                createShortcut(
                    iconResId = 2131231294,
                    shortcut = ShortCuts.OffersDeals
                ),
                createShortcut(
                    iconResId = 2131231359,
                    shortcut = ShortCuts.Shop
                ),
                createShortcut(
                    iconResId = 2131231298,
                    shortcut = ShortCuts.MyOrders
                ),
            )
            if (Build.VERSION.SDK_INT <= 32) {
                val copy = ArrayList(dbUpdateRequired)
                for (shortcut in dbUpdateRequired) {
                    // no shortcut is filtered out before API 33
                }
                dbUpdateRequired = copy
            }
            // Each entry becomes a platform ShortcutInfo carrying the enum name as id, the label
            // as short and long label, the single view intent, and the icon when one was made.
            val shortcutInfos = ArrayList<ShortcutInfo>()
            for (shortcut in dbUpdateRequired) {
                val builder = ShortcutInfo.Builder(shortcut.a, shortcut.b).setShortLabel(shortcut.d)
                    .setIntents(shortcut.c)
                val icon = shortcut.f
                if (icon != null) {
                    builder.setIcon(icon.toIcon())
                }
                if (!TextUtils.isEmpty(shortcut.e)) {
                    builder.setLongLabel(shortcut.e)
                }
                if (!TextUtils.isEmpty(null)) {
                    builder.setDisabledMessage(null)
                }
                // Every shortcut gets rank 0 and is not long-lived.
                builder.setRank(0)
                val sdkInt = Build.VERSION.SDK_INT
                builder.setLongLived(false)
                if (sdkInt >= 33) {
                    M1.a_2.g(builder)
                }
                shortcutInfos.add(builder.build())
            }
            // The listener check below runs only when the platform accepts the shortcuts; a false
            // return skips it.
            if (getSystemService(ShortcutManager::class.java).addDynamicShortcuts(shortcutInfos)) {
                M1.d_2.l(this)
                val listeners = M1.d_2.k(this).iterator()
                // any registered shortcut listener is treated as an error
                if (listeners.hasNext()) {
                    throw l0_2.k(listeners)
                }
            }
        } else {
            // A signed-out user keeps none of these shortcuts: all dynamic shortcuts are removed
            // and the same listener check follows.
            getSystemService(ShortcutManager::class.java).removeAllDynamicShortcuts()
            M1.d_2.l(this)
            val listeners = M1.d_2.k(this).iterator()
            if (listeners.hasNext()) {
                throw l0_2.k(listeners)
            }
        }
    }

    @Composable
    fun createShortcut(
        iconResId: Int,
        shortcut: ShortCuts
    ): M1.b_2 {
        // The enum name is both the shortcut id and the intent extra, and the extra is what
        // handleShortcutIntent compares against.
        val id = shortcut.name
        val info = M1.b_2()
        info.a = this
        info.b = id
        // stringResource is why this must be composable; the same resolved label fills both label
        // slots.
        info.d = stringResource(shortcut.label)
        info.e = stringResource(shortcut.label)
        info.f = IconCompat.createWithResource(this, iconResId)
        // The intent targets this activity with ACTION_VIEW, the only action handleShortcutIntent
        // accepts.
        info.c = arrayOf(
            Intent(this, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
                .putExtra("ShortCuts", shortcut.name)
        )
        // A label resource that resolves to an empty string throws here during composition; the
        // intent array always holds one entry, so the second check passes.
        if (TextUtils.isEmpty(info.d)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val intents = info.c
        if (intents == null || intents.isEmpty()) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }
        return info
    }

    /**
     * Watches for the debug gesture before normal dispatch; only the event that completes it is
     * consumed, while every other event, including a null one, goes to super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        var consumed = false
        if (event != null) {
            val tracker = tripleTapDetector
            val trackerResult: Boolean?
            if (tracker != null) {
                val actionMasked = event.actionMasked
                val timeout = GestureTracker.TAP_TIMEOUT
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        // When one finger of three lifts, pointerCount still counts three, so each
                        // three-finger tap adds exactly one lift.
                        if (actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 3) {
                            tracker.threeFingerLifts++
                        }
                    } else if (!tracker.firstUpSeen) {
                        // Trace: the first tap's final up only sets firstUpSeen (lifts 1). The
                        // second tap's down falls inside the window, its pointer-up makes lifts 2,
                        // and its final up within the timeout toggles. With lifts at 1 or 3
                        // nothing happens.
                        tracker.firstUpSeen = true
                    } else if (tracker.threeFingerLifts == 2 && event.eventTime - tracker.lastDownTime < timeout) {
                        // two three-finger taps within the timeout toggle the debug mode
                        val activity = tracker.activity
                        activity.viewModel.controller.debugMode.set(!activity.viewModel.controller.debugMode.get())
                        // Zeroing the start time makes the next down open a fresh window, so a
                        // third tap can't toggle again.
                        tracker.lastDownTime = 0L
                        consumed = true
                    }
                } else if (tracker.lastDownTime == 0L || event.eventTime - tracker.lastDownTime > timeout) {
                    tracker.lastDownTime = event.downTime
                    tracker.firstUpSeen = false
                    tracker.threeFingerLifts = 0
                }
                trackerResult = consumed
            } else {
                trackerResult = null
            }
            consumed = trackerResult == true
        }
        if (consumed) {
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Resolved from Koin on first use and reused afterwards; onCreate hands it this activity, and
     * both new and resumed intents are passed to it.
     */
    val checkoutHandler: CheckoutHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getSession().get<CheckoutHandler>()
    }
    private val authSession: SessionConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getSession().get<SessionConfig>()
    }

    override fun getSession(): Koin {
        // Koin's global context, which throws if Koin hasn't been started.
        return GlobalContext.get()
    }

    fun handleShortcutIntent(intent: Intent?) {
        // Intents that lack ACTION_VIEW or the extra, or whose extra matches no entry, are
        // ignored; for example, extra "Shop" opens the shop at the URL provider's base URL.
        if (intent?.action != Intent.ACTION_VIEW) return

        val appShortCut = intent.getStringExtra("ShortCuts").orEmpty()
        val shortcut = ShortCuts.entries.firstOrNull { it.name == appShortCut } ?: return
        val navigator = viewModel.controller.navigator

        when (shortcut) {
            // The orders route is built from the current settings and from the user state at the
            // moment of the tap.
            ShortCuts.MyOrders -> navigator.navigateTo(
                ordersRoute(navigator.appSettings, navigator.authSession.userState().value, EntryPoint.MyOrders)
            )
            ShortCuts.MyRewardsCard -> navigator.navigateTo(OfferRoute(OffersTab.REWARDS, showMyCard = true))
            ShortCuts.OffersDeals -> navigator.navigateTo(OfferRoute(OffersTab.OFFERS, showMyCard = false))
            ShortCuts.Shop -> navigator.navigateTo(ShopRoute(url = navigator.urlProvider.baseUrl()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen (androidx's) sets the post-splash theme and watches the decor view's
        // hierarchy until the first content is drawn.
        installSplashScreen()
        // If the current theme resolves the attribute to a non-zero resource, that resource
        // becomes the theme before super.onCreate builds any views.
        val typedValue = TypedValue()
        if (theme.resolveAttribute(2130969596, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                setTheme(resourceId)
            }
        }
        super.onCreate(savedInstanceState)
        // A rooted device is reported and the app is closed
        val buildTags = android.os.Build.TAGS
        // The two checks run in turn: build tags containing "test-keys" fail at once; otherwise
        // the first listed path that exists fails and stops the loop.
        if (buildTags == null || !buildTags.contains("test-keys")) {
            val paths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
            var rooted = false
            for (path in paths) {
                if (File(path).exists()) {
                    LazyHolder.eventLogger.log(
                        LogEvent(LogLevel.ERROR, "Rooted Device Detection", mapOf("rootedDevice" to "$path was found"))
                    )
                    val logger = G4.i_2.d
                    val tag = G4.d_2.b
                    val severity = G4.j_2.Assert
                    if ((logger.b as G4.e_2).a <= severity) {
                        logger.Z0(severity, tag, "Device was rooted - failed path check", null)
                    }
                    rooted = true
                    break
                }
            }
            // Only a device that passed both checks gets content; the return below skips the
            // closing path.
            if (!rooted) {
                checkoutHandler.activity = this
                // The shortcuts, the waiting room's host and the root; then, outside the production flavour, the
                // triple tap that toggles the debug mode.
                val content: @Composable () -> Unit = {
                    refreshShortcuts()
                    hostComponent(this, viewModel)
                    RootContent(viewModel.rootComponent)
                    if (!BuildFlavor().isProd()) {
                        tripleTapDetector = GestureTracker(this)
                    }
                }
                // Reuses a ComposeView already at the top of the content frame; otherwise a new
                // one is added.
                val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    .getChildAt(0) as? ComposeView
                if (existingComposeView != null) {
                    existingComposeView.setParentCompositionContext(null)
                    existingComposeView.setContent(content)
                } else {
                    val composeView = ComposeView(this)
                    composeView.setParentCompositionContext(null)
                    composeView.setContent(content)
                    val decorView = window.decorView
                    // The decor view gets this activity as lifecycle, view-model-store and
                    // saved-state owner only where none is set, and this happens before
                    // setContentView attaches the ComposeView, which needs these owners once
                    // attached.
                    if (decorView.findViewTreeLifecycleOwner() == null) {
                        decorView.setViewTreeLifecycleOwner(this)
                    }
                    if (decorView.findViewTreeViewModelStoreOwner() == null) {
                        decorView.setViewTreeViewModelStoreOwner(this)
                    }
                    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                        decorView.setViewTreeSavedStateRegistryOwner(this)
                    }
                    setContentView(composeView, e.e_2.a)
                }
                // A cold launch from a shortcut is routed here; later launches arrive through
                // onNewIntent.
                handleShortcutIntent(intent)
                // The consent SDK starts for a signed-in member, on the navigator's scope.
                viewModel.scope.launch(block = OneTrustInitCoroutine(viewModel.rootComponent, this))
                return
            }
        } else {
            LazyHolder.eventLogger.log(
                LogEvent(LogLevel.ERROR, "Rooted Device Detection", mapOf("rootedDevice" to "Build Tags contains $buildTags"))
            )
            val logger = G4.i_2.d
            val tag = G4.d_2.b
            val severity = G4.j_2.Assert
            if ((logger.b as G4.e_2).a <= severity) {
                logger.Z0(severity, tag, "Device was rooted - failed tag check", null)
            }
        }
        // Reached after either failed check: the closing message is logged, then finishAffinity
        // finishes this activity and those below it in the task with the same affinity.
        val logger = G4.i_2.d
        val tag = G4.d_2.b
        val severity = G4.j_2.Assert
        if ((logger.b as G4.e_2).a <= severity) {
            logger.Z0(severity, tag, "Device was rooted - forcing app to close", null)
        }
        finishAffinity()
    }

    override fun onNewIntent(intent: Intent) {
        // The checkout handler sees the new intent first, and setIntent makes later intent reads,
        // such as the one in onResume, see it; in-app deep links and shortcuts are then routed.
        super.onNewIntent(intent)
        checkoutHandler.handleIntent(intent)
        setIntent(intent)
        // Only URIs whose host is airship_in_app are parsed.
        intent.data?.takeIf { it.host == "airship_in_app" }?.let { parseDeepLink(it) }
        handleShortcutIntent(intent)
    }
    private fun parseDeepLink(deeplinkUri: Uri) {
        // For example, a query of path=a and sub-path=b adds a header with "a" and "b" as an
        // external deep link; a missing or empty path adds nothing, and a missing sub-path passes
        // null.
        val path = deeplinkUri.getQueryParameter("path")
        val target = deeplinkUri.getQueryParameter("sub-path")
        if (!path.isNullOrEmpty()) {
            viewModel.controller.addHeader(path, target, DeepLinkSource.EXTERNAL_DEEPLINK)
        }
    }
    override fun onResume() {
        super.onResume()
        // Passes the current intent to the checkout handler on every resume as well as in
        // onNewIntent.
        checkoutHandler.handleIntent(intent)
        // When the system allows notifications but the stored flag is still false, both flags are
        // stored as true and the follow-up calls run; once the flag is true, later resumes skip
        // this block.
        if (K1.u_2(this).b.areNotificationsEnabled()) {
            val pushManager = UAirship.g().i
            if (!pushManager.k_2.b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false)) {
                val dataStore = pushManager.k_2
                dataStore.n("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", true)
                dataStore.n("com.urbanairship.push.REQUEST_PERMISSION_KEY", true)
                val permissionsManager = pushManager.v
                pushManager.d(x_2(permissionsManager, 21))
                pushManager.l()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Each start builds a callback that forwards the referring params and error to the
        // controller, then stores that callback and the current intent's data on the instance
        // before q() runs.
        val instance = Dk.b_2.j(this)
        val listener: (Any?, Any?) -> Unit = { referringParams, error ->
            viewModel.controller.handleBranchSession(referringParams, error)
        }
        Dk.a_2.g("InitSessionBuilder setting BranchUniversalReferralInitListener withCallback with $listener")
        instance.c = ih.c_2(listener, 13)
        val data = intent.data
        Dk.a_2.g("InitSessionBuilder setting withData with $data")
        instance.d = data

        instance.q()
    }
}
