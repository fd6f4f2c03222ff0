/*
 * Draws the body of the reward sheet from the cart state. While the collected ui state is a
 * CartLoadingState, it shows a LoadingIndicator in a full-size box. Otherwise it builds a
 * RewardSheetItems from the held arguments and hands it to AppLazyColumn. The three mutable states
 * are passed on by reference, so writes made by the sheet items reach the rewardCard that created
 * them.
 */
package app.basket.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.bag.CartComponent
import app.bag.CartLoadingState
import app.sheet.VisibilityState
import app.support.LoadingIndicator
import app.util.AppLazyColumn
import app.util.collectState

internal class RewardCardContent(
    private val selectedIndex: MutableIntState,
    private val isDropDownExpanded: MutableState<VisibilityState>,
    private val showPeTextField: MutableState<String>,
    private val viewModel: CartComponent,
    private val modifier: Modifier,
    private val label: String,
    private val rewards: ArrayList<ProductSummary>,
    private val selectedReward: List<BasketReward>?,
    private val onRemoveCallBack: (BasketReward, product: ProductSummary?) -> Unit,
    private val onApplyClick: (BasketReward, productId: ProductSummary?) -> Unit
) {
    @Composable
    fun Content() {
        // A loader replaces the reward list while the cart is loading
        val isLoading = remember { mutableStateOf(true) }
        // Reassigned on every recomposition before it is read, so the initial true never decides
        // the branch.
        isLoading.value = viewModel.uiState.collectState().value is CartLoadingState
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { }
            ) {
                LoadingIndicator()
            }
        } else {
            // The three state holders are not keys, so their values can change without rebuilding
            // items. A new instance of any keyed argument, such as a fresh lambda for
            // onApplyClick, builds a new RewardSheetItems.
            val items = remember(
                rewards,
                viewModel,
                modifier,
                label,
                onRemoveCallBack,
                selectedReward,
                onApplyClick
            ) {
                RewardSheetItems(
                    selectedIndex,
                    isDropDownExpanded,
                    showPeTextField,
                    viewModel,
                    modifier,
                    label,
                    rewards,
                    selectedReward,
                    onRemoveCallBack,
                    onApplyClick
                )
            }
            AppLazyColumn(content = items)
        }
    }
}
