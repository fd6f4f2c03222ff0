/*
 * Runs the home screen's rewards module. The module has a loyalty tracker, which shows an arc of
 * spent versus goal points and a link explaining rewards. It also has a rewards area that switches
 * between a count, a no-rewards panel, a loader and an error message. attachView registers this
 * object with MyRewardsStatusPresenter and CommonWebHooksPresenter, which then call back through
 * the contract methods; dropView releases them. Status flags stored on headerActionListener
 * (trackerDataErrorStatus, rewardsErrorStatus, rewardsAnimatedStatus, trackerAnimated,
 * rewardsCount) persist between calls and decide whether a change animates, is skipped or is drawn
 * at once. A count change goes through scheduleRewardsDisplay, which animates the visible panel
 * out and then posts runScheduledReveal to bring in the count or the no-rewards panel.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation

import androidx.databinding.DataBindingUtil

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonTermsAndConditionsContract
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonWebHooksPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyRewardsBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.tracker.MyRewardsTracker
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.MyRewardsStatusContract
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter.MyRewardsStatusPresenter
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils

import io.embrace.android.embracesdk.ViewSwazzledHooks

import java.text.MessageFormat
import java.text.NumberFormat

/**
 * The constructor is private, so instances come only from getInstance. The class implements the
 * presenter contracts, the click listener and the arc's animation watcher, so every callback lands
 * on this one object.
 */
class MyRewardStatusViewHolder private constructor(view: View, context: Activity) :
    HeaderViewHolder(view, context), MyRewardsStatusContract, View.OnClickListener, MyRewardsTracker.TrackerAnimationWatcher,
    CommonTermsAndConditionsContract {

    companion object {

        /**
         * Returned by `$_getClassId` and compared in onClick before the click hook runs.
         */
        @JvmField
        internal var CLASS_ID: Long = 2776518099L

        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup, context: Activity): MyRewardStatusViewHolder {

            // attachToRoot is false, so the parent only supplies layout params and the caller adds
            // the view itself.
            val view = inflater.inflate(R.layout.layout_module_my_rewards, parent, false)
            return MyRewardStatusViewHolder(view, context)
        }
    }

    /**
     * bind can yield null, which is why most accesses use ?. while the !! accesses assume binding
     * succeeded.
     */
    private val binding = DataBindingUtil.bind<LayoutModuleMyRewardsBinding>(view)
    /**
     * Captured once at construction so setTrackerData can restore the link's own colors and paint
     * flags before applying the red, underlined negative-balance style; the flags fall back to 0
     * when binding is null.
     */
    private val defaultLinkColors = binding?.howRewardsWork?.textColors
    private val defaultLinkPaintFlags = binding?.howRewardsWork?.paintFlags ?: 0
    /**
     * Last spent and goal points from setTrackerData. onRemainderComplete re-shows
     * lastCurrentPoints, and the info screens opened from the link receive lastGoalPoints, which
     * is 0 until the tracker has loaded.
     */
    private var lastCurrentPoints = 0
    private var lastGoalPoints = 0
    /**
     * True while scheduleRewardsDisplay has started an out-animation; any non-negative count
     * clears it before the reveal is posted.
     */
    private var rewardsAnimating = false
    /**
     * Milliseconds for the fades, slides and size changes; with animation off, the reveal paths
     * use 0 instead.
     */
    private val animationDuration = 500
    /**
     * Heart tilt in degrees for the no-rewards state: runNoRewardsTransition rotates 0 to -15, and
     * animateNoRewardsOut rotates -15 back to 0.
     */
    private val startRotation = -15
    private val rewardsPresenter: MyRewardsStatusPresenter
    private val webHooksPresenter: CommonWebHooksPresenter

    /**
     * Each holder builds its own presenters, but they are fed the application's shared caches and
     * managers.
     */
    init {
        val application = BBWApplication.getApplication()
        rewardsPresenter = MyRewardsStatusPresenter(
            application.lbDataKit.diskCache,
            application.lbDataKit.lruCache, application.walletManager,
            application.memberManager
        )
        webHooksPresenter = CommonWebHooksPresenter(application.lbDataKit.diskCache)
    }

    private fun retryLoyaltyCheck(holder: MyRewardStatusViewHolder, view: View) {
        // Runs from the retry tap area shown by setTrackerError and forwards true to the
        // presenter's loyalty check.
        holder.rewardsPresenter.checkLoyaltyData(true)
    }

    @SuppressLint("NonConstantResourceId")
    private fun handleClick(view: View) {
        // rewardsSectionContainer gets this listener only in showErrorState and loses it in
        // showLoadingStateForRewards, so one tap per error state retries the rewards request.
        when (view.id) {
            R.id.rewardsSectionContainer -> {
                // The loader is put up before the request so it is already showing when the
                // presenter answers.
                showLoadingStateForRewards()
                rewardsPresenter.makeRewardsApiCall()
            }
            R.id.howRewardsWork -> {
                // Both info screens receive lastGoalPoints; only the positive-balance branch sends
                // an analytics event.
                if (rewardsPresenter.isSpentNegative()) {
                    headerActionListener?.startWhyMyBalanceNegativeInfoActivity(lastGoalPoints)
                } else {
                    headerActionListener?.startRewardsInfoActivity(lastGoalPoints)
                    trackHowRewardsWorkTap(view.id)
                }
            }
            else -> headerActionListener?.onNativeLinkCTAClicked(LBAMenuItem.NavMenuItemType.Wallet, "WALLET_MY_REWARDS")
        }
    }

    /**
     * Leaves the no-rewards state. It straightens the heart, starts the loader and fades the panel
     * out. When the fade ends, it slides the count component back from the panel's position, drops
     * the heart 12dp to its place and shrinks it from 56dp to 34dp, reversing
     * runNoRewardsTransition.
     */
    private fun animateNoRewardsOut() {
        val resources = activityContext.getResources()
        // No duration is set, so the tilt uses ValueAnimator's default rather than
        // animationDuration.
        val animationHeartRotation = ValueAnimator.ofInt(startRotation, 0)
        animationHeartRotation.addUpdateListener { animation -> rotateHeart(this, animation) }
        animationHeartRotation.start()
        binding?.trackerHeartLoader?.startLoadAnimation()
        // The panel becomes INVISIBLE, not GONE, so it keeps its layout slot and its screen
        // position can still be read when the fade ends.
        binding?.noRewardsContainer?.post {
            hideNoRewardsContainer(this)
        }

        val fadeOutAnimation = AnimationUtils.loadAnimation(activityContext, android.R.anim.fade_out)
        fadeOutAnimation.duration = animationDuration.toLong()
        binding?.noRewardsContainer?.animation = fadeOutAnimation
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val previousPosition = IntArray(2)
                val currentPosition = IntArray(2)
                binding?.rewardsCountComponent?.getLocationOnScreen(previousPosition)
                binding?.noRewardsContainer?.getLocationOnScreen(currentPosition)

                // The start offset is the panel's x minus the component's x, so the component
                // begins drawn over the panel and slides home. For example, a panel at x=300 and a
                // component at x=100 give a 200 px start offset.
                val translateAnimation = TranslateAnimation((currentPosition[0] - previousPosition[0]).toFloat(), 0f, 0f, 0f)
                translateAnimation.duration = animationDuration.toLong()
                translateAnimation.fillAfter = true

                binding?.rewardsCountComponent?.startAnimation(translateAnimation)
                val translateSpendAnimation =
                    TranslateAnimation(0f, 0f, -resources.getDimensionPixelSize(R.dimen.bbw_size_12dp).toFloat(), 0f)
                translateSpendAnimation.duration = animationDuration.toLong()
                translateSpendAnimation.fillAfter = true
                binding?.trackerHeart?.startAnimation(translateSpendAnimation)
                val fadeInAnimation = AnimationUtils.loadAnimation(activityContext, android.R.anim.fade_in)
                fadeInAnimation.duration = animationDuration.toLong()
                binding?.trackerHeartLoader?.animation = fadeInAnimation
                binding?.trackerHeartLoader?.visibility = View.VISIBLE
                val heartSizeAnimation =
                    ValueAnimator.ofInt(resources.getDimensionPixelSize(R.dimen.bbw_size_56dp), resources.getDimensionPixelSize(R.dimen.bbw_size_34dp))
                heartSizeAnimation.duration = animationDuration.toLong()
                // this@MyRewardStatusViewHolder is required because a plain this here is the
                // listener object.
                heartSizeAnimation.addUpdateListener { animation -> applyHeartSize(this@MyRewardStatusViewHolder, animation) }
                heartSizeAnimation.start()
            }
        })
    }

    private fun applyHeartSize(holder: MyRewardStatusViewHolder, animation: ValueAnimator) {
        // The same value goes to width and height each frame, so the heart stays square while it
        // resizes.
        val heartSize = animation.animatedValue as Int
        val layoutParamsHeart = holder.binding?.trackerHeart?.layoutParams
        layoutParamsHeart?.height = heartSize
        layoutParamsHeart?.width = heartSize
        holder.binding?.trackerHeart?.setLayoutParams(layoutParamsHeart)
    }

    private fun rotateHeart(holder: MyRewardStatusViewHolder, animation: ValueAnimator) {
        holder.binding?.trackerHeart?.run {
            // If the animated value is not a Number, the rotation falls back to 0 degrees.
            rotation = (animation.animatedValue as? Number)?.toFloat() ?: 0f
        }
    }

    private fun hideNoRewardsContainer(holder: MyRewardStatusViewHolder) {
        // Runs from a posted action and dereferences binding with !!.
        holder.binding!!.noRewardsContainer.setVisibility(View.INVISIBLE)
    }

    /**
     * Leaves the count state. It fades the count container and number out while the loader runs.
     * When the fade ends, it slides the component in from the rewards text position and fades the
     * loader and heart back in.
     */
    private fun animateRewardsCountOut() {
        val fadeOutAnimation = AnimationUtils.loadAnimation(activityContext, android.R.anim.fade_out)
        fadeOutAnimation.duration = animationDuration.toLong()
        binding?.rewardsCountContainer?.post{hideRewardsCount(this)}
        binding?.rewardsCountContainer?.animation = fadeOutAnimation
        // One Animation instance is shared by both views so they fade in step.
        binding?.rewardsCount?.animation = fadeOutAnimation
        binding?.trackerHeartLoader?.startLoadAnimation()
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val previousPosition = IntArray(2)
                val currentPosition = IntArray(2)
                binding?.rewardsCountComponent?.getLocationOnScreen(previousPosition)
                binding?.rewardsText?.getLocationOnScreen(currentPosition)
                val translateAnimation = TranslateAnimation((currentPosition[0] - previousPosition[0]).toFloat(), 0f, 0f, 0f)
                translateAnimation.duration = animationDuration.toLong()
                translateAnimation.fillAfter = true
                binding?.rewardsCountComponent?.startAnimation(translateAnimation)
                val fadeInAnimation = AnimationUtils.loadAnimation(activityContext, android.R.anim.fade_in)
                fadeInAnimation.duration = animationDuration.toLong()

                binding?.trackerHeartLoader?.animation = fadeInAnimation
                binding?.trackerHeartLoader?.visibility = View.VISIBLE
                binding?.trackerHeart?.animation = fadeInAnimation
                binding?.trackerHeart?.visibility = View.VISIBLE
            }

        })
    }

    private fun hideRewardsCount(holder: MyRewardStatusViewHolder) {
        holder.binding!!.rewardsCountContainer.setVisibility(View.INVISIBLE)
        holder.binding!!.rewardsCount.setVisibility(View.INVISIBLE)
    }

    /**
     * Returns at once while the tracker is in error. When animation is wanted, the visible panel
     * is animated out, with no-rewards checked before count, and the reveal waits 500 ms. If only
     * the loader shows, the reveal is immediate. For example, count 3 with the count panel visible
     * animates it out, then posts the reveal after 500 ms.
     */
    private fun scheduleRewardsDisplay(rewardsCount: Int, isAnimationRequired: Boolean) {
        if (headerActionListener != null && headerActionListener!!.trackerDataErrorStatus) {
            return
        }
        var timeDifference = 500
        if (isAnimationRequired) {
            if (binding?.noRewardsContainer?.visibility == View.VISIBLE) {
                animateNoRewardsOut()
                rewardsAnimating = true
            } else if (binding?.rewardsCountContainer?.visibility == View.VISIBLE) {
                animateRewardsCountOut()
                rewardsAnimating = true
            } else {
                if (binding?.trackerHeartLoader?.visibility == View.VISIBLE) {
                    timeDifference = 0
                } else {
                    rewardsAnimating = false
                }
            }
        } else {
            timeDifference = 0
        }
        // A real count always clears the flag, so a reveal is posted for every count of 0 or more
        // and never for -1, which only animates panels out.
        if (rewardsCount >= 0) {
            rewardsAnimating = false
        }
        if (!rewardsAnimating && rewardsCount >= 0) {
            // The post runs on the UI thread after the delay and takes the count and animation
            // choice as they are now.
            binding?.rewardsCountContainer?.postDelayed({
                runScheduledReveal(rewardsCount, this, isAnimationRequired)
            }, timeDifference.toLong())
        }
    }

    private fun runScheduledReveal(
        rewardsCount: Int,
        holder: MyRewardStatusViewHolder, animationRequired: Boolean
    ) {
        // Exactly 0 selects the no-rewards panel; any positive count shows the number.
        if (rewardsCount == 0) {
            holder.animateToNoRewards(animationRequired)
        } else {
            holder.showRewardsCount(animationRequired, rewardsCount)
        }
    }

    /**
     * Brings the loader back after an error and clears rewardsErrorStatus, so the reveal callbacks
     * that check it proceed again.
     */
    private fun showTrackerLoading(holder: MyRewardStatusViewHolder) {
        with(holder.binding!!) {
            trackerHeartLoaderView.visibility = View.VISIBLE
            trackerHeartLoader.visibility = View.VISIBLE
            trackerHeart.visibility = View.VISIBLE
            badge.visibility = View.VISIBLE
            trackerRewardsErrorMessage.visibility = View.INVISIBLE

            trackerHeartLoader.startLoadAnimation()
            holder.headerActionListener?.rewardsErrorStatus = false
        }
    }

    /**
     * Same as showTrackerLoading, but it also makes rewardsCountComponent visible again, since the
     * error path may have left it hidden.
     */
    private fun showRewardsLoading(holder: MyRewardStatusViewHolder) {
        with(holder.binding!!) {
            rewardsCountComponent.visibility = View.VISIBLE
            trackerHeartLoaderView.visibility = View.VISIBLE
            trackerHeartLoader.visibility = View.VISIBLE
            trackerHeart.visibility = View.VISIBLE
            badge.visibility = View.VISIBLE
            trackerRewardsErrorMessage.visibility = View.INVISIBLE

            trackerHeartLoader.startLoadAnimation()
            holder.headerActionListener?.rewardsErrorStatus = false
        }
    }

    private fun animateToNoRewards(shouldAnimate: Boolean) {
        binding?.rewardsCountContainer?.setVisibility(View.INVISIBLE)
        val firstPosition = IntArray(2)
        val nextPosition = IntArray(2)
        // The position arrays are filled inside the posted action, after layout, so the screen
        // positions are current.
        binding?.rewardsCountComponent?.post { runNoRewardsTransition(this, firstPosition, nextPosition, shouldAnimate) }
    }

    /**
     * Enters the no-rewards state. It fades the loader, slides the component to the panel, lifts
     * the heart 12dp and grows it from 34dp to 56dp. When the size change ends, it fades the panel
     * in and tilts the heart to -15 degrees. With shouldAnimate false every duration is 0, so the
     * end state appears at once.
     */
    private fun runNoRewardsTransition(
        holder: MyRewardStatusViewHolder,
        firstPosition: IntArray,
        nextPosition: IntArray,
        shouldAnimate: Boolean
    ) {
        holder.binding!!.rewardsCountComponent.getLocationOnScreen(firstPosition)
        holder.binding!!.noRewardsContainer.getLocationOnScreen(nextPosition)
        val resources = holder.activityContext.getResources()
        val dynamicDuration = if (shouldAnimate) holder.animationDuration else 0
        val duration = dynamicDuration.toLong()
        val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(holder.activityContext, android.R.anim.fade_out)
        fadeOutAnimation.setDuration(duration)
        holder.binding!!.trackerHeartLoader.setAnimation(fadeOutAnimation)
        holder.binding!!.trackerHeartLoader.setVisibility(View.INVISIBLE)
        // Slides by the panel's x minus the component's x and holds there. For example, a
        // component at 100 and a panel at 300 move it 200 px right.
        val componentMovePosition = TranslateAnimation(0f, (nextPosition[0] - firstPosition[0]).toFloat(), 0f, 0f)
        componentMovePosition.setDuration(duration)
        componentMovePosition.setFillAfter(true)
        componentMovePosition.isFillEnabled = true
        holder.binding!!.rewardsCountComponent.startAnimation(componentMovePosition)
        componentMovePosition.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Once set, setRewardsCount stops animating later counts and viewVisible may
                // redraw them without animation.
                holder.headerActionListener?.rewardsAnimatedStatus = true
            }
        })
        val translateSpendAnimation = TranslateAnimation(0f, 0f, 0f, -resources.getDimensionPixelSize(R.dimen.bbw_size_12dp).toFloat())
        translateSpendAnimation.setDuration(duration)
        translateSpendAnimation.setFillAfter(true)
        holder.binding!!.trackerHeart.startAnimation(translateSpendAnimation)
        val heartSizeAnimation = ValueAnimator.ofInt(
            resources.getDimensionPixelSize(R.dimen.bbw_size_34dp),
            resources.getDimensionPixelSize(R.dimen.bbw_size_56dp)
        )
        heartSizeAnimation.setDuration(duration)
        heartSizeAnimation.addUpdateListener { animationHeart ->
            if (holder.headerActionListener != null && !holder.headerActionListener!!.rewardsErrorStatus) {
                val heartSize = animationHeart.animatedValue as Int
                val layoutParamsHeart: ViewGroup.LayoutParams = holder.binding!!.trackerHeart.layoutParams
                layoutParamsHeart.height = heartSize
                layoutParamsHeart.width = heartSize
                holder.binding!!.trackerHeart.layoutParams = layoutParamsHeart
            }
        }
        heartSizeAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // The loader stops even on error; only the panel fade-in and the tilt are skipped.
                holder.binding!!.trackerHeartLoader.stopLoadAnimation()
                if (holder.headerActionListener?.rewardsErrorStatus == true) {
                    return
                }
                val fadeInAnimation = AnimationUtils.loadAnimation(holder.activityContext, android.R.anim.fade_in)
                fadeInAnimation.duration = duration
                holder.binding!!.noRewardsContainer.animation = fadeInAnimation
                holder.binding!!.noRewardsContainer.visibility = View.VISIBLE
                val animationHeartRotation = ValueAnimator.ofInt(0, holder.startRotation)
                animationHeartRotation.addUpdateListener { animationHeart ->
                    holder.binding!!.trackerHeart.rotation = (animationHeart.animatedValue as? Number)?.toFloat() ?: 0f
                }
                // The tilt gets the same duration as the rest, so it is instant when animation is
                // off.
                animationHeartRotation.duration = duration
                animationHeartRotation.start()
            }
        })
        heartSizeAnimation.start()
    }

    /**
     * Hides the no-rewards panel, sets the number and its plural label, then waits one post so
     * animateRewardsCountIn measures positions after layout.
     */
    private fun showRewardsCount(shouldAnimate: Boolean, rewardsCount: Int) {
        binding?.noRewardsContainer?.visibility = View.INVISIBLE
        val duration = if (shouldAnimate) animationDuration else 0
        // MessageFormat groups digits by locale, so 1234 is shown as "1,234" in a US locale.
        binding?.rewardsCount?.setText(
            MessageFormat.format(
                "{0}",
                rewardsCount
            )
        )
        // The plural form is chosen from the count, for example the "one" form for 1.
        binding?.rewardsText?.setText(activityContext.resources.getQuantityString(R.plurals.reward_text, rewardsCount))
        binding?.rewardsText?.post {
            animateRewardsCountIn(
                this,
                duration
            )
        }
    }

    /**
     * Mirrors runNoRewardsTransition for a positive count. It fades the loader and heart out and
     * slides the component to the rewards text. It then fades the count in and marks the rewards
     * animated, unless an error was set meanwhile.
     */
    private fun animateRewardsCountIn(
        holder: MyRewardStatusViewHolder,
        duration: Int
    ) {
        val firstPosition = IntArray(2)
        val nextPosition = IntArray(2)
        holder.binding!!.rewardsCountComponent.getLocationOnScreen(firstPosition)
        holder.binding!!.rewardsText.getLocationOnScreen(nextPosition)
        val trackerAnimationDuration = duration.toLong()
        val fadeOutAnimation = AnimationUtils.loadAnimation(holder.activityContext, android.R.anim.fade_out)
        fadeOutAnimation.duration = trackerAnimationDuration
        holder.binding!!.trackerHeartLoader.visibility = View.INVISIBLE
        holder.binding!!.trackerHeartLoader.animation = fadeOutAnimation
        holder.binding!!.trackerHeart.visibility = View.INVISIBLE
        holder.binding!!.trackerHeart.animation = fadeOutAnimation
        val translateAnimation = TranslateAnimation(0f, (nextPosition[0] - firstPosition[0]).toFloat(), 0f, 0f)
        translateAnimation.duration = trackerAnimationDuration
        translateAnimation.fillAfter = true
        translateAnimation.isFillEnabled = true
        holder.binding!!.rewardsCountComponent.startAnimation(translateAnimation)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                holder.binding!!.trackerHeartLoader.stopLoadAnimation()
                // With no listener nothing is revealed and rewardsAnimatedStatus stays unset.
                if (holder.headerActionListener != null && !holder.headerActionListener!!.rewardsErrorStatus) {
                    val fadeInAnimation = AnimationUtils.loadAnimation(holder.activityContext, android.R.anim.fade_in)
                    fadeInAnimation.duration = duration.toLong()
                    holder.binding!!.rewardsCountContainer.visibility = View.VISIBLE
                    holder.binding!!.rewardsCountContainer.animation = fadeInAnimation
                    holder.binding!!.rewardsCount.visibility = View.VISIBLE
                    holder.binding!!.rewardsCount.animation = fadeInAnimation
                    holder.headerActionListener?.rewardsAnimatedStatus = true
                }
            }
        })
    }

    private fun trackHowRewardsWorkTap(id: Int) {
        // An id of -1 is treated as no view and sends nothing.
        if (id == -1) {
            return
        }
        val analyticsTracker = BBWApplication.getApplication().analyticsTracker
        val attributeSet = AnalyticsAttributeSet()
        // The entry point label depends on whether the presenter reports an expiry date.
        attributeSet.add(
            "Entry Point",
            if (rewardsPresenter.isShowDate()) "Earnings Expiration Date CTA" else "How Rewards Work CTA"
        )
        analyticsTracker.trackCustomEvent("How Rewards Work", attributeSet)
    }

    private fun trackRewardsCapEvent(rewardsCount: Int) {
        val analyticsTracker = BBWApplication.getApplication().analyticsTracker
        val attributeSet = AnalyticsAttributeSet()
        // The count is sent as text, for example 3 becomes "3", on every setRewardsCount that gets
        // past the error check.
        attributeSet.add("Rewards Available", "" + rewardsCount)
        analyticsTracker.trackCustomEvent("Rewards Cap", attributeSet)
    }

    /**
     * Shows only the error message, clears the running view animations and makes
     * rewardsSectionContainer a retry tap target handled in handleClick.
     */
    private fun showErrorState() {
        binding?.trackerHeartLoaderView?.visibility = View.GONE
        binding?.trackerHeartLoader?.stopLoadAnimation()
        binding?.rewardsCountContainer?.visibility = View.INVISIBLE
        binding?.noRewardsContainer?.visibility = View.INVISIBLE
        binding?.badge?.visibility = View.GONE
        binding?.trackerRewardsErrorMessage?.visibility = View.VISIBLE
        binding?.rewardsCountComponent?.clearAnimation()
        binding?.noRewardsContainer?.clearAnimation()
        binding?.trackerHeart?.clearAnimation()
        binding?.rewardsCount?.clearAnimation()
        binding?.rewardsSectionContainer?.setOnClickListener(this)
    }

    /**
     * Must run before the presenters report data, since it registers this object as their view and
     * as the arc's animation watcher.
     */
    override fun attachView() {
        rewardsPresenter.takeView(this)
        webHooksPresenter.takeView(this)
        itemView.setOnClickListener(this)
        binding?.myRewardsClickArea?.setOnClickListener(this)
        binding?.rewardsArches?.setTrackerAnimationWatcher(this)
        val parent = binding?.howRewardsWork?.parent
        // The link's touch area is grown by 90dp inside its parent view.
        LBFAndroidUtils.expandTouchArea(parent as View, binding!!.howRewardsWork, activityContext.resources.getDimensionPixelOffset(R.dimen.bbw_size_90dp))
        // The retry tap reloads loyalty data through the presenter.
        binding!!.tapRetryContainer.setOnClickListener { view -> retryLoyaltyCheck(this, view) }
    }

    override fun onRemainderComplete() {
        binding?.untilText?.setVisibility(View.VISIBLE)
        // Restores the final spent value after the arc animation, since onSpentComplete
        // reset it to 0.
        onSpentProgress(lastCurrentPoints)
        onRemainderProgress(0)
        binding?.remainingDollar?.setVisibility(View.VISIBLE)
    }

    /**
     * Negative amounts use the italic negative-balance string; others use the normal spent string.
     * The number is grouped by locale, for example -1500 becomes "-1,500", and the plural is
     * picked from the amount.
     */
    override fun onSpentProgress(amount: Int) {
        var spentText: Int
        if (amount < 0) {
            spentText = R.string.negative_until_next_reward
            binding?.spentText?.setTypeface(binding?.spentText?.getTypeface(), Typeface.ITALIC)
        } else {
            spentText = R.string.spent_text
            binding?.spentText?.setTypeface(binding?.spentText?.getTypeface(), Typeface.NORMAL)
        }
        val pluralPoints = NumberFormat.getInstance().format(amount.toLong())
        binding?.spentText?.setText(
            activityContext.getString(
                spentText, pluralPoints,
                activityContext.resources.getQuantityString(R.plurals.point_earned, amount)
            )
        )
    }

    /**
     * Both presenters are released before the base class drops the view.
     */
    override fun dropView() {
        rewardsPresenter.dropView()
        webHooksPresenter.dropView()
        super.dropView()
    }

    /**
     * Called by the arc when the spent sweep ends, and directly by setTrackerData; it shows the
     * target and sets the spent text to 0.
     */
    override fun onSpentComplete() {
        binding?.targetDollar?.setVisibility(View.VISIBLE)
        onSpentProgress(0)
        binding?.spentText?.setVisibility(View.VISIBLE)
    }

    override fun hideTrackerText() {
        binding?.howRewardsWorkBody?.setVisibility(View.GONE)
    }

    /**
     * The relative url and the terms title go into the bundle for the web view activity, and 2 is
     * passed on to RouterUtil.
     */
    override fun loadWebView(defaultUrl: String, url: String) {
        val bundle = Bundle()
        bundle.putString("EXTRA_URL_RELATIVE", url)
        bundle.putString("EXTRA_TOOLBAR_TITLE", activityContext.getString(R.string.terms_and_conditions))
        RouterUtil.startActivity(activityContext, "ACTIVITY_WEB_VIEW", bundle, 2)
    }

    /**
     * Without a listener the error flag cannot be stored, so the error state is not shown either.
     */
    override fun onRewardsApiFail() {
        if (headerActionListener != null) {
            headerActionListener!!.rewardsErrorStatus = true
            showErrorState()
        }
    }

    override fun onAnimationsComplete() {

    }

    /**
     * Shows the points still needed, for example "250" followed by the plural chosen for 250.
     */
    override fun onRemainderProgress(amount: Int) {
        binding?.remainingDollar?.setText(NumberFormat.getInstance().format(amount.toLong()))
        binding?.untilText?.setText(
            activityContext.getString(
                R.string.until_text,
                activityContext.resources.getQuantityString(R.plurals.point_earned, amount)
            )
        )
    }

    override fun rewardsLoaded() {

    }

    /**
     * Clears the tracker error flag and shows only the loyalty loader, hiding the tracker,
     * summary, arc and link. The link's listener is removed so taps during loading do nothing.
     */
    override fun setLoader() {
        headerActionListener?.trackerDataErrorStatus = false
        binding?.rewardsSectionContainer?.setVisibility(View.INVISIBLE)
        binding?.rewardsErrorComponent?.setVisibility(View.INVISIBLE)
        binding?.rewardsSummaryContainer?.visibility = View.INVISIBLE
        binding?.tapRetryContainer?.setVisibility(View.GONE)
        binding?.loyaltyLoaderView?.setVisibility(View.VISIBLE)
        binding?.loyaltyLoaderView?.startLoadAnimation()
        binding?.loyaltyLoaderView?.announceForAccessibility(activityContext.getString(R.string.loading_text_content_description))
        binding?.rewardsArches?.setVisibility(View.INVISIBLE)
        binding?.rewardsArches?.setVisibility(View.INVISIBLE)
        binding?.startDollar?.setVisibility(View.INVISIBLE)
        binding?.targetDollar?.setVisibility(View.INVISIBLE)
        binding?.spentText?.setVisibility(View.INVISIBLE)
        binding?.howRewardsWork?.setVisibility(View.GONE)
        hideTrackerText()
        binding?.howRewardsWork?.setOnClickListener(null)
    }

    /**
     * Ignored while the tracker is in error. The count is stored on the listener for viewVisible,
     * and if a rewards error was showing, the loader is restored first. Counts animate until a
     * finished reveal sets rewardsAnimatedStatus.
     */
    override fun setRewardsCount(rewardsCount: Int) {
        if (headerActionListener != null && headerActionListener!!.trackerDataErrorStatus) {
            return
        }
        headerActionListener?.rewardsCount = rewardsCount
        if (rewardsCount >= 0 && headerActionListener?.rewardsErrorStatus == true) {
            binding?.rewardsCountComponent?.post { showTrackerLoading(this@MyRewardStatusViewHolder) }
        }
        val animationRequired = headerActionListener?.rewardsAnimatedStatus != true
        scheduleRewardsDisplay(rewardsCount, animationRequired)
        // Built as the earned text, then the number, then its plural, for example the earned text,
        // "2" and the plural for 2.
        binding?.rewardsCountComponent?.contentDescription =
            (activityContext.getString(R.string.earned_text) + rewardsCount + activityContext.resources.getQuantityString(
                R.plurals.reward_text, rewardsCount
            ))
        trackRewardsCapEvent(rewardsCount)
    }

    @SuppressLint("SetTextI18n")
    override fun setTrackerData(spentPoint: Int, rewardPoints: Int, isValid: Boolean, expiryDate: Long, memberDate: Long) {
        var trackerText = activityContext.getString(R.string.how_rewards_work)
        // The default style is restored first because an earlier call may have applied the
        // negative style.
        binding?.howRewardsWork?.paintFlags = defaultLinkPaintFlags
        defaultLinkColors?.let { binding?.howRewardsWork?.setTextColor(it) }
        if (spentPoint < 0) {
            binding?.howRewardsWork?.paintFlags = binding?.howRewardsWork!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding?.howRewardsWork?.setTextColor(activityContext.getColor(R.color.app_red))
            trackerText = activityContext.getString(R.string.why_my_balance_is_negative)
        } else if (expiryDate > 0) {
            val expDateString = DateUtils.formatToMDdYyyy(expiryDate)
            if (isValid) {
                binding?.howRewardsWork?.setTextColor(activityContext.getColor(R.color.app_dark_grey))
                trackerText = activityContext.getString(R.string.how_rewards_work_expiring, expDateString) + "\n" + trackerText
            } else {
                binding?.howRewardsWork?.setTextColor(activityContext.getColor(R.color.app_red))
                trackerText = activityContext.getString(R.string.how_rewards_work_expired, expDateString) + "\n" + trackerText
            }
        }
        binding?.howRewardsWork?.setText(StringUtils.getHtml(trackerText))
        binding?.howRewardsWork?.contentDescription = (trackerText + activityContext.getString(R.string.cd_general_button_text_string))
        binding?.howRewardsWork?.setVisibility(View.VISIBLE)
        binding?.howRewardsWork?.setOnClickListener(this)
        binding?.rewardsSectionContainer?.setVisibility(View.VISIBLE)
        binding?.loyaltyLoaderView?.stopLoadAnimation()
        binding?.loyaltyLoaderView?.setVisibility(View.GONE)
        binding?.tapRetryContainer?.setVisibility(View.GONE)
        binding?.rewardsSummaryContainer?.visibility = View.VISIBLE
        binding?.rewardsArches?.setVisibility(View.VISIBLE)
        binding?.startDollar?.setVisibility(View.VISIBLE)
        binding?.targetDollar?.setVisibility(View.VISIBLE)
        binding?.targetDollar?.setText(rewardPoints.toString())
        lastCurrentPoints = spentPoint
        lastGoalPoints = rewardPoints
        // Spent is capped at the goal for the arc, for example 600 of 500 becomes 500 with a
        // remainder of 0; negative values pass through.
        val rewardSpend = if (spentPoint > rewardPoints) rewardPoints else spentPoint
        // The arc animates only while trackerAnimated is not yet true.
        val watcher = headerActionListener?.trackerAnimated != true
        binding?.rewardsArches?.animatePoints(rewardSpend.toFloat(), rewardPoints.toFloat(), watcher)
        // && binds before ||. If the arc was already animated, or spent is negative, the
        // completion callbacks fill the texts directly, and the exact values then overwrite their
        // zeros. For example, 200 of 500 ends with spent text 200 and remainder 300.
        if (headerActionListener != null && headerActionListener!!.trackerAnimated || rewardSpend < 0) {
            onSpentComplete()
            onRemainderComplete()
            onSpentProgress(rewardSpend)
            onRemainderProgress(rewardPoints - rewardSpend)
        }
        // Set after the check, so the first call on a listener animates and later calls do not.
        headerActionListener?.trackerAnimated = true
    }

    override fun setTrackerError() {
        // This flag makes setRewardsCount and scheduleRewardsDisplay return early until setLoader
        // clears it.
        headerActionListener?.trackerDataErrorStatus = true
        binding?.rewardsSectionContainer?.setVisibility(View.INVISIBLE)
        binding?.rewardsErrorComponent?.setVisibility(View.VISIBLE)
        binding?.rewardsSummaryContainer?.visibility = View.INVISIBLE
        binding?.loyaltyLoaderView?.stopLoadAnimation()
        binding?.loyaltyLoaderView?.setVisibility(View.GONE)
        binding?.loyaltyLoaderView?.announceForAccessibility(activityContext.getString(R.string.cd_rewards_loading_fail))
        binding?.tapRetryContainer?.setVisibility(View.VISIBLE)
        binding?.rewardsArches?.setVisibility(View.INVISIBLE)
        binding?.startDollar?.setVisibility(View.INVISIBLE)
        binding?.targetDollar?.setVisibility(View.INVISIBLE)
        binding?.spentText?.setVisibility(View.INVISIBLE)
        binding?.howRewardsWork?.setVisibility(View.GONE)
        hideTrackerText()
        binding?.howRewardsWork?.setOnClickListener(null)
    }

    override fun setTrackerText(trackerText: String) {
        // Showing the body text undoes hideTrackerText.
        binding?.howRewardsWorkBody?.setText(StringUtils.getHtml(trackerText))
        binding?.howRewardsWorkBody?.setVisibility(View.VISIBLE)
    }

    override fun showLoadingStateForRewards() {
        // After a rewards error, the loader views are restored on the next post.
        if (headerActionListener != null && headerActionListener!!.rewardsErrorStatus) {
            binding?.trackerRewardsErrorMessage?.post {showRewardsLoading(this@MyRewardStatusViewHolder)}
        }
        headerActionListener?.rewardsAnimatedStatus = false
        // Passing -1 animates the current panel out without a reveal. The container then stops
        // taking retry taps until showErrorState arms it again.
        scheduleRewardsDisplay(-1, true)
        binding?.rewardsSectionContainer?.setOnClickListener(null)
    }

    override fun viewVisible() {
        super.viewVisible()
        // Redraws without animation only when a count is stored and its reveal has already
        // finished.
        if (headerActionListener != null && headerActionListener!!.rewardsCount >= 0 && headerActionListener!!.rewardsAnimatedStatus) {
            scheduleRewardsDisplay(headerActionListener!!.rewardsCount, false)
        }
    }

    fun `$_getClassId`(): Long {
        return CLASS_ID
    }

    // Embrace click instrumentation runs before the click is handled
    override fun onClick(view: View) {
        // Both branches call handleClick once; the comparison only decides whether the click hook
        // runs first.
        if (`$_getClassId`() != CLASS_ID) {
            handleClick(view)
            return
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }
}
