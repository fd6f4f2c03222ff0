package app.rewards

import app.component2.ComponentContext
import app.component.base.ScreenTracker

/** Reward details screen; all component callbacks are forwarded to [component]. */
class RewardDetailsComponent(
    val rewardsScreen: () -> Any?,
    val rewardCount: Int,
    val rewardsList: List<*>,
    val component: ComponentContext
) : ScreenTracker(component, "reward details", "account"), ComponentContext by component
