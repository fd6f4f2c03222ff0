/*
 * Packs many unrelated single-argument callbacks into one Function1 class, where each instance
 * stores one captured value and a kind number. invoke casts the captured value and the argument to
 * the types that kind expects, then runs that kind's body. Some kinds act on the captured object
 * and return Unit, while others return a new value such as a copied state object or a string. If
 * the kind, captured value and argument don't match, the casts throw ClassCastException. Any kind
 * number not matched by an earlier branch, including negatives, falls into the final branch.
 */
package androidx.compose.foundation.text.contextmenu.modifier

import Dm.B_2
import Dm.C_2
import Qn.F_2
import app.util.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.grid.DispatchingLambda
import androidx.compose.foundation.text.input.internal.E_2
import androidx.compose.foundation.text.input.internal.K_2
import androidx.compose.foundation.text.input.internal.M_2
import androidx.compose.material.L0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.I_2
import bazaar.BazaarRating
import app.coroutines3.PointHistoryCachedData
import app.component.base.BaseUrlProvider
import app.component.base.LocalizedString
import app.config3.ImageData
import app.config3.LabelConfig
import app.navigation.ComponentDelegate
import deals.DealViewModel
import app.torrebex.DismissType
import app.torrebex.TorreBexState
import app.rewards.history.PointsHistoryPage
import l1.L_2
import linking.LinkTypeHandler
import app.permission.LocationPermissionDisplayedAction
import app.search.MemberSearchDataItem
import app.content.model.ContentModuleLink
import navigation.GridItemMeasure
import okhttp3.OkHttpClient
import app.points.PointsHistoryRecord
import app.account2.InitialLoadSucceeded
import pointshistory.LocalizedTextLambda
import app.account2.ReloadableUiState
import app.listing2.ProductDetailComponent
import app.listing2.ProductListComponent
import app.listing2.ProductReviewsState
import app.demo.RatingDistribution2
import app.demo.ReviewStatistics2
import app.rewards.RewardDetailsComponent
import app.root.WebViewRoot
import app.checkout2.CheckoutPageComponent
import app.checkout2.ScreenComponentDelegate
import unnamed.LinkTextType
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/**
 * Merged single-argument lambdas: [kind] selects the body and [captured] holds the captured value.
 */
class ContextMenuDispatchLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Both the captured value and p1 are untyped, so every branch starts with unchecked casts;
     * side-effect branches return Unit and the rest return their computed result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 reverses the usual roles: the argument is the function and the captured state
            // is what it is applied to, and its result is discarded.
            0 -> {
                val state = captured as m0.a_2
                @Suppress("UNCHECKED_CAST")
                val handler = p1 as Function1<Any?, Any?>
                handler.invoke(state)
                return Unit
            }
            1 -> {
                val impl = p1 as q1.g_2
                (captured as E_2).a(impl)
                return Unit
            }
            2 -> {
                p1 as I_2
                (captured as K_2).e
                throw NullPointerException()
            }
            // Kind 3 returns true if any media type from the captured provider is the constant c
            // or a MIME type that the dragged clip description declares; an empty list gives
            // false.
            3 -> {
                val clipDescription = (p1 as androidx.compose.ui.draganddrop.c_2).a.clipDescription
                val mediaTypes = (captured as M_2).invoke() as Iterable<e0.a_2>
                return mediaTypes.any { it == e0.a_2.c || clipDescription.hasMimeType(it.a) }
            }
            4 -> {
                // The float argument is ignored, so the result depends only on the captured object
                // and a fixed color.
                p1 as Float
                val color = L0_2.a
                return (captured as x1.c_2).V(color)
            }
            5 -> {
                // Kind 5 rewrites only l_2 or k results whose b is still null, keeping their a and
                // c and putting the captured value in b; every other event is returned unchanged.
                var pointerInputEvent = p1 as l1.e_2
                val result = pointerInputEvent.a as l1.b_2
                val tagSource = captured as L_2
                if (result is l1.l_2 && result.b == null) {
                    return l1.e_2.a(pointerInputEvent, l1.l_2(result.a, tagSource, result.c), 0, 0, 14)
                }
                if (result is l1.k && result.b == null) {
                    pointerInputEvent = l1.e_2.a(pointerInputEvent, l1.k(result.a, tagSource, result.c), 0, 0, 14)
                }
                return pointerInputEvent
            }
            6 -> {
                val a = p1 as List<*>
                // The list and component go to a DispatchingLambda of kind 12, which the ui state
                // uses as its update function.
                val self = captured as ProductListComponent
                (self.uiState as MutableValue<Any>).update(DispatchingLambda(12, self, a))
                return Unit
            }
            7 -> {
                val snapshotState = p1 as ProductReviewsState
                val self = captured as BazaarRating
                // Only reviewStatistics is replaced in the snapshot, built from the captured
                // average, the review count and the five per-star counts in order from one to
                // five.
                val rating = self.averageRating
                val reviewStatDist = RatingDistribution2(
                    self.oneStarCount,
                    self.twoStarCount,
                    self.threeStarCount,
                    self.fourStarCount,
                    self.fiveStarCount,
                )
                val reviewCt = self.reviewCount
                return snapshotState.copy(
                    reviewStatistics = ReviewStatistics2(rating, reviewCt, reviewStatDist),
                )
            }
            8 -> {
                val scope = p1 as R0.e_2
                ((captured as c0.d_2).d() as Color).let { color ->
                    R0.e_2.W(scope, color.j(), 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            9 -> {
                val clientConfig = p1 as Vk.a_2
                // Kind 9 writes the captured client into the config's b field, replacing any
                // earlier value.
                clientConfig.b = captured as OkHttpClient
                return Unit
            }
            10 -> {
                val s = p1 as String
                val self = captured as ProductDetailComponent
                self.linkOpener.open(s)
                return Unit
            }
            11 -> {
                val s = p1 as String
                val nav = captured as ComponentDelegate
                // Entry names are compared ignoring case, so an argument that differs from a name
                // only in letter case still matches; a string matching no entry does nothing.
                val typeId = LinkTextType.entries
                    .firstOrNull { it.name.equals(s, true) }
                if (typeId != null) {
                    (nav.linkTypeHandler as LinkTypeHandler).invoke(typeId.destination)
                }
                return Unit
            }
            12 -> {
                val dragEvent = p1 as androidx.compose.ui.draganddrop.c_2
                f0.b_2.a(captured as e0.c_2, dragEvent)
                return Unit
            }
            13 -> {
                p1 as ReloadableUiState
                val page = captured as PointsHistoryPage
                // The argument state is ignored and a fresh ReloadableUiState is built from the
                // captured page, with the cursor taken from the record that im.n_2.P picks from
                // the list, or 0 when it gives null.
                val h = im.n_2.P(page.records as List<*>) as PointsHistoryRecord?
                val effectiveCursor = h?.recordId ?: 0
                val records = page.records as List<PointsHistoryRecord>
                val pageHandle = page.pageHandle
                val more = InitialLoadSucceeded(effectiveCursor, records, pageHandle, false, false)
                return ReloadableUiState(more, false)
            }
            14 -> {
                val a = p1 as ReloadableUiState
                val s = captured as InitialLoadSucceeded
                val gx = s.pointsHistoryRecordsList
                val pageHandle = s.pageHandle
                val effectiveCursor = s.lastRecordId
                // The captured load state is rebuilt with the same records, handle and cursor, but
                // with the fourth flag set to true; the rest of the argument state is kept through
                // copy.
                val more = InitialLoadSucceeded(effectiveCursor, gx, pageHandle, true, false)
                return a.copy(loadState = more)
            }
            15 -> {
                val a = p1 as ReloadableUiState
                val cache = captured as PointHistoryCachedData?
                val effectiveCursor = cache?.let { (im.n_2.P(it.records as List<*>) as PointsHistoryRecord?)?.recordId } ?: 0
                val gx = (if (cache != null) cache.records else emptyList<PointsHistoryRecord>()) as List<PointsHistoryRecord>
                val pageHandle = cache?.pageHandle
                val more = InitialLoadSucceeded(effectiveCursor, gx, pageHandle, false, false)
                return a.copy(loadState = more)
            }
            16 -> {
                val s = p1 as String
                val carrier = captured as DealViewModel
                // The analytics event is sent before navigation, with fixed parameters describing
                // the shop button.
                AnalyticsTracker.trackEvent(
                    carrier,
                    "Deal CTA Selected",
                    com.squareup.picasso.r_2.s("CTA_Button", "Shop Now", "Destination_Link", "web view (shop)"),
                )
                carrier.navigate(
                    ContentModuleLink(
                        "",
                        s.ifEmpty { (carrier.configProvider.value as BaseUrlProvider).shopUrl() },
                        GridItemMeasure.SHOP_TAB,
                    ),
                )
                return Unit
            }
            17 -> {
                val slug = p1 as String
                val a = captured as RewardDetailsComponent
                // Kind 17 navigates with the slug exactly as given, with no fallback for an empty
                // string.
                a.navigate(ContentModuleLink("", slug, GridItemMeasure.SHOP_TAB))
                return Unit
            }
            18 -> {
                // The identity check prints a placeholder instead of recursing when a collection
                // contains itself; a null element prints as "null".
                return if (p1 === captured) "(this Collection)" else p1.toString()
            }
            19 -> {
                val entry = p1 as Map.Entry<*, *>
                val self = captured as im.f_2
                val sb = StringBuilder()
                val key = entry.key
                // Key and value are checked separately, so an entry with key "k" whose value is
                // the map itself prints as "k=(this Map)".
                sb.append(if (key === self) "(this Map)" else key.toString())
                sb.append('=')
                val value = entry.value
                sb.append(if (value === self) "(this Map)" else value.toString())
                return sb.toString()
            }
            20 -> {
                val cause = p1 as Throwable?
                if (cause != null) {
                    val channel = captured as io.ktor.utils.io.k
                    if (!channel.e()) {
                        channel.a(cause)
                    }
                }
                return Unit
            }
            21 -> {
                val state = p1 as TorreBexState
                // Kinds 21 and 22 each copy the state and replace just one field with the captured
                // value.
                return state.copy(backGroundImageDetails = captured as ImageData)
            }
            22 -> {
                val state = p1 as TorreBexState
                return state.copy(dismissType = captured as DismissType)
            }
            23 -> {
                val state = p1 as TorreBexState
                val a = captured as MemberSearchDataItem
                // Loading is cleared and the dismiss type is forced to EmailSubmitted, together
                // with the member's loyalty and enrollment data.
                return state.copy(
                    isLoading = false,
                    loyaltyStatus = a.loyaltyStatus,
                    userEnrollmentState = a.userEnrollmentState,
                    dismissType = DismissType.EmailSubmitted,
                )
            }
            24 -> {
                val projection = p1 as B_2
                val variance = projection.a
                // A null variance renders as the star projection; otherwise the type text gets an
                // "in " or "out " prefix, or none for INVARIANT, so OUT with type text "String"
                // gives "out String".
                return if (variance == null) {
                    "*"
                } else {
                    val paramType = projection.b as? kotlin.jvm.internal.E_2
                    // The type text uses a(true) when b is that class and b.toString() otherwise.
                    val s = paramType?.a(true) ?: projection.b.toString()
                    when (variance) {
                        C_2.INVARIANT -> s
                        C_2.IN -> "in $s"
                        C_2.OUT -> "out $s"
                        else -> throw Bl.a_2(20)
                    }
                }
            }
            25 -> {
                p1 as P0.b_2
                // The focus argument is ignored; only the captured focus manager is passed to the
                // static a call.
                androidx.compose.ui.focus.FocusManager.a(captured as androidx.compose.ui.focus.FocusManager)
                return Unit
            }
            26 -> {
                p1 as String
                val captured2 = captured as CheckoutPageComponent
                // The string argument is ignored, and the route opens the accessibility link from
                // the label config with localized text from LocalizedTextLambda kind 21.
                val retryUrl = ((captured2.labelConfig as LabelConfig).accessibilityLink)
                val stringValue = LocalizedTextLambda(21)
                val webContent = LocalizedString(stringValue)
                captured2.openRoute(WebViewRoot(retryUrl, webContent, "policy", "web"))
                return Unit
            }
            27 -> {
                val pxPassed = p1 as Boolean
                val client = captured as E1.e_2
                // On failure a message is printed and the client receives a KILL_APP signal; the
                // main-thread post below runs whether or not the check passed.
                if (!pxPassed) {
                    println("[PerimeterX] Failed to load the Doctor App's assets. Please follow the instructions in the integration guide: https://docs.perimeterx.com/pxconsole/docs/android-how-to-verify-the-integration-in-your-app-with-the-sdk-v3)")
                    client.b(mi.a_2(li.e_2.KILL_APP))
                }
                // Posting through a Handler on the main Looper runs li.c_2 later on the UI thread
                // rather than inside this call.
                val uiHandler = Handler(Looper.getMainLooper())
                uiHandler.post(li.c_2(client, 1))
                return Unit
            }
            28 -> {
                val isOptedIn = p1 as Map<*, *>
                // The user counts as opted in if any map value is true, so {a=false, b=true} is
                // opted in and an empty map is denied.
                val optedIn = isOptedIn.values.contains(true)
                val screenDelegate = captured as ScreenComponentDelegate
                val selection = if (optedIn) "Allowed" else "Denied"
                val status = if (optedIn) "Opted-In" else "Opted-Out"
                val eventParams = buildMap {
                    put("Selection", selection)
                    // Selection and CTA_Button carry the same "Allowed" or "Denied" text, while
                    // Status carries the opted-in or opted-out label.
                    put("CTA_Button", selection)
                    put("Location", "Account")
                    put("Status", status)
                    put("Destination_Link", "home")
                }
                AnalyticsTracker.trackEvent(screenDelegate, "Locations Allow Selection", eventParams)
                // The location-permission action is launched in the delegate's coroutine scope
                // only after the event is tracked.
                F_2.I(screenDelegate.coroutineScope, null, null, LocationPermissionDisplayedAction(screenDelegate, null), 3)
                return Unit
            }
            else -> {
                // The annotations always end up empty; the descriptor lookup only has to succeed.
                val descriptor = (captured as no.a_2).c as ro.d_2
                val builder = p1 as po.a_2
                val empty = emptyList<Annotation>()
                val resolved = if ((descriptor.c as ro.c_2?) != null) empty else null
                // builder.b is written only after every cast has passed, so a failing cast leaves
                // the builder unchanged.
                builder.b = resolved ?: empty
                return Unit
            }
        }
    }
}
