/*
 * Renders a rewards summary row in a RecyclerView from three LiveData streams on
 * MoreFragmentViewModel: row visibility, rewards count and loyalty points. getInstance inflates
 * the row. attachView subscribes the renderers to the host's lifecycle and registers the holder
 * with a CommonWebHooksPresenter. dropView unregisters it, so attachView has to run first. The
 * presenter calls back through loadWebView, which opens the web view activity.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutRewardsSummaryBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel
import java.text.NumberFormat

class RewardsSummaryViewHolder private constructor(
    itemView: View,
    private val context: Context,
    private val viewModel: MoreFragmentViewModel
) : RecyclerView.ViewHolder(itemView), CommonTermsAndConditionsContract {

    private val binding: LayoutRewardsSummaryBinding = LayoutRewardsSummaryBinding.bind(itemView)

    /**
     * Built per holder from the application's disk cache and tied to this holder only by takeView
     * in attachView.
     */
    private val presenter: CommonWebHooksPresenter =
        BBWApplication.getApplication().lbDataKit.diskCache.let { diskCache ->
            CommonWebHooksPresenter(diskCache)
        }

    /**
     * A null pair leaves the views as last drawn. A negative first value shows only the "you have"
     * text. Otherwise second is the point count, formatted with the default-locale NumberFormat
     * (1500 becomes "1,500" in a US locale) and also used as the plural quantity for point_earned.
     */
    private fun renderLoyaltyData(loyaltyData: Pair<Int, Int>?) {
        if (loyaltyData == null) {
            return
        }
        if (loyaltyData.first < 0) {
            binding.rewardsUntilAmount.visibility = View.GONE
            binding.rewardsUntilText.visibility = View.GONE
            binding.youHaveText.visibility = View.VISIBLE
            return
        }
        binding.youHaveText.visibility = View.GONE
        binding.rewardsUntilAmount.visibility = View.VISIBLE
        binding.rewardsUntilText.visibility = View.VISIBLE
        binding.rewardsUntilAmount.text = context.getString(
            R.string.rewardsAmt,
            NumberFormat.getInstance()
                .format(loyaltyData.second)
        )
        binding.rewardsUntilText.text = context.getString(
            R.string.rewards_until,
            context.resources.getQuantityString(R.plurals.point_earned, loyaltyData.second)
        )
    }

    private fun renderRewardsCount(rewardsCounts: Pair<Int?, Boolean?>?) {
        // A null pair or null count shows 0 here, and the plural below also counts it
        // as 0.
        binding.rewardsCount.text = String.format("%s ", (rewardsCounts?.first ?: 0).toString())
        // The plural set follows second: true picks reward_text, and false or null picks
        // rewards_earned.
        binding.rewardsText.text = context.resources.getQuantityString(
            if (rewardsCounts != null
                && rewardsCounts.second == true
            ) R.plurals.reward_text else R.plurals.rewards_earned,
            rewardsCounts?.first ?: 0
        )
    }

    /**
     * Null counts as hidden. Hiding also sets the height to 0 so the row leaves no gap in the
     * list. Showing sets the bbw_size_50dp dimension as a fixed height.
     */
    private fun applyVisibility(isVisible: Boolean?) {
        val layoutParams = itemView.layoutParams as? RecyclerView.LayoutParams
        if (isVisible == true) {
            layoutParams?.height = context.resources.getDimensionPixelOffset(R.dimen.bbw_size_50dp)
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            layoutParams?.height = 0
        }
        itemView.layoutParams = layoutParams
    }

    /**
     * The context must be a LifecycleOwner such as the hosting activity, or the cast throws
     * ClassCastException. The observers then live as long as that owner, not this holder.
     */
    fun attachView() {
        (context as LifecycleOwner).let { lifecycleOwner ->

            viewModel.setVisibility.observe(lifecycleOwner) {
                applyVisibility(it)
            }
            viewModel.setRewardsCount.observe(lifecycleOwner) {
                renderRewardsCount(it)
            }
            viewModel.setLoyaltyData.observe(lifecycleOwner) {
                renderLoyaltyData(it)
            }
            presenter.takeView(this)
        }
    }

    fun dropView() {
        presenter.dropView()
    }

    /**
     * Only url reaches the bundle, as a relative path; defaultUrl plays no part, and the toolbar
     * title is always the terms-and-conditions string.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        val bundle = Bundle()
        bundle.putString("EXTRA_URL_RELATIVE", url)
        bundle.putString(
            "EXTRA_TOOLBAR_TITLE",
            context.getString(R.string.terms_and_conditions)
        )
        RouterUtil.startActivity(
            context,
            "ACTIVITY_WEB_VIEW",
            bundle,
            2
        )
    }

    companion object {
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context,
            listener: MoreFragmentViewModel
        ): RewardsSummaryViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val itemView =
                inflater.inflate(R.layout.layout_rewards_summary, parent, false)
            return RewardsSummaryViewHolder(itemView, context, listener)
        }
    }
}
