/*
 * Declares callbacks for rewards loading and failure, a rewards count with a negative-points flag,
 * a loyalty id, and tracker points toward the next reward.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.contract

interface MyCardAnimationHelperContract {
  fun showLoadingStateForRewards()
  fun onRewardsApiFail()
  fun rewardsLoaded(shouldHide: Boolean)
  fun setRewardsCount(rewardsCount: Int, isNegativePoints: Boolean)
  fun setLoyaltyId(loyaltyId: String)
  fun setTrackerData(currentPoints: Int, nextReward: Int)
}
