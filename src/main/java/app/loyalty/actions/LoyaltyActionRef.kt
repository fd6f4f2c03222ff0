/*
 * Turns one zero-argument function reference into many callbacks: the stored kind picks which type
 * the bound receiver is cast to and what runs when invoke is called. Most kinds forward to a
 * single method of a screen component. Some send an analytics event before navigating or opening
 * sign-in, and two launch coroutines on the component's scope. Kind 5 dispatches focus events by
 * walking up the layout tree from the active focus target. Kinds 4 and 6 return a value of their
 * own, and every other kind returns Unit.
 */
package app.loyalty.actions

import app.rendavo.StorytellingLandingComponent
import app.root.AddGiftCardAsPaymentMethod
import app.root.GuestLoyaltyOverlay
import app.root.WebViewRoot
import app.clearalldata.ModalActionLambdas
import app.startup.ReloadRewardsTask
import app.startup.ReloadStateUpdate
import app.startup.WalletComponent
import app.guesthome.ReloadState
import app.giftcard.AccountLoadComponent
import app.giftcard.GiftCardDetailsComponent
import app.listing2.ScreenStateAction
import app.listing2.ProductListComponent
import app.listing2.ProductListLoader
import app.listing2.ProductDetailComponent
import app.listing2.ComponentContract
import app.modal.GiftCardComponent
import app.host.ScreenHost
import app.signin.SignInSource
import app.support.update
import app.web.WebPageConfig
import android.view.View
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.C_2
import androidx.compose.ui.focus.f_2
import androidx.compose.ui.focus.h
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.s_2
import kotlinx.coroutines.launch

/**
 * The receiver is fixed at construction and cast by kind on every call, so a kind paired with a
 * receiver of another type throws ClassCastException.
 */
class LoyaltyActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as StorytellingLandingComponent).onBackClick()
            1 -> (receiver as StorytellingLandingComponent).onCloseClick()
            // Same event name and parameters as kind 9; only the sign-in source passed to
            // openSignIn differs.
            2 -> {
                val component = receiver as StorytellingLandingComponent
                component.trackEvent(
                    "Sign In or Join Rewards Selected",
                    buildMap {
                        put("CTA_Button", "Sign In Or Join Rewards")
                        put("Destination_Link", "benefits showcase")
                    }
                )
                component.openSignIn(SignInSource.STORY_TELLING)
            }
            3 -> (receiver as GiftCardComponent).onDismiss()
            // Returns the call's result directly instead of Unit.
            4 -> return C_2.D0((receiver as androidx.compose.foundation.Z_2).f)
            5 -> {
                val manager = receiver as h
                val focusOwner = manager.a
                val activeFocusTarget = focusOwner.h
                val focusTargetNodes = manager.c
                val focusEventNodes = manager.d
                if (activeFocusTarget == null) {
                    // Without an active target every pending focus event node becomes inactive;
                    // the loop walks the occupied slots of the set's metadata words.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // lastIndex is the metadata length minus two; a metadata array shorter than
                    // two words skips the walk entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // The whole word is skipped only when every one of its eight bytes has
                            // the high bit set and the low bit clear, since no such byte can pass
                            // the below-128 check further down.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example with lastIndex 2: at index 0 the difference is -2, its
                                // inverse is 1, the shift gives 0 and count is 8; at index 2 the
                                // difference is 0, its inverse is -1, the shift gives 1 and count
                                // is 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // A byte below 128 maps to element index*8+offset, and that
                                    // node is sent Inactive; shifting by 8 then moves the next
                                    // byte into the low position.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as f_2).onFocusEvent(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last word yields a count below 8, so a shortened word
                                // ends the walk.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeFocusTarget.isAttached) {
                    if (focusTargetNodes.c(activeFocusTarget)) {
                        activeFocusTarget.B0()
                    }
                    // The state is read once and reused for every event sent during the upward
                    // walk.
                    val focusState = activeFocusTarget.A0()
                    if (!activeFocusTarget.node.isAttached) {
                        b1.a_2.c("visitAncestors called on an unattached node")
                    }
                    var node: s_2? = activeFocusTarget.node
                    var layoutNode: LayoutNode? = c1.g_2.u(activeFocusTarget)
                    // Counts focus targets passed on the way up; nodes above the first one get ActiveParent.
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregate child kind set shares no bit with 0x1400
                        // is passed over without visiting its modifier nodes.
                        if ((layoutNode.`getNodes$ui_release`().f.`getAggregateChildKindSet$ui_release`() and 0x1400) != 0) {
                            while (node != null) {
                                if ((node.`getKindSet$ui_release`() and 0x1400) != 0) {
                                    if ((node.`getKindSet$ui_release`() and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is f_2 && focusEventNodes.c(node)) {
                                        // Example: while the count is 0 or 1, a matching node gets
                                        // the active target's own state; once a second node with
                                        // the 0x400 bit has been passed, nodes higher up get
                                        // ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusState.ActiveParent)
                                        }
                                        // Called right after the event is sent, so each node is
                                        // handled at most once during the walk.
                                        focusEventNodes.l(node)
                                    }
                                }
                                node = node.`getParent$ui_release`()
                            }
                        }
                        layoutNode = layoutNode.`getParent$ui_release`()
                        // The walk continues from the e node of the parent layout node's chain, or
                        // stops when there is no parent.
                        node = layoutNode?.`getNodes$ui_release`()?.e
                    }
                    // Whatever was not reached above becomes inactive.
                    val elements = focusEventNodes.b
                    // Same slot walk as in the no-target branch, run only after the upward walk
                    // has finished.
                    val metadata = focusEventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as f_2).onFocusEvent(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // focusOwner.e runs when there is no active target or focusOwner.c reports
                // Inactive, and only after all events above have been sent.
                if (focusOwner.h == null || focusOwner.c.A0() == FocusState.Inactive) {
                    focusOwner.e()
                }
                // Both sets and the manager's e flag are reset last, once every event of this pass
                // has been sent.
                focusTargetNodes.b()
                focusEventNodes.b()
                manager.e = false
            }
            6 -> {
                val view = receiver as View
                // The view is marked important for content capture before its session is read; a
                // view without a session makes this kind return null instead of Unit.
                view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
                val contentCaptureSession = view.contentCaptureSession
                return if (contentCaptureSession == null) null else f1.a_2(contentCaptureSession, view)
            }
            7 -> (receiver as WalletComponent).refresh()
            8 -> {
                val component = receiver as WalletComponent
                component.trackEvent(
                    "Learn More Selected",
                    buildMap {
                        put("CTA_Button", "Learn More")
                        put("Destination_Link", "guest loyalty program overlay")
                    }
                )
                component.navigate(GuestLoyaltyOverlay)
            }
            9 -> {
                val component = receiver as WalletComponent
                component.trackEvent(
                    "Sign In or Join Rewards Selected",
                    buildMap {
                        put("CTA_Button", "Sign In Or Join Rewards")
                        put("Destination_Link", "benefits showcase")
                    }
                )
                component.openSignIn(SignInSource.WALLET)
            }
            10 -> {
                val component = receiver as WalletComponent
                // The reload state is set to RELOADING_ON_REWARDS before the task is launched, so
                // it already holds that value when ReloadRewardsTask starts.
                component.reloadState.update(ReloadStateUpdate(null, ReloadState.RELOADING_ON_REWARDS))
                component.scope.launch(block = ReloadRewardsTask(component, null))
            }
            11 -> {
                val component = receiver as WalletComponent
                // The rewards card state is updated for every user, but the event is sent only
                // when the current member state says isMember.
                component.rewardsCardState.update(ModalActionLambdas(7))
                if (component.memberState.value.isMember) {
                    component.trackEvent(
                        "Rewards Card Selected",
                        buildMap {
                            put("CTA_Button", "Show My Rewards Card")
                        }
                    )
                }
            }
            12 -> {
                val component = receiver as WalletComponent
                component.trackEvent(
                    "Load GC Selected",
                    buildMap {
                        put("CTA_Button", "Load a Gift Card")
                        put("Destination_Link", "load gc")
                    }
                )
                // Passes the component's onAddToWallet as a bound reference to the destination.
                component.navigate(AddGiftCardAsPaymentMethod(component::onAddToWallet))
            }
            13 -> {
                val component = receiver as WalletComponent
                // The page address is the fixed path appended to baseUrl; unlike the other
                // branches, the event's Destination_Link carries this full address rather than a
                // fixed label.
                val url = "${component.baseUrl}/on/demandware.static/-/Sites-ExampleShop-Library/default/html/loyalty/gc-learn-more.html"
                val pageConfig = WebPageConfig(ModalActionLambdas(8))
                component.trackEvent("Learn More Selected", mapOf("CTA_Button" to "Learn More", "Destination_Link" to url))
                component.navigate(WebViewRoot(url, pageConfig, "learn more"))
            }
            14 -> (receiver as AccountLoadComponent).onBack()
            // Kinds 15 and 17 report a screen view with an empty string.
            15 -> (receiver as AccountLoadComponent).trackScreenView("")
            16 -> (receiver as GiftCardDetailsComponent).onBack()
            17 -> (receiver as GiftCardDetailsComponent).trackScreenView("")
            18 -> (receiver as GiftCardDetailsComponent).onBack()
            19 -> (receiver as ComponentContract).onClose()
            20 -> (receiver as ProductListComponent).onBack()
            21 -> (receiver as ProductListComponent).onRetry()
            // Kinds 23 to 25 repeat the calls of kinds 20 to 22 on the same receiver type.
            22 -> (receiver as ProductListComponent).onLinkSelected("web")
            23 -> (receiver as ProductListComponent).onBack()
            24 -> (receiver as ProductListComponent).onRetry()
            25 -> (receiver as ProductListComponent).onLinkSelected("web")
            26 -> {
                val component = receiver as ProductListComponent
                val firstStateAction = ScreenStateAction(component, 0)
                val resultHandler = androidx.compose.foundation.text.contextmenu.modifier.i_2(component, 6)
                val secondStateAction = ScreenStateAction(component, 1)
                // Any earlier load is cancelled before the new job replaces it, so loadJob refers
                // only to the latest load; a null job cancels nothing.
                component.loadJob?.cancel()
                component.loadJob = component.scope.launch(
                    block = ProductListLoader(firstStateAction, component, 0, resultHandler, secondStateAction, null)
                )
            }
            27 -> {
                val component = receiver as ProductDetailComponent
                // Example: with 20 of 40 loaded, loadMore(true) runs; at 40 of 40 nothing happens.
                if (component.loadedCount < component.totalCount) {
                    component.loadMore(true)
                }
            }
            28 -> (receiver as ScreenHost).close()
            else -> (receiver as ScreenHost).close()
        }
        return Unit
    }
}
