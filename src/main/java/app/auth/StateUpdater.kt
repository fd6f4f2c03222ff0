/*
 * Turns one stored boolean into a single state update chosen by an integer case, so it can be
 * passed wherever a function from state to result is expected. The caller must pass a state of the
 * type its case casts to, or the cast throws ClassCastException. Most cases return a copy with one
 * flag set, and some invert the flag. A few return an action or null instead of a new state.
 */
package app.auth

import app.checkout3.OnboardingState
import app.account2.RewardsState
import actions.BoundAction
import cart.CartState
import app.checkout2.AddGiftCardState
import checkout.CheckoutState
import app.checkout2.FormState
import app.checkout2.PickupContactInformationState
import app.checkout2.SiteConfigVisibility
import deals.DealsBannerState
import deals.DealsError
import deals.DealsLoaded
import deals.DealsLoading
import deals.DealsState
import deals.TodayDealsState
import dialog.DialogState
import app.giftcard.PinEntryState
import navigation.PopAction
import app.navigation3.StackWithOverlaysNavState
import product.ProductState
import shop.ShopState
import signin.SignInState
import stack.ListState
import storelocator2.StoreLocatorState
import app.compose.ActionThunk

// Applies a boolean to one of several states; caseIndex selects which update runs
class StateUpdater(private val value: Boolean, private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Any index outside 0 to 28, including a negative one, falls through to the SignInState
     * branch.
     */
    override fun invoke(state: Any?): Any? = when (caseIndex) {
        0 -> (state as PasswordState).copy(isPasswordMasked = value)
        // Inverted: value true gives isSubmitEnabled false.
        1 -> (state as FormState).copy(isSubmitEnabled = !value)
        2 -> (state as FormState).copy(isLoading = value)
        3 -> (state as FormState).copy(isSaving = value)
        4 -> (state as AddGiftCardState).copy(isLoading = value)
        5 -> (state as AddGiftCardState).copy(isApplyEnabled = value)
        6 -> {
            // The cast only checks the type; the result is a new SiteConfigVisibility built from
            // value.
            state as SiteConfigVisibility
            SiteConfigVisibility(value)
        }
        7 -> {
            state as SiteConfigVisibility
            SiteConfigVisibility(value)
        }
        8 -> (state as PickupContactInformationState).copy(isSaving = value)
        // Inverted like case 1: value true turns checkout off.
        9 -> (state as CartState).copy(isCheckoutEnabled = !value)
        10 -> (state as CheckoutState).copy(isPlacingOrder = value)
        11 -> {
            val dialogState = state as DialogState
            // Yields an action only when value is true and a dialog is set; otherwise the result
            // is null.
            if (value && dialogState.dialog != null) ActionThunk(23) else null
        }
        12 -> {
            val listState = state as ListState
            // Needs at least two items, so a single item, an empty list or value false gives null.
            if (value && listState.items.size > 1) BoundAction(listState, 20) else null
        }
        13 -> (state as RewardsState).copy(isLoading = value)
        14 -> (state as RewardsState).copy(isRefreshing = value)
        15 -> (state as OnboardingState).copy(isLoading = value)
        16 -> (state as OnboardingState).copy(isCompleted = value)
        17 -> {
            // The incoming Boolean is checked and then dropped; the result is value itself.
            state as Boolean
            value
        }
        18 -> (state as StoreLocatorState).copy(isListView = value)
        19 -> {
            val navState = state as StackWithOverlaysNavState
            var action: PopAction? = null
            if (value) {
                // Overlays are closed before the stack is popped
                if (navState.overlays.isNotEmpty()) {
                    action = PopAction(navState, 0)
                } else if (navState.stack.size > 1) {
                    // Only a stack of more than one entry is popped, so with no overlays the last
                    // entry stays.
                    action = PopAction(navState, 1)
                }
            }
            action
        }
        // Only DealsLoaded takes the flag by copy; loading and error states come back unchanged,
        // and TodayDealsState is rebuilt with its deals kept.
        20 -> when (val dealsState = state as DealsState) {
            is DealsLoaded -> dealsState.copy(isRefreshing = value)
            is DealsLoading, is DealsError -> dealsState
            is TodayDealsState -> TodayDealsState(dealsState.todayDeals, value)
        }
        21 -> {
            state as DealsBannerState
            DealsBannerState(value)
        }
        22 -> (state as PinEntryState).copy(isPinVisible = value)
        23 -> (state as PinEntryState).copy(isLoading = value)
        24 -> (state as ShopState).copy(isRefreshing = value)
        25 -> (state as ProductState).copy(isInWishlist = value)
        26 -> (state as ProductState).copy(isLoading = value)
        27 -> (state as ProductState).copy(isExpanded = value)
        // Inverted like case 1: value true disables add to bag.
        28 -> (state as ProductState).copy(isAddToBagEnabled = !value)
        else -> (state as SignInState).copy(isLoading = value)
    }
}
