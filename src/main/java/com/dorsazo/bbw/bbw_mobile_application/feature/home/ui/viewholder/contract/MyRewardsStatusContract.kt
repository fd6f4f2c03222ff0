/*
 * Lists the display states of a rewards status view: loading, loaded, API failure, tracker text or
 * error, reward count and point progress.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract

interface MyRewardsStatusContract {

    fun rewardsLoaded()

    fun onRewardsApiFail()

    fun setLoader()

    fun setTrackerError()

    fun setTrackerText(rewardsText: String)

    fun setRewardsCount(usersRewardsCount: Int)

    fun showLoadingStateForRewards()

    fun hideTrackerText()

    fun setTrackerData(currentPoints: Int, goalPoints: Int, status :Boolean, expiryDate: Long, memberSince : Long)
}
