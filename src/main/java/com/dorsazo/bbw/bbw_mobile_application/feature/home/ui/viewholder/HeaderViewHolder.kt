/*
 * Base class for home-screen header rows in a RecyclerView. Subclasses override the attachView,
 * viewVisible and dropView hooks and reach the hosting screen through headerActionListener.
 * setActionListener installs that listener, and the base dropView clears it. By default,
 * activityContext is the item view's application context.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem

abstract class HeaderViewHolder(
        itemView: View,
        activityContext: Context = itemView.context.applicationContext
) : RecyclerView.ViewHolder(itemView) {

    var activityContext: Context = activityContext
    @JvmField var headerActionListener: HeaderActionListener? = null

    open fun attachView() { /* default implementation does nothing */
    }

    /**
     * Overrides should call super, or the listener reference outlives the row.
     */
    open fun dropView() {
        this.headerActionListener = null
    }

    open fun viewVisible() { /* default implementation does nothing */
    }

    fun setActionListener(actionListener: HeaderActionListener?) {
        this.headerActionListener = actionListener
    }

    /**
     * Implemented by the screen hosting the header rows: it holds card, rewards and tracker state
     * and opens related screens.
     */
    interface HeaderActionListener {

        var myCardExpanded: Boolean
        var rewardsCount: Int
        var trackerDataErrorStatus: Boolean
        var rewardsErrorStatus: Boolean
        var trackerAnimated: Boolean
        var rewardsAnimatedStatus: Boolean

        fun onNativeLinkCTAClicked(type: LBAMenuItem.NavMenuItemType, extraData: String)
        fun updateOnboardingTooltipPosition()
        fun checkForOnboardingInfo(view: View)
        fun startRewardsInfoActivity(goalPoints: Int)
        fun startWhyMyBalanceNegativeInfoActivity(goalPoints: Int)
    }
}
