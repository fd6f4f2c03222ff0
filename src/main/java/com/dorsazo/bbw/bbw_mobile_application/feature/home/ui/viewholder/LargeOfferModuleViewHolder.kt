/*
 * A RecyclerView view holder for a home-screen offer module that shows headline text, "when" and
 * "where" expiry labels, shop and details buttons, and an image carousel. The image callbacks it
 * overrides (allImagesSuccess, firstImageSuccess, firstImageFailure, imageBatchComplete) either
 * show the first image or start a CountDownTimer that steps imageRotationPos through moduleImages.
 * Play/pause state, the current position and the paused position are stored on the item from
 * getLbaModuleItem, while the timer belongs to this holder and is cancelled on pause, in
 * viewHidden and before each restart. setDataToLabels builds the labels from the earliest
 * associated offer, and offer taps open the offers-and-rewards detail screen.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleLargeOfferViewBinding
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.WalletOffersAndRewardsDetailsActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

/**
 * The constructor is private, so instances are created only through getInstance in the companion
 * object.
 */
class LargeOfferModuleViewHolder private constructor(
    view: View,
    context: Activity
) :
    BaseModuleViewHolder(view, context) {
    /**
     * Bound once in init from the inflated view; several methods dereference it with !! and assume
     * the binding succeeded.
     */
    private val binding: LayoutModuleLargeOfferViewBinding?
    private var rotationTimer: CountDownTimer? = null
    /**
     * Delay in milliseconds between carousel steps; allImagesSuccess replaces it with the item's
     * displayDuration when that is positive.
     */
    private var rotationIntervalMs = 2000

    init {
        binding = DataBindingUtil.bind(view)
    }

    /**
     * Toggles the carousel, and the icon and accessibility announcement name the action the button
     * will now perform. Resuming restarts rotation. Pausing saves imageRotationPos into
     * pausedIndex so allImagesSuccess can show the same image again. If there is no item, nothing
     * changes.
     */
    private fun onPlayPauseClicked(view: View?) {
        val lbaModuleItem = getLbaModuleItem()
        if (lbaModuleItem != null && lbaModuleItem.isPaused) {
            lbaModuleItem.isPaused = false
            binding!!.playPauseLayout.pauseAndPlay.setImageResource(R.drawable.ic_video_pause)
            binding.playPauseLayout.pauseAndPlay.announceForAccessibility(context.getString(R.string.cd_pause_btn_detail))
            startImageRotation()
        } else {
            val lbaModuleItem1 = getLbaModuleItem()
            if (lbaModuleItem1 != null) {
                lbaModuleItem1.isPaused = true
                lbaModuleItem1.pausedIndex = lbaModuleItem1.imageRotationPos
                binding!!.playPauseLayout.pauseAndPlay.setImageResource(R.drawable.ic_video_play)
                binding.playPauseLayout.pauseAndPlay.announceForAccessibility(context.getString(R.string.cd_play_btn_detail))
                if (rotationTimer != null) {
                    rotationTimer!!.cancel()
                }
            }
        }
    }

    /**
     * Returns two labels: index 0 is the "when" text and index 1 is the "where" text, which stays
     * null when the offer has no active channel. With more than one offer, the list is sorted in
     * place by the offer's natural ordering and the first is used, so callers pass a copy. The
     * caller only invokes this with a non-empty list, because index 0 is read directly.
     */
    private fun getOfferExpiryLabels(associatedOfferList: MutableList<LBAAssociatedOffer>?): Array<String?> {
        val data = arrayOfNulls<String>(2)

        val offer: LBAAssociatedOffer?
        if (associatedOfferList != null && associatedOfferList.size > 1) {
            Collections.sort(associatedOfferList)
            offer = associatedOfferList[0]
        } else {
            if (associatedOfferList == null) {
                offer = null
            } else {
                offer = associatedOfferList[0]
            }
        }
        // Divided by 1000 because the offer expiry fields are compared as seconds.
        val currentTimsStamp = System.currentTimeMillis() / 1000
        val uiExpirationTimeStamp: Long
        // && binds tighter than ||, so this reads omni-channel OR (stores AND direct). The later
        // of the two expiries is used, e.g. store 1000 and online 2000 gives 2000.
        if (offer?.activeInOmniChannel == true || offer?.activeInStores == true && offer.activeInDirect) {
            if (offer!!.storeExpirationDate < offer.onlineExpirationDate) {
                uiExpirationTimeStamp = offer.onlineExpirationDate
            } else {
                uiExpirationTimeStamp = offer.storeExpirationDate
            }
            data[1] = context.getString(R.string.in_store_online_text)
        } else if (offer?.activeInDirect == true) {
            uiExpirationTimeStamp = offer.onlineExpirationDate
            data[1] = context.getString(R.string.online_text)
        } else if (offer?.activeInStores == true) {
            uiExpirationTimeStamp = offer.storeExpirationDate
            data[1] = context.getString(R.string.in_store_text)
        } else {
            // With no active channel the timestamp is 0, so the current time is always past it and
            // the "when" label falls back to limited-time text.
            uiExpirationTimeStamp = 0
        }

        // An expiry already passed or more than a week away shows limited-time text. For example,
        // 200000 s remaining is under 604800, so the label names the weekday unless the expiry
        // falls on today's date.
        if (currentTimsStamp > uiExpirationTimeStamp) {
            data[0] = context.getString(R.string.limited_time_text)
        } else {
            // 604800 seconds = one week
            if (604_800L > uiExpirationTimeStamp - currentTimsStamp) {
                val endCalender = Calendar.getInstance()
                val todayCalender = Calendar.getInstance()
                endCalender.timeInMillis = uiExpirationTimeStamp * 1000
                // Compares year and day-of-year in the device's default time zone, so "today"
                // means the local calendar day, not the next 24 hours.
                if (endCalender[Calendar.YEAR] == todayCalender[Calendar.YEAR] && endCalender[Calendar.DAY_OF_YEAR] == todayCalender[Calendar.DAY_OF_YEAR]) {
                    data[0] = "Ends Today"
                } else {
                    val stringText = context.getString(R.string.ends_text)
                    val endsText = String.format(stringText, DateUtils.formatToEEEE(endCalender.timeInMillis))
                    data[0] = endsText
                }
            } else {
                data[0] = context.getString(R.string.limited_time_text)
            }
        }
        return data
    }

    private fun onShopCtaDetailsClick(view: View?) {
        openOfferDetails()
    }

    private fun onDetailsCtaClick(view: View?) {
        openOfferDetails()
    }

    /**
     * Hides the shop button when the item has no shopCta. Otherwise it uses the CTA text, falling
     * back to shop_text when that text is null or empty.
     */
    private fun bindShopCta() {
        val lbaModuleItem = getLbaModuleItem()
        if (lbaModuleItem?.shopCta == null) {
            binding?.shopCta?.visibility = View.GONE
        } else {
            binding?.shopCta?.visibility = View.VISIBLE
            binding?.shopCta?.text =
                if (getLbaModuleItem()?.shopCta?.text
                        ?.isNotEmpty() == true
                ) getLbaModuleItem()?.shopCta?.text else context.getString(R.string.shop_text)
            binding?.shopCta?.contentDescription =
                "${getLbaModuleItem()?.shopCta?.text}, button"
            binding?.shopCta?.setOnClickListener { view -> onShopCtaClicked(view) }
        }
    }

    /**
     * Maps the item's filterType to a localized filter label, case-insensitively: "in-store",
     * "online", or "all" for any other value including null. The listener is notified only when
     * both it and the item exist.
     */
    private fun onShopCtaClicked(view: View?) {
        if (listener != null) {
            val lbaModuleItem = getLbaModuleItem()
            val filterType =
                if ("in-store".equals(lbaModuleItem?.filterType, ignoreCase = true)) {
                    context.getString(R.string.in_store)
                } else if ("online".equals(getLbaModuleItem()?.filterType, ignoreCase = true)) {
                    context.getString(R.string.online)
                } else {
                    context.getString(R.string.all)
                }
            val lbaModuleItem1 = getLbaModuleItem()
            if (lbaModuleItem1 != null) {
                listener?.onOfferModuleClicked(
                    lbaModuleItem1,
                    viewPosition,
                    lbaModuleItem1.shopCta?.link,
                    filterType
                )
            }
        }
    }

    /**
     * Calls super.showDelayedLoading rather than this class's override, because that override
     * calls back into this method and would otherwise recurse. It then shows a grey placeholder
     * with no image and fades the text box in.
     */
    private fun resetLoadingState() {
        super.showDelayedLoading()
        binding?.moduleBodyLink?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.app_stroke_grey
            )
        )
        binding?.moduleBodyLink?.setRetainedImage(null)
        binding?.textBoxContainer?.let { fadeViewIn(it) }
    }

    /**
     * Cancels any previous timer first, so at most one timer drives this holder. Rotation starts
     * only when the item is not paused, there are at least two images and the view is visible. The
     * stored position is normalized with getImagePosition and shown immediately, so the carousel
     * resumes where it left off.
     */
    private fun startImageRotation() {
        if (rotationTimer != null) {
            rotationTimer!!.cancel()
            rotationTimer = null
        }

        val moduleImages = moduleImages
        val lbaModuleItem = getLbaModuleItem()
        if ((lbaModuleItem == null || !lbaModuleItem.isPaused) && moduleImages != null && moduleImages.size > 1 && isViewVisible) {
            if (lbaModuleItem != null) {
                lbaModuleItem.imageRotationPos =
                    getImagePosition(
                        lbaModuleItem.imageRotationPos,
                        moduleImages.size
                    )
                if (binding != null) {
                    binding.moduleBodyLink.setRetainedImage(
                        ImageUtils.buildImageURI(
                            moduleImages[lbaModuleItem.imageRotationPos],
                            context
                        )
                    )
                    setImageDescription(
                        moduleImages[lbaModuleItem.imageRotationPos],
                        binding.moduleBodyLink
                    )
                }
            }
            // runs for up to one day, ticking once per display interval
            rotationTimer = object : CountDownTimer(86_400_000L, rotationIntervalMs.toLong()) {
                private var skipFirstTick = true

                override fun onTick(millisUntilFinished: Long) {
                    val lbaModuleItem1 = getLbaModuleItem()
                    if (lbaModuleItem1 != null) {
                        val images = moduleImages
                        // A pause set elsewhere stops this timer on its next tick, even if cancel
                        // was never called on it.
                        if (lbaModuleItem1.isPaused) {
                            cancel()
                            return
                        }
                        // The first tick arrives at once on start, so the current image stays on screen
                        // for a full interval before advancing.
                        if (skipFirstTick) {
                            skipFirstTick = false
                            return
                        }
                        // Wraps around at the end, e.g. with 3 images, position 2 becomes 3 and
                        // then resets to 0.
                        lbaModuleItem1.imageRotationPos = lbaModuleItem1.imageRotationPos + 1
                        if (lbaModuleItem1.imageRotationPos >= images.size) {
                            lbaModuleItem1.imageRotationPos = 0
                        }
                        binding?.moduleBodyLink?.setRetainedImage(
                            ImageUtils.buildImageURI(
                                images[lbaModuleItem1.imageRotationPos], context
                            )
                        )
                        binding?.moduleBodyLink?.let {
                            setImageDescription(
                                images[lbaModuleItem1.imageRotationPos],
                                it
                            )
                        }
                    }
                }

                override fun onFinish() {
                }
            }
            rotationTimer!!.start()
        }
    }

    /**
     * Wraps every associated offer as an offer entry for the detail screen. With no item or no
     * offers, the screen receives an empty list. Navigation goes through RouterUtil under the
     * named route key.
     */
    private fun openOfferDetails() {
        val offerAndRewardsWrapper = ArrayList<RewardsOrOfferWrapper>()
        getLbaModuleItem()?.associatedOffers?.forEach { offer ->
            val lbaModuleItem: RewardsOrOfferWrapper = RewardsOrOfferWrapper()
            lbaModuleItem.associatedOffer = offer
            lbaModuleItem.isOffer = true
            offerAndRewardsWrapper.add(lbaModuleItem)
        }
        val offerIntent = WalletOffersAndRewardsDetailsActivity.prepareIntent(
            offerAndRewardsWrapper,
            0,
            101
        )
        RouterUtil.startActivity(
            context,
            "ACTIVITY_OFFER_AND_REWARDS_DETAIL",
            offerIntent,
            1
        )
    }

    /**
     * With several images, the interval is set before startImageRotation runs, because
     * CountDownTimer fixes its tick interval at construction. A paused item shows its saved image
     * and the play icon. The play/pause control is revealed and wired only here. With zero or one
     * image, the first image is shown unless firstImageSuccess already did so.
     */
    override fun allImagesSuccess() {
        destroyLoadView()
        val moduleImages = moduleImages
        if (moduleImages != null && moduleImages.size > 1) {
            val lbaModuleItem = getLbaModuleItem()
            rotationIntervalMs =
                if (lbaModuleItem != null && lbaModuleItem.displayDuration > 0) lbaModuleItem.displayDuration else rotationIntervalMs
            if (lbaModuleItem != null) {
                if (lbaModuleItem.isPaused) {
                    lbaModuleItem.imageRotationPos = getImagePosition(lbaModuleItem.pausedIndex, moduleImages.size)
                    binding?.moduleBodyLink?.setRetainedImage(
                        ImageUtils.buildImageURI(
                            moduleImages[lbaModuleItem.imageRotationPos],
                            context
                        )
                    )
                    binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
                } else {
                    binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
                }
            }
            binding?.playPauseLayout?.pauseAndPlay?.let { setContentDescription(it) }
            binding?.playPauseLayout?.playPauseArea?.visibility = View.VISIBLE
            binding?.playPauseLayout?.pauseAndPlay?.setOnClickListener { view: View? -> onPlayPauseClicked(view) }
            startImageRotation()
        } else {
            if (!firstImageSet) {
                firstImageSuccess()
            }
        }
    }

    override fun firstImageFailure() {
        showError()
    }

    /**
     * Sets firstImageSet so allImagesSuccess does not repeat this step, then shows image 0 and the
     * text box that showLoading hid.
     */
    override fun firstImageSuccess() {
        firstImageSet = true
        binding?.moduleBodyLink?.setRetainedImage(
            ImageUtils.buildImageURI(
                moduleImages?.get(0),
                context
            )
        )
        binding?.textBoxContainer?.visibility = View.VISIBLE
        destroyLoadView()
    }

    /**
     * Ends the loading animation on the play/pause area once a batch of image loads completes.
     */
    override fun imageBatchComplete() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    /**
     * Text fields are read from moduleItem, while the offers used for expiry come from
     * getLbaModuleItem. With a null or empty offer list, the labels come only from filterType and
     * the details button is hidden. With offers and an in-store filter, the shop button is
     * relabelled and rewired to open offer details instead of shopping.
     */
    override fun setDataToLabels() {
        if (binding != null) {
            setTextOrHide(moduleItem?.textLeadIn, binding.textHead)
            setTextOrHide(moduleItem?.textHeadline1, binding.headLineTextOne)
            setTextOrHide(moduleItem?.textHeadline2, binding.headLineTextTwo)
            setTextOrHide(moduleItem?.textSubHead, binding.subHeadText)
            setTextOrHide(moduleItem?.textBody, binding.body)

            val filterType = moduleItem?.filterType
            val offerList = moduleItem?.associatedOffers
            // True for both a null list and an empty list, because a null list makes the
            // expression null, which is not equal to false.
            if (offerList?.isEmpty() != false) {
                binding.detailsCTA.visibility = View.GONE
                binding.timerWhen.text = context.getString(R.string.limited_time_text)
                if ("in-store".equals(filterType, ignoreCase = true)) {
                    binding.timerWhere.text = context.getString(R.string.in_store_text)
                } else if ("online".equals(filterType, ignoreCase = true)) {
                    binding.timerWhere.text = context.getString(R.string.online_text)
                } else {
                    binding.timerWhere.text = context.getString(R.string.in_store_online_text)
                }
                bindShopCta()
            } else {
                val associatedOfferList = getLbaModuleItem()?.associatedOffers
                // Passes a mutable copy so the in-place sort in getOfferExpiryLabels does not
                // reorder the item's own list.
                val expiryConfig = getOfferExpiryLabels(associatedOfferList?.toMutableList())
                binding.timerWhen.text = expiryConfig.getOrNull(0)
                binding.timerWhere.text = expiryConfig.getOrNull(1)
                if ("in-store".equals(filterType, ignoreCase = true)) {
                    binding.detailsCTA.visibility = View.GONE
                    binding.shopCta.text = context.getString(R.string.details_text)
                    binding.shopCta.contentDescription =
                        context.getString(R.string.cd_details_cta)
                    binding.shopCta.setOnClickListener { view -> onShopCtaDetailsClick(view) }
                } else {
                    binding.detailsCTA.visibility = View.VISIBLE
                    binding.detailsCTA.setOnClickListener { view -> onDetailsCtaClick(view) }
                    bindShopCta()
                }
            }
        }
    }

    /**
     * Uses white when the colour string is null or empty, and also when Color.parseColor rejects
     * it; a rejected string is logged through AppPerformanceReporter first.
     */
    override fun setModuleBackground() {
        val backgroundColor = getLbaModuleItem()?.backgroundColor
        if (backgroundColor == null || backgroundColor.isEmpty()) {
            viewContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_white
                )
            )
        } else {
            try {
                viewContainer?.setBackgroundColor(
                    Color.parseColor(
                        getLbaModuleItem()?.backgroundColor
                    )
                )
            } catch (e: IllegalArgumentException) {
                AppPerformanceReporter.getInstance().logException(e)
                viewContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_white
                    )
                )
            }
        }
    }

    /**
     * The play/pause area starts hidden and only allImagesSuccess shows it. With no images, the
     * image view is hidden and the text is repositioned. Otherwise, the height is scaled from the
     * first image's dimensions to the window width minus 60dp. A non-positive result leaves the
     * current size unchanged.
     */
    override fun setUpViewParams() {
        binding?.playPauseLayout?.playPauseArea?.visibility = View.GONE
        val moduleImages = moduleImages
        if (moduleImages != null) {
            if (moduleImages.size == 0) {
                binding?.moduleBodyLink?.visibility = View.GONE
                binding?.textBoxContainer?.let { setTopImageTextPositionNoImage(it) }
            } else {
                binding?.moduleBodyLink?.visibility = View.VISIBLE
                val firstImage = moduleImages.getOrNull(0)
                if (firstImage != null) {
                    val windowWidthFromPx = UIHelper.getWindowWidth(context)
                    val scaledHeight = UIHelper.getScaledHeight(
                        firstImage.height, firstImage.width,
                        windowWidthFromPx - context.resources.getDimensionPixelOffset(R.dimen.bbw_size_60dp)
                    )
                    if (scaledHeight > 0) {
                        binding?.moduleBodyLink?.let { setImageSize(it, 0, scaledHeight) }
                    }
                }
            }
        }
    }

    /**
     * Adds the image-text loading animation on top of the shared reset.
     */
    override fun showDelayedLoading() {
        resetLoadingState()
        binding?.playPauseLayout?.imgLoading?.let { showImageTextAnimationLoad(it) }
    }

    /**
     * Shares the reset with the delayed-loading state but hides the loading animation instead of
     * showing it.
     */
    override fun showError() {
        resetLoadingState()
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    /**
     * Hides the text box with INVISIBLE so it keeps its layout space until firstImageSuccess or
     * resetLoadingState shows it again.
     */
    override fun showLoading() {
        super.showLoading()
        binding?.moduleBodyLink?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.app_white
            )
        )
        binding?.textBoxContainer?.visibility = View.INVISIBLE
    }

    override fun singleImageFailure(pos: Int) {
        //Do Nothing
    }

    override fun singleImageSuccess(pos: Int) {
        //Do Nothing
    }

    /**
     * Only the timer is stopped; the position stays on the item, so viewVisible resumes from the
     * same image.
     */
    override fun viewHidden() {
        super.viewHidden()
        if (rotationTimer != null) {
            rotationTimer!!.cancel()
        }
    }

    /**
     * Rotation restarts only after every image has loaded. Before that, allImagesSuccess starts it
     * instead.
     */
    override fun viewVisible() {
        super.viewVisible()
        val lbaModuleItem = getLbaModuleItem()
        if (lbaModuleItem != null && lbaModuleItem.allImagesSuccessful) {
            startImageRotation()
        }
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself.
     */
    companion object {
        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Activity
        ): RecyclerView.ViewHolder {
            return LargeOfferModuleViewHolder(
                inflater.inflate(
                    R.layout.layout_module_large_offer_view, parent, false
                ), context
            )
        }
    }
}
