/*
 * Runs one of many small callbacks from a single class: the `id` given at construction picks a
 * branch of `invoke`, and `first` and `second` carry that branch's inputs. Both inputs are cast
 * without checks, so a mismatched type or a null where a value is needed throws at call time
 * rather than at construction. Branches 3 to 9 build Koin parameter lists from a base URL, a
 * header source and the session's interceptor and authenticator. Other branches flip Compose
 * state, send analytics events, launch coroutines or request Android permissions. A few branches
 * return a value, and the rest return `Unit`.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import app.account2.AccountLandingComponent
import app.account2.AccountLoadingContinuation
import app.account2.InitialLoadSucceeded
import app.account2.PointsHistoryComponent
import app.account2.PrivacyPortalComponent
import analytics.ChannelHelper
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import assets.ImageAssetProvider
import app.featureflags.AddToBasketJob
import app.featureflags.SiteComponent
import app.component.base.ContextHolder
import catalog.CategoryTab
import common.updateState
import app.util.AnalyticsTracker
import core.authenticator
import core.interceptor
import app.offers.OfferDetailsComponent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.buildSerialDescriptor
import menu.MenuItem2
import app.components.Ingredients
import app.di2.ClientHeaderProvider
import app.di2.HeaderSupplier
import app.di2.MultiTask
import app.ui3.NotificationPermissionHelper
import offers.PrivacyPortalComponent2
import wallet.model.RewardDetails
import offers.RewardDetailsAlias
import app.checkout3.OnboardingComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import scheduling.BatchScheduler
import app.auth4.AuthenticatedSession
import settings.OnboardingSettingsComponent
import app.checkout3.OnboardingState
import signin.SignInRootComponent2
import signin.SignInState
import support.ContextMenuHolder
import app.webview.BrowserComponent

// Shared body of many small callbacks; [id] selects which one runs.
class ActionLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {
    /**
     * Any `id` that has no branch of its own, including negative ids or ids above 28, falls
     * through to the last `else` branch.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (id) {
            // Flips the shared boolean first and then copies it to the tab, so the tab and the
            // state always end with the same value.
            0 -> {
                val self = first as CategoryTab
                val s = second as MutableState<Boolean>
                s.value = !s.value
                self.isSelected = s.value
            }
            1 -> {
                val cb = first as (String) -> Unit
                val ingredient = second as Ingredients
                // Puts the ingredient's `sds` value at the end of a fixed static-catalog path and
                // passes the full URL to the callback.
                val sdsUrl = "https://www.shop.example/on/demandware.static/-/Sites-master-catalog/default/v1/sds/${ingredient.sds}"
                cb(sdsUrl)
            }
            2 -> {
                val self = first as RewardDetailsAlias
                val deal = self.details.deal
                // When there is no deal nothing happens, and `second` is never cast.
                if (deal != null) {
                    val state = second as OfferDetailsComponent
                    // The analytics event is sent before the click handler runs, so it is recorded
                    // even if navigation fails.
                    AnalyticsTracker.track(
                        state,
                        "Deal CTA Selected",
                        mapOf("CTA_Button" to "Shop Now", "Destination_Link" to "web view (shop)")
                    )
                    state.onDealClick(deal)
                }
            }
            // Koin passes these parameters by position, so the order of base URL, header source,
            // interceptor and authenticator must match what the receiving definition expects.
            3 -> {
                val ctx = first as ClientHeaderProvider
                val session = second as AuthenticatedSession
                val id = session.interceptor()
                val rid = session.authenticator()
                return parametersOf("https://api.store.example", ctx, id, rid)
            }
            4 -> {
                val ctx = first as HeaderSupplier
                val session = second as AuthenticatedSession
                val id = session.interceptor()
                val rid = session.authenticator()
                return parametersOf("https://api.retail.example/api/external/apollorouter/", ctx, id, rid)
            }
            // Gets the session from the Koin scope instead of taking it as an argument, and looks
            // it up once for each of the two values.
            5 -> {
                val ctx = first as MultiTask
                val scope = second as Scope
                val id = scope.get<AuthenticatedSession>().interceptor()
                val rid = scope.get<AuthenticatedSession>().authenticator()
                return parametersOf("https://api.retail.example", ctx, id, rid)
            }
            6 -> {
                val ctx = first as HeaderSupplier
                val session = second as AuthenticatedSession
                val id = session.interceptor()
                val rid = session.authenticator()
                return parametersOf("https://api.retail.example/api/external/apollorouter/", ctx, id, rid)
            }
            // Builds the same four-part list as the other network branches, but with a development
            // host.
            7 -> {
                val ctx = first as com.adobe.marketing.mobile.t_2
                val session = second as AuthenticatedSession
                val id = session.interceptor()
                val rid = session.authenticator()
                return parametersOf("https://api-dev.retail.example/api/external/apollorouter/", ctx, id, rid)
            }
            8 -> {
                val ctx = first as ClientHeaderProvider
                val session = second as AuthenticatedSession
                val id = session.interceptor()
                val rid = session.authenticator()
                return parametersOf("https://mobile-api.rewards.example", ctx, id, rid)
            }
            9 -> {
                val ctx = first as HeaderSupplier
                val session = second as AuthenticatedSession
                val id = session.interceptor()
                val rid = session.authenticator()
                return parametersOf("https://www.shop.example", ctx, id, rid)
            }
            10 -> {
                val self = first as PointsHistoryComponent
                val loaded = second as InitialLoadSucceeded
                // Swaps in the loaded value as the whole new state and ignores the previous one.
                updateState(self.state) { loaded }
            }
            11 -> {
                val cb = first as (String) -> Unit
                val self = second as PrivacyPortalComponent2
                cb(self.id.toString())
            }
            12 -> {
                val self = first as RewardDetails
                val details = self.reward
                // When there is no reward the callback is never cast or called.
                if (details != null) {
                    val id = details.id
                    val cb = second as (String) -> Unit
                    cb(id)
                }
            }
            13 -> {
                val handle = ContextHolder(first as Context)
                (second as BrowserComponent).open(handle)
            }
            // Returns whatever the callback returns for the current int value, so the caller gets
            // that result and not `Unit`.
            14 -> {
                val month = second as MutableIntState
                val activity = first as (Int) -> Any?
                return activity(month.intValue)
            }
            // Only checks whether the list is empty and never reads its items, so an empty list
            // gives "" no matter what the URL holds.
            15 -> {
                val self = first as ArrayList<*>
                var path = ""
                if (self.isNotEmpty()) {
                    val url = second as jl.A_2
                    // path part: after "scheme://host", up to the query or fragment
                    val start = url.g.indexOf('/', url.j.a.length + 3)
                    // If no '/' is found after the offset, or if no '?' or '#' follows it, the
                    // path stays "" or runs to the end of the text.
                    if (start != -1) {
                        val text = url.g
                        val end = text.indexOfAny(charArrayOf('?', '#'), start)
                        path = if (end == -1) text.substring(start) else text.substring(start, end)
                    }
                }
                return path
            }
            16 -> {
                val item = first as MenuItem2
                val navigator = second as AccountLandingComponent
                navigator.onMenuItemClick(item)
            }
            // Updates the holder with the current consent before the loading coroutine starts, so
            // the coroutine sees that state.
            17 -> {
                val handle = ContextMenuHolder(first as Context, 11)
                val session = second as PrivacyPortalComponent
                handle.update(session.consent)
                session.scope.launch(block = AccountLoadingContinuation(session, null))
            }
            18 -> {
                val st: MutableState<String> = second as MutableState<String>
                // An empty state value is replaced by a fixed fallback SKU, so an add-to-basket
                // job is always launched.
                val itemSKU: String = st.value.ifEmpty { "026413481" }
                val target: SiteComponent = first as SiteComponent
                target.scope.launch(block = AddToBasketJob(target, itemSKU, null))
            }
            19 -> {
                val component = first as ImageAssetProvider
                val filters = component.currentValue()
                // The value can be null, and it is passed on unchanged.
                val onFilterApplied = second as (Boolean?) -> Unit
                onFilterApplied(filters)
            }
            // Clears the scheduled flag before calling the callback, so the callback can schedule
            // again. A null callback is skipped.
            20 -> {
                (first as BatchScheduler).isScheduled = false
                (second as (() -> Unit)?)?.invoke()
            }
            // Unlike branch 20, `second` must not be null here, or the cast throws.
            21 -> {
                (first as BatchScheduler).isScheduled = false
                (second as () -> Unit)()
            }
            22 -> {
                (first as BatchScheduler).dispatch(second as ArrayList<*>)
            }
            // "Channel of Enrollment" is added to the event only when the view state has an
            // enrollment channel. Both location permissions are then requested in one launch.
            23 -> {
                val self = first as OnboardingComponent
                val s = buildMap {
                    put("CTA selection", "Continue")
                    put("CTA_Button", "Continue")
                    put("Destination_Link", "home")
                    self.viewState.enrollmentChannel?.let { put("Channel of Enrollment", ChannelHelper.label(it)) }
                }
                AnalyticsTracker.track(self, "Location Services Continue", s)
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                (second as ActivityResultLauncher<Array<String>>).launch(permissions)
            }
            24 -> {
                val self = first as OnboardingComponent
                val props = buildMap {
                    put("CTA_Button", "Continue")
                    put("Destination_Link", "geolocations screen")
                    put("CTA selection", "Continue")
                    self.viewState.enrollmentChannel?.let { put("Channel of Enrollment", ChannelHelper.label(it)) }
                }
                AnalyticsTracker.track(self, "Push Notifications Screen", props)
                val helper = second as NotificationPermissionHelper
                // POST_NOTIFICATIONS exists only from API 33, so older devices send the analytics
                // event but never show the permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    helper.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            25 -> {
                return buildSerialDescriptor(
                    first as String,
                    po.c_2.c,
                    builder = no.g_2(second as no.h, 0)
                )
            }
            // Gets the new flag by negating the state passed in, not `component.state`, and then
            // writes a copy with that flag.
            26 -> {
                val enabled = !(second as MutableState<OnboardingState>).value.isEnabled
                val component = first as OnboardingSettingsComponent
                updateState(component.state) { it.copy(isEnabled = enabled) }
            }
            27 -> {
                val enabled = !(second as MutableState<SignInState>).value.isEnabled
                val component = first as SignInRootComponent2
                updateState(component.state) { it.copy(isEnabled = enabled) }
            }
            // Runs the supplier before the assignment, so the reference keeps its old value if the
            // supplier throws.
            28 -> {
                val value = (second as () -> Any?)()
                (first as Ref.ObjectRef<Any?>).element = value
            }
            else -> {
                val coordinates = (second as () -> androidx.compose.ui.layout.I_2)()
                val packed = If.A5_2.g((first as q0.e_2).m0(coordinates))
                return x1.j_2(packed)
            }
        }
        // Every branch without its own `return` ends here and returns `Unit`.
        return Unit
    }
}
