/*
 * Drives an expandable card panel bound to LayoutModuleMyCardBinding and serves as the view for a
 * rewards presenter and a web-hooks presenter. Callers open or close the panel with
 * flipArrowExpanded or flipArrowCollapsed, which animate the bottom holder's height behind a
 * barcode veil. Presenter callbacks fill in the loyalty barcode, the reward count, the tracker
 * text and the loading or error states. The shared buttonEnabled flag is set back to true when
 * each expand or collapse path finishes, and getButtonEnable reports it. After destroy the context
 * is null, so resource lookups fall back to null or 0.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MyCardAnimationHelperContract
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MyCardAnimationHelperPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.WCAGHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding
import com.alvenia.libs.foundationkit.barcode.Code128
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils
import java.text.NumberFormat

class MyCardAnimationHelper(aContext: Context, viewItem: View) : MyCardAnimationHelperContract, CommonTermsAndConditionsContract {

    /**
     * Nullable so destroy can release it; each resource lookup below uses safe calls and falls
     * back to 0 or null once it is cleared.
     */
    private var context: Context? = aContext
    private var buttonEnabled = true
    /**
     * Null when viewItem is not a data-binding layout root; nearly every method checks for null
     * before touching views.
     */
    private val binding = DataBindingUtil.bind<LayoutModuleMyCardBinding>(viewItem)
    /**
     * Captured at construction so setTrackerData can restore the original gravity after switching
     * to CENTER for negative points.
     */
    private val defaultInfoGravity = binding?.rewardsInfoContent?.gravity ?: Gravity.NO_GRAVITY
    private var rewardsPresenter: MyCardAnimationHelperPresenter? = null
    private var barcode: Code128? = null
    /**
     * Extra pixels added to the expanded height when the barcode description wraps past two lines;
     * stays 0 until the first layout pass runs.
     */
    private var extraHeight = 0
    private var isExpanding = false
    private val webHooksPresenter: CommonWebHooksPresenter

    /**
     * lineCount is only meaningful after layout, so the check runs in a one-shot global layout
     * listener that unregisters itself on the first callback.
     */
    init {
        val textView = viewItem.findViewById<TextView>(R.id.barcodeDescription)
        if (textView != null) {
            val viewTreeObserver = textView.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (textView.lineCount > 2 && context != null) {
                        // For example, three wrapped lines make the expanded height 386dp plus
                        // 30dp in pixels.
                        extraHeight = context?.resources?.getDimensionPixelOffset(R.dimen.bbw_size_30dp) ?: 0
                    }
                }
            })
        }

        val application = BBWApplication.getApplication()
        // The presenter gets its wallet, session and member managers from the application
        // singleton, then attaches this helper as its view.
        rewardsPresenter = MyCardAnimationHelperPresenter(application.walletManager, application.sessionManager, application.memberManager)
        rewardsPresenter!!.takeView(this)
        webHooksPresenter = CommonWebHooksPresenter(application.lbDataKit.diskCache)
        webHooksPresenter.takeView(this)
        val resources = context?.resources
        if (resources != null) {
            // Enlarges the tappable area of the loading-state container by 50dp within its parent,
            // so the retry tap set in onRewardsApiFail is easier to hit.
            val extraTouchAreaSize = resources.getDimensionPixelOffset(R.dimen.bbw_size_50dp)
            LBFAndroidUtils.expandTouchArea(
                binding?.rewardsLoadingStateContainer?.root?.parent as? View,
                binding?.rewardsLoadingStateContainer?.root, extraTouchAreaSize)
        }
    }

    /**
     * Full open height: the 386dp base plus extraHeight, or just extraHeight if the context has
     * been cleared.
     */
    private fun computeExpandedHeight(): Int {
        return (context?.resources?.getDimensionPixelOffset(R.dimen.bbw_size_386dp) ?: 0) + extraHeight
    }

    /**
     * Without animation the height drops to 0 at once. With animation the veil first fades to
     * opaque over 250ms, and only then does the height shrink to 0 over another 250ms. The veil is
     * left visible after collapsing.
     */
    private fun collapseBottomHolder(animate: Boolean) {
        isExpanding = false
        if (!animate) {
            val lp = binding?.bottomHolder?.layoutParams
            lp?.height = 0

            binding?.bottomHolder?.setLayoutParams(lp)
            buttonEnabled = true
            return
        }

        val mPendingCollapse = ValueAnimator.ofInt(computeExpandedHeight(), 0)
        mPendingCollapse.setDuration(250)
        mPendingCollapse.addUpdateListener(AnimatorUpdateListener { animation -> updateBottomHolderHeight(this@MyCardAnimationHelper, animation) })
        binding?.barcodeVeil?.visibility = View.VISIBLE
        binding?.barcodeVeil?.animate()?.alpha(1f)?.setDuration(250)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mPendingCollapse.start()
            }
        })
    }

    /**
     * ValueAnimator.ofInt delivers its exact end value on the last frame, so the == 0 test fires
     * once the collapse completes and re-enables the button.
     */
    private fun updateBottomHolderHeight(self: MyCardAnimationHelper, animation: ValueAnimator) {
        val binding = self.binding ?: return
        val animatedValue = animation.animatedValue as Int
        val lp = binding.bottomHolder.layoutParams
        lp.height = animatedValue
        binding.bottomHolder.setLayoutParams(lp)
        if (animatedValue == 0) {
            self.buttonEnabled = true
        }
    }

    /**
     * Switches the UI back to the spinner before asking the presenter to repeat the rewards
     * request.
     */
    private fun retryRewardsApiCall(self: MyCardAnimationHelper, view: View) {
        self.showLoadingStateForRewards()
        self.rewardsPresenter?.makeRewardsApiCall()
    }

    /**
     * The animated path shows the veil and grows the height from 0 to full over 250ms;
     * updateExpandAnimation then fades the veil out. The non-animated path waits 250ms on the root
     * view's queue and then jumps straight to full height.
     */
    private fun expandBottomHolder(animate: Boolean) {
        isExpanding = true
        if (!animate) {
            binding?.root?.postDelayed({ completeExpandWithoutAnimation(this@MyCardAnimationHelper) }, 250)
            return
        }

        binding?.barcodeVeil?.visibility = View.VISIBLE
        // The target is computed once, so the final-frame comparison in updateExpandAnimation
        // matches the animator's end value.
        val newHeight = computeExpandedHeight()
        val valueAnimator = ValueAnimator.ofInt(0, newHeight)
        valueAnimator.duration = 250
        valueAnimator.addUpdateListener(AnimatorUpdateListener { animation -> updateExpandAnimation(this@MyCardAnimationHelper, newHeight, animation) })
        valueAnimator.start()
    }

    /**
     * Hides the veil, re-enables the button and sets the full height in a single step; this relies
     * on binding being present.
     */
    private fun completeExpandWithoutAnimation(self: MyCardAnimationHelper) {
        val binding = self.binding!!
        binding.barcodeVeil.visibility = View.GONE
        self.buttonEnabled = true
        val layoutParams = binding.bottomHolder.layoutParams
        layoutParams.height = computeExpandedHeight()
        binding.bottomHolder.setLayoutParams(layoutParams)
    }

    private fun updateExpandAnimation(self: MyCardAnimationHelper, newHeight: Int, animation: ValueAnimator) {
        val binding = self.binding ?: return
        val animatedValue = animation.animatedValue as Int
        val lp = binding.bottomHolder.layoutParams
        lp.height = animatedValue
        binding.bottomHolder.setLayoutParams(lp)
        // On the last frame, fade the veil out over 250ms, then set it to GONE and re-enable the
        // button.
        if (animatedValue == newHeight) {
            binding.barcodeVeil.animate().alpha(0f).setDuration(250).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.barcodeVeil.visibility = View.GONE
                    self.buttonEnabled = true
                }
            })
        }
    }

    /**
     * False while an expand or collapse is still running, or when there is no binding.
     */
    fun getButtonEnable(): Boolean {
        return buttonEnabled && binding != null
    }

    fun setButtonEnabled(buttonEnabled: Boolean) {
        this.buttonEnabled = buttonEnabled
    }

    /**
     * Detaches and drops the rewards presenter and releases the context and the cached barcode.
     */
    fun destroy() {
        rewardsPresenter?.dropView()
        rewardsPresenter = null
        context = null
        barcode = null
    }

    fun flipArrowCollapsed(animate: Boolean) {
        binding?.myCardText?.setText(R.string.show_my_rewards_card)
        binding?.myCardCollapseExpand?.setRotation(0f)
        collapseBottomHolder(animate)
    }

    fun flipArrowExpanded(animate: Boolean) {
        binding?.myCardText?.setText(R.string.hide_my_rewards_card)
        binding?.myCardCollapseExpand?.setRotation(180f)
        expandBottomHolder(animate)
    }

    /**
     * Opens the web view screen with the relative URL and a localized title; the title is null if
     * the context has been cleared.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        val args = Bundle()
        args.putString("EXTRA_URL_RELATIVE", url)
        args.putString("EXTRA_TOOLBAR_TITLE", context?.getString(R.string.terms_and_conditions))
        args.putBoolean("EXTRA_TEXT_NO_CAPS", false)

        RouterUtil.startActivity(context, "ACTIVITY_WEB_VIEW", args, 2)
    }

    /**
     * INVISIBLE keeps the content's space in the layout. The spinner is stopped and hidden, the
     * error message is shown, and tapping the container retries the call.
     */
    override fun onRewardsApiFail() {
        val binding = this.binding
        if (binding != null) {
            binding.rewardsInfoContent.visibility = View.INVISIBLE
            binding.rewardsLoadingStateContainer.rewardsLoadingState.visibility = View.VISIBLE
            binding.rewardsLoadingStateContainer.heartLoaderView.visibility = View.GONE
            binding.rewardsLoadingStateContainer.heartLoaderView.stopLoadAnimation()
            binding.rewardsLoadingStateContainer.rewardsLoadingErrorMessage.visibility = View.VISIBLE
            binding.rewardsLoadingStateContainer.root.setOnClickListener { view -> retryRewardsApiCall(this@MyCardAnimationHelper, view) }
        }
    }

    /**
     * The content is either shown or removed according to shouldHide, and the loading container is
     * hidden while still keeping its space.
     */
    override fun rewardsLoaded(shouldHide: Boolean) {
        binding?.rewardsInfoContent?.visibility = if (shouldHide) View.GONE else View.VISIBLE
        binding?.rewardsLoadingStateContainer?.root?.visibility = View.INVISIBLE
    }

    override fun setLoyaltyId(loyaltyId: String) {
        val binding = this.binding ?: return

        binding.barcodeText.visibility = View.VISIBLE
        binding.barcodeText.text = loyaltyId
        binding.barcode.visibility = View.VISIBLE
        // The Code128 bitmap is rebuilt only when the id differs from the cached data, ignoring
        // case. Passing the same id again reuses the existing bitmap.
        if (barcode?.data == null || !barcode?.data.equals(loyaltyId, true)) {
            barcode = Code128(context, loyaltyId)
            barcode?.setNoText(true)
        }
        binding.barcode.setImageBitmap(barcode?.bitmap)
        // The accessibility description for the card is built from the loyalty id; it is null once
        // the context has been released.
        binding.bottomHolder.setContentDescription(context?.let { WCAGHelper.getMyCardViewContentDescription(it, loyaltyId) })

    }

    override fun setRewardsCount(rewardsCount: Int, isNegativePoints: Boolean) {
        val binding = this.binding
        if (binding != null) {
            // Counts of two or more digits, for example 12, switch the badge to wrap_content with
            // explicit padding; a count such as 9 keeps the layout's original size.
            if (rewardsCount > 9) {
                val layoutParams = binding.myEarnedCount.layoutParams
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
                binding.myEarnedCount.layoutParams = layoutParams
                val paddingEnd = context?.resources?.getDimension(R.dimen.bbw_size_10dp)?.toInt() ?: 0
                val paddingVertical = context?.resources?.getDimension(R.dimen.bbw_size_4dp)?.toInt() ?: 0
                val paddingStart = context?.resources?.getDimension(R.dimen.bbw_size_9dp)?.toInt() ?: 0
                binding.myEarnedCount.setPadding(paddingStart, paddingVertical, paddingEnd, paddingVertical)
            }

            binding.myEarnedCount.text = rewardsCount.toString()
            // The visible label picks between two plural sets by isNegativePoints, while the
            // content description always uses rewards_earned.
            binding.myEarnedText.text = context?.resources?.getQuantityString(if (isNegativePoints) R.plurals.reward_text else R.plurals.rewards_earned, rewardsCount)
            binding.myEarnedText.contentDescription = "${rewardsCount.toString()} ${context?.resources?.getQuantityString(R.plurals.rewards_earned, rewardsCount)}"
        }
    }

    override fun setTrackerData(currentPoints: Int, nextReward: Int) {
        val binding = this.binding ?: return
        // Negative points show the "you have" text centered; otherwise the next-reward line is
        // shown and the gravity saved at construction is restored.
        if (currentPoints < 0) {
            binding.nextRewardText.visibility = View.GONE
            binding.youHaveText.visibility = View.VISIBLE
            binding.rewardsInfoContent.gravity = Gravity.CENTER
        } else {
            binding.youHaveText.visibility = View.GONE
            binding.nextRewardText.visibility = View.VISIBLE
            binding.rewardsInfoContent.gravity = defaultInfoGravity
            // Uses the default locale's grouping, so 1500 becomes "1,500" in a US locale; the
            // plural form is chosen by the raw nextReward.
            val formattedNumber = NumberFormat.getInstance().format(nextReward.toLong())
            binding.nextRewardText.text = context?.getString(R.string.until_next_reward, formattedNumber, context?.resources?.getQuantityString(R.plurals.point_earned, nextReward))
            binding.nextRewardText.contentDescription = context?.getString(R.string.until_next_reward, formattedNumber, context?.resources?.getQuantityString(R.plurals.point_earned, nextReward))
            binding.barcodeDescription.visibility = View.VISIBLE
            val layoutParams = binding.nextRewardText.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginEnd = 0
        }
    }

    /**
     * Removing the click listener keeps taps from firing retries while a request is already in
     * flight.
     */
    override fun showLoadingStateForRewards() {
        val binding = this.binding
        if (binding != null) {
            binding.rewardsInfoContent.visibility = View.INVISIBLE
            binding.rewardsLoadingStateContainer.rewardsLoadingState.visibility = View.VISIBLE
            binding.rewardsLoadingStateContainer.heartLoaderView.visibility = View.VISIBLE
            binding.rewardsLoadingStateContainer.heartLoaderView.startLoadAnimation()
            binding.rewardsLoadingStateContainer.rewardsLoadingErrorMessage.visibility = View.GONE
            binding.rewardsLoadingStateContainer.root.setOnClickListener(null)
        }
    }

    companion object

}
