/*
 * Builds the rewards section of the basket: rewardCard shows a title, a bordered card holding the
 * RewardSummary, and a bottom sheet holding RewardCardContent. The summary and the sheet get the
 * same selectedIndex and isDropDownExpanded holders, so an index or visibility written by either
 * one is seen by the other. removeRewardButton wraps RemoveRewardLabel in a gray pill-shaped
 * surface.
 */
package app.basket.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.bag.CartComponent
import app.colors.ColorToken
import app.i18n.appStrings
import app.rewards.RemoveRewardLabel
import app.sheet.VisibilityState
import app.support.AppText
import app.support.BottomSheetComponent
import app.support.appColors
import app.support.appDimens
import app.support.appTypography
import app.theme.LocalDimens
import app.theme.asColor
import app.theme.toComposeColor
import app.util.collectState

val borderWidth = 1.dp

@Composable
fun rewardCard(
    modifier: Modifier,
    list: List<BasketReward>?,
    rewards: ArrayList<ProductSummary>,
    viewModel: CartComponent,
    label: String,
    onApplyClick: (BasketReward, product: ProductSummary?) -> Unit,
    onRemoveCallBack: (BasketReward, product: ProductSummary?) -> Unit
) {
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Overwritten from selectedRewardIndex on each recomposition, so an index written by a child
    // lasts only until rewardCard recomposes again.
    selectedIndex.intValue = viewModel.selectedRewardIndex.collectState().value
    // The sheet starts hidden, and onDismiss below returns it to HIDDEN.
    val isDropDownExpanded = remember { mutableStateOf(VisibilityState.HIDDEN) }
    AppText(
        appStrings().rewardsTitle,
        modifier.padding(start = appDimens().large),
        appTypography().heading
    )
    Box(modifier = modifier.padding(appDimens().large)) {
        // The 8dp clip matches the border corners, so content is not drawn outside the outline.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(borderWidth, appColors().border.asColor(), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
            shape = RoundedCornerShape(appDimens().large),
            colors = CardDefaults.cardColors(containerColor = ColorToken.White.color.toComposeColor())
        ) {
            RewardSummary(
                modifier,
                rewards,
                selectedIndex,
                isDropDownExpanded,
                viewModel,
                label,
                onRemoveCallBack
            )
        }
    }
    // Remembered here rather than in the sheet content, so its text survives the sheet being
    // hidden and shown again.
    val showPeTextField = remember { mutableStateOf("") }
    // Remembered so the same lambda instance is passed on every recomposition.
    val onDismiss: () -> Unit = remember { { isDropDownExpanded.value = VisibilityState.HIDDEN } }
    BottomSheetComponent(
        isDropDownExpanded.value,
        {
            // A new RewardCardContent is made each time this lambda runs; list is passed as its
            // selectedReward.
            RewardCardContent(
                selectedIndex,
                isDropDownExpanded,
                showPeTextField,
                viewModel,
                modifier,
                label,
                rewards,
                list,
                onRemoveCallBack,
                onApplyClick
            ).Content()
        },
        onDismiss,
        true
    )
}

@Composable
fun removeRewardButton(
    modifier: Modifier = Modifier,
    onRemoveReward: () -> Unit
) {
    Surface(
        modifier = modifier
            .wrapContentSize()
            .padding(bottom = LocalDimens.current.small),
        shape = RoundedCornerShape(percent = 100),
        color = ColorToken.Gray50.color.toComposeColor()
    ) {
        RemoveRewardLabel(onRemoveReward)
    }
}
