/*
 * Implements lifecycle callbacks whose behaviour is picked by the integer kind fixed at
 * construction, with owner and payload cast to whatever that kind expects. Kinds 0 and 1 release a
 * keyed resource on destroy, kinds 2 and 6 act on create, kinds 3, 4, 7 and every kind outside 0
 * to 7 act on start, and kind 5 acts on resume. Kinds 2, 3, 6, 7 and the fallback kind first
 * remove themselves from the CallbackRegistry given as owner, then launch coroutines in the
 * payload component's scope. A wrong owner or payload type fails only when that event arrives.
 */
package app.dispatch3

import app.adapters.Adapter
import app.viewmodel.Cleanable
import app.coroutines.CancellableJob
import app.coroutines.CoroutineLauncher
import app.flags.FeatureFlags
import app.analytics.CallbackRegistry
import app.analytics.LifecycleCallbacks
import app.root.CartRefreshJob
import app.root.ObserveConfigJob
import app.root.RootComponent
import app.root.SessionStartupJob
import app.navigation2.AppRootComponent
import app.navigation2.ResultAwaitJob
import app.navigation2.StoreObserverJob
import app.startup.WalletComponent
import app.guesthome.GuestHomeComponent
import app.guesthome.ObserveStateCoroutine
import app.dalnetro.InitialLoadCoroutine
import app.dalnetro.DalneTroComponent
import app.webview.BrowserComponent
import app.webview.GuestBasketTransfer
import app.webview.StateMapper
import app.support.TextLayoutUtils
import app.auth4.AuthSession
import app.auth.model.Unauthenticated
import app.demo.BuildConfig
import app.demo.SwitchingComponentContext
import app.tracking.AnalyticsService
import kotlin.jvm.internal.Ref

/**
 * Depending on kind, owner is an Adapter, FeatureFlags, CallbackRegistry, Ref.ObjectRef or
 * BrowserComponent, and payload is a String key, a component or a SwitchingComponentContext.
 */
class TaskDispatcher(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : LifecycleCallbacks {
    // The registry argument is not retained.
    constructor(registry: CallbackRegistry?, owner: Any?, payload: Any?, kind: Int) : this(kind, owner, payload)

    private fun reservedHookA() {}

    private fun reservedHookB() {}

    private fun reservedHookC() {}

    private fun reservedHookD() {}

    private fun reservedHookE() {}

    private fun reservedHookF() {}

    private fun reservedHookG() {}

    private fun reservedHookH() {}

    private fun reservedHookI() {}

    private fun reservedHookJ() {}

    private fun reservedHookK() {}

    private fun reservedHookL() {}

    private fun reservedHookM() {}

    private fun reservedHookN() {}

    private fun reservedHookO() {}

    private fun reservedHookP() {}

    private fun reservedHookQ() {}

    private fun reservedHookR() {}

    private fun reservedHookS() {}

    private fun reservedHookT() {}

    private fun reservedHookU() {}

    private fun reservedHookV() {}

    private fun reservedHookW() {}

    private fun reservedHookX() {}

    private fun reservedHookE2() {}

    private fun reservedHookG2() {}

    private fun reservedHookH2() {}

    private fun reservedHookI2() {}

    private fun reservedHookJ2() {}

    private fun reservedHookK2() {}

    private fun reservedHookL2() {}

    private fun reservedHookM2() {}

    private fun reservedHookN2() {}

    private fun reservedHookO2() {}

    private fun reservedHookP2() {}

    private fun reservedHookQ2() {}

    private fun reservedHookR2() {}

    private fun reservedHookS2() {}

    private fun reservedHookT2() {}

    private fun reservedHookU2() {}

    private fun reservedHookV2() {}

    private fun reservedHookW2() {}

    private fun reservedHookX2() {}

    private fun reservedHookY2() {}

    private fun reservedHookZ2() {}

    /**
     * No kind does anything on stop, and onPause below is the same.
     */
    override fun onStop() {
        val currentKind = kind
    }

    override fun onDestroy() {
        when (kind) {
            0 -> {
                // Kind 0 removes the cleanable stored under the key and cleans it up; an absent
                // key, or a repeated destroy after removal, finds null and does nothing, so
                // cleanUp runs at most once per stored entry.
                val key = payload as String
                val cleanable = (owner as Adapter).cleanables.remove(key) as Cleanable?
                if (cleanable != null) cleanable.cleanUp()
                return
            }
            1 -> {
                val key = payload as String
                (owner as FeatureFlags).release(key)
                return
            }
            else -> return
        }
    }

    override fun onStart() {
        when (kind) {
            0, 1, 2 -> return
            // Kind 3 unregisters first so the store observer and result awaiter are launched in
            // the app root's scope only on the first start that reaches it.
            3 -> {
                (owner as CallbackRegistry).removeCallback(this)
                val appRoot = payload as AppRootComponent
                CoroutineLauncher.launch(appRoot.coroutineScope, null, null, StoreObserverJob(appRoot, null), 3)
                val resultAwaitJob = ResultAwaitJob(appRoot, null)
                CoroutineLauncher.launch(appRoot.coroutineScope, null, null, resultAwaitJob, 3)
                return
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = owner as Ref.ObjectRef<Any?>
                // Kind 4 stays registered and runs on every start: the job kept in the shared ref
                // by the previous start is cancelled before the wallet starts again, so the ref
                // holds only the newest job; on the first start the ref is null and nothing is
                // cancelled.
                if (ref.element != null) (ref.element as CancellableJob?)!!.cancel(null)
                ref.element = (payload as WalletComponent).start()
                return
            }
            7 -> {
                (owner as CallbackRegistry).removeCallback(this)
                val guestHome = payload as GuestHomeComponent
                CoroutineLauncher.launch(guestHome.coroutineScope, null, null, ObserveStateCoroutine(guestHome, null), 3)
                return
            }
            5, 6 -> return
            else -> {
                (owner as CallbackRegistry).removeCallback(this)
                // Any kind not matched above, negatives and values from 8 upward included, is
                // handled here as a DalneTroComponent initial load, so a new kind value reaches
                // this branch on start unless it is listed earlier.
                val dalneTro = payload as DalneTroComponent
                CoroutineLauncher.launch(dalneTro.scope, null, null, InitialLoadCoroutine(dalneTro, null), 3)
                return
            }
        }
    }

    override fun onResume() {
        when (kind) {
            0, 1, 2, 3, 4 -> return
            // Kind 5 stays registered and runs on every resume; with session refresh off it only
            // applies UI_MAPPER to the state holder.
            5 -> {
                val browser = owner as BrowserComponent
                val refreshEnabled = browser.sessionRefreshEnabled
                val stateHolder = browser.stateHolder
                if (refreshEnabled) {
                    // An Unauthenticated session under slasEnabled records in the preferences that
                    // the shop tab was visited in guest mode, before and independent of the
                    // refresh check below.
                    if (browser.slasEnabled) {
                        val sessionFlow = (browser.userSession.getValue() as AuthSession).sessionFlow()
                        if (sessionFlow.getValue() is Unauthenticated) browser.slasStore.preferences.put("is_shop_tab_visited_in_guest_mode", true)
                    }
                    // The == true test treats a missing or null preference as false. Clearing
                    // active before launching means a later resume transfers the basket again only
                    // if the preference is still true or active is set again; the preference is
                    // not reset here.
                    if (browser.slasStore.preferences.get("slas_is_session_cookies_refresh_needed") == true || browser.active) {
                        browser.active = false
                        TextLayoutUtils.updateState(stateHolder, StateMapper.CART_MAPPER)
                        val transfer = GuestBasketTransfer(browser, payload as String, null)
                        CoroutineLauncher.launch(browser.scope, null, null, transfer, 3)
                    }
                } else TextLayoutUtils.updateState(stateHolder, StateMapper.UI_MAPPER)
                return
            }
            else -> return
        }
    }

    override fun onPause() {
        val currentKind = kind
    }

    override fun onCreate() {
        when (kind) {
            0, 1 -> return
            // Kind 2 unregisters, then launches session startup, config observation and cart
            // refresh in the root component's scope, in that order.
            2 -> {
                (owner as CallbackRegistry).removeCallback(this)
                val root = payload as RootComponent
                CoroutineLauncher.launch(root.coroutineScope, null, null, SessionStartupJob(root, null), 3)
                val observeConfigJob = ObserveConfigJob(root, null)
                val scope = root.coroutineScope
                CoroutineLauncher.launch(scope, null, null, observeConfigJob, 3)
                CoroutineLauncher.launch(scope, null, null, CartRefreshJob(root, null), 3)
                return
            }
            3, 4, 5 -> return
            // Kind 6 unregisters, then publishes a BuildConfig of fixed display strings into the
            // context's state after the analytics service lookup.
            6 -> {
                (owner as CallbackRegistry).removeCallback(this)
                val context = payload as SwitchingComponentContext
                val state = context.state
                // Resolves the lazily created analytics service.
                val analyticsService = context.lazyValue.getValue() as AnalyticsService
                state.setValue(BuildConfig("Build flavor/environment: PROD", "BOND: https://mobile-api.rewards.example", "MGT: https://api.store.example", "SFCC: https://www.store.example", "App version: 10.1.1"))
                return
            }
            else -> return
        }
    }
}
