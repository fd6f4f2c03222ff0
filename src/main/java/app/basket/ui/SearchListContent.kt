/*
 * Fills a g_2 argument with the promo-code screen in a fixed order of calls. The order is three
 * header sections, the code input item, the applied promos, the available-promos header, then
 * either the available promos or an empty placeholder, and last the bottom section. State values
 * are read each time invoke runs, so every call reflects the current lists.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.g_2
import androidx.compose.ui.focus.FocusManager
import app.bag.AppliedPromoListData
import app.bag.AvailablePromosListData
import app.compose.ItemsProvider
import app.functions.MutableState
import app.functions.State
import app.gesture.ComposableLambda

class SearchListContent(
    val codeState: MutableState<*>,
    val errorState: MutableState<*>,
    val appliedCodeState: MutableState<*>,
    val loadingState: MutableState<*>,
    val appliedPromosState: MutableState<*>,
    val availablePromosState: MutableState<*>,
    val buttonState: State<*>,
    val focusManager: FocusManager,
    val onClearCode: () -> Unit,
    val onSubmitCode: (Any?) -> Any?,
    val onRemovePromo: (Any?) -> Any?,
    val onApplyPromo: (Any?) -> Any?,
) : (Any?) -> Any? {

    override operator fun invoke(argument: Any?): Any? {
        val listScope = argument as g_2
        g_2.r(listScope, null, null, PromoListSections.stickyHeader, 3)
        g_2.r(listScope, null, null, PromoListSections.promoFilterSectionHeader, 3)
        g_2.r(listScope, null, null, PromoListSections.moreOffersSectionHeader, 3)

        // The input item receives the code, error, applied-code and loading states along with the
        // submit and clear callbacks and the focus manager.
        val inputItem = PromoCodeInputItem(
            onSubmitCode,
            onClearCode,
            focusManager,
            codeState,
            buttonState,
            errorState,
            appliedCodeState,
            loadingState,
        )
        g_2.r(listScope, null, null, ComposableLambda(inputItem, true, -137069021), 3)

        // The applied list is read once, and both the item count and the item provider come from
        // it; an empty list passes a count of zero.
        val appliedPromos = (appliedPromosState.value as AppliedPromoListData).appliedPromoList
        listScope.s(
            appliedPromos.size,
            null,
            ItemsProvider(appliedPromos, 3),
            ComposableLambda(
                PromoListItem(appliedPromos, onRemovePromo, appliedPromosState, 0),
                true,
                802480018
            )
        )

        g_2.r(listScope, null, null, PromoListSections.availablePromosHeader, 3)

        val availableState: State<*> = availablePromosState
        // An empty available list swaps the item run for the availablePromosEmpty section.
        // Available items also receive appliedPromosState, and use kind 1 instead of kind 0.
        if ((availableState.value as AvailablePromosListData).availablePromos.isNotEmpty()) {
            val promoList = (availableState.value as AvailablePromosListData).availablePromos
            listScope.s(
                promoList.size,
                null,
                ItemsProvider(promoList, 4),
                ComposableLambda(
                    PromoListItem(promoList, onApplyPromo, appliedPromosState, 1),
                    true,
                    802480018
                )
            )
        } else {
            g_2.r(listScope, null, null, PromoListSections.availablePromosEmpty, 3)
        }

        g_2.r(listScope, null, null, PromoListSections.bottomCtaCluster, 3)
        return Unit
    }
}
