/*
 * Shows a home-feed module made of one or more images, text labels, up to three call-to-action
 * links and a background colour, and rotates the images when there is more than one. Image-load
 * callbacks from the base holder decide when the first image appears. With an overlay image,
 * rotation waits until it is revealed by scratch, tap or shake. Rotation runs on a single
 * CountDownTimer, and its state (isPaused, pausedIndex, imageRotationPos) lives on lbaModuleItem.
 * The timer is cancelled when the view is dropped or hidden and restarted when it becomes visible
 * again.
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
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLinkContainer
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleBlockImageItemViewBinding
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets.ScratchImageView

/**
 * The constructor is protected, so outside code creates holders through getInstance in the
 * companion object.
 */
open class BlockImageItemViewHolder protected constructor(itemView: View, context: Activity) :
    BaseModuleViewHolder(itemView, context) {

    /**
     * The binding can be null, so every view access below uses a safe call and silently does
     * nothing when it is absent.
     */
    protected var binding: LayoutModuleBlockImageItemViewBinding? = DataBindingUtil.bind(itemView)

    /**
     * At most one rotation timer exists at a time, because restartRotationTimer cancels and clears
     * the old one before creating another.
     */
    private var rotationTimer: CountDownTimer? = null
    /**
     * Tick interval in milliseconds; startImageRotation replaces it with a positive
     * displayDuration, and a later call without one keeps the last value rather than going back to
     * 2000.
     */
    private var rotationIntervalMs: Int = 2000

    /**
     * An overlay image means a scratch reveal must happen first, so only overlay-free modules with
     * images may show and rotate at once.
     */
    private fun hasImagesWithoutOverlay(): Boolean {
        return moduleImages != null && overlayImage == null
    }

    /**
     * Setting firstImageSet lets allImagesSuccess skip showing the first image twice; getOrNull(0)
     * hands null to buildImageURI when the list is empty.
     */
    private fun showFirstImage() {
        firstImageSet = true
        binding?.moduleBodyLink?.visibility = View.VISIBLE
        binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(moduleImages?.getOrNull(0), context))
        binding?.moduleBodyLink?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        binding?.textBoxContainer?.visibility = View.VISIBLE
        destroyLoadView()
    }

    private fun startImageRotation() {
        val moduleImages = moduleImages
        binding?.moduleBodyLink?.visibility = View.VISIBLE
        // With zero or one image, no play/pause control appears and no timer starts.
        if (moduleImages != null && moduleImages.size > 1) {
            // For example, displayDuration 5000 gives a 5000 ms interval, while 0 or a negative
            // value keeps the current field value, which is 2000 on first use.
            rotationIntervalMs =
                if (lbaModuleItem?.displayDuration != null && lbaModuleItem!!.displayDuration > 0) lbaModuleItem!!.displayDuration else rotationIntervalMs
            binding?.moduleBodyLink?.visibility = View.VISIBLE
            if (lbaModuleItem?.isPaused == true) {
                // When restored in the paused state, the rotation position is reset to the saved
                // pausedIndex within the current image count, so the shown image matches where the user paused.
                lbaModuleItem?.let { it.imageRotationPos = getImagePosition(lbaModuleItem?.pausedIndex ?: 0, moduleImages.size) }
                lbaModuleItem?.let {
                    binding?.moduleBodyLink?.setRetainedImage(
                        ImageUtils.buildImageURI(
                            moduleImages[it.imageRotationPos],
                            context
                        )
                    )
                }
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
            } else {
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
            }
            // This runs after the icon is chosen, so the content description is set for the
            // current play or pause state.
            binding?.playPauseLayout?.pauseAndPlay?.let { setContentDescription(it) }
            binding?.moduleLoaderView?.visibility = View.GONE
            binding?.playPauseLayout?.playPauseArea?.visibility = View.VISIBLE


            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // toggles.
            binding?.playPauseLayout?.pauseAndPlay?.setOnClickListener { view ->
                togglePlayPause(
                    this,
                    view
                )
            }
            // When the item is paused, this returns without creating a timer, leaving the restored
            // image and the play icon in place.
            restartRotationTimer()
        }
    }

    /**
     * Pausing stores imageRotationPos in pausedIndex and cancels the timer. Resuming restarts the
     * timer from imageRotationPos. Each branch announces the newly available action for
     * accessibility users.
     */
    private fun togglePlayPause(holder: BlockImageItemViewHolder, view: View) {
        if (holder.lbaModuleItem?.isPaused == true) {
            holder.lbaModuleItem?.isPaused = false
            holder.binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
            holder.binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(
                holder.context.getString(R.string.cd_pause_btn_detail)
            )
            holder.restartRotationTimer()
        } else {
            holder.lbaModuleItem?.isPaused = true
            // Remember where the rotation stopped so it can resume from there
            holder.lbaModuleItem?.let { it.pausedIndex = holder.lbaModuleItem?.imageRotationPos ?: 0 }
            holder.binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
            holder.binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(
                holder.context.getString(R.string.cd_play_btn_detail)
            )
            holder.rotationTimer?.cancel()
        }
    }

    override fun allImagesSuccess() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
        destroyLoadView()
        // The overlay success path runs only once, guarded by overlayImageSet.
        if (!overlayImageSet && overlayImage != null) {
            overlayImageDownloadSuccess()
        }

        // The first image shows after a reveal, or for overlay-free modules when firstImageSuccess
        // has not already shown it.
        if (isAnimationRevealed || (hasImagesWithoutOverlay() && !firstImageSet)) {
            showFirstImage()
        }

        // Rotation starts only in the same cases: no overlay, or the overlay has already been
        // revealed.
        if (hasImagesWithoutOverlay() || isAnimationRevealed) {
            startImageRotation()
        }
    }

    override fun dropView() {
        super.dropView()
        // The timer is cancelled so it stops swapping images into a view that has been dropped.
        rotationTimer?.cancel()
    }

    override fun firstImageFailure() {
        showError()
    }

    /**
     * With an overlay, the first image waits for overlayImageSetOnView rather than showing here.
     */
    override fun firstImageSuccess() {
        if (!hasOverlay()) {
            showFirstImage()
        }
    }

    override fun imageBatchComplete() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    override fun onRevealed(iv: ScratchImageView) {
        super.onRevealed(iv)
        startImageRotation()
    }

    override fun onTapOrShakeReveal() {
        startImageRotation()
    }

    override fun overlayImageSetOnView() {
        showFirstImage()
    }

    override fun setDataToLabels() {
        binding?.textHead?.let { setTextOrHide(lbaModuleItem?.textLeadIn, it) }
        binding?.headLineTextOne?.let { setTextOrHide(lbaModuleItem?.textHeadline1, it) }
        binding?.headLineTextTwo?.let { setTextOrHide(lbaModuleItem?.textHeadline2, it) }
        binding?.subHeadText?.let { setTextOrHide(lbaModuleItem?.textSubHead, it) }
        binding?.body?.let { setTextOrHide(lbaModuleItem?.textBody, it) }

        // The gingham header and the image scrim are toggled together from the single
        // mainImageScrim flag.
        if (lbaModuleItem?.mainImageScrim == true) {
            binding?.headerGingham?.visibility = View.VISIBLE
            binding?.serviceImageScrim?.visibility = View.VISIBLE
        } else {
            binding?.headerGingham?.visibility = View.GONE
            binding?.serviceImageScrim?.visibility = View.GONE
        }

        setUpLinkCtas()
    }

    /**
     * A colour string that Color.parseColor rejects, such as "#12345", is logged and replaced by
     * app_blue; a null or empty colour also falls back to app_blue.
     */
    override fun setModuleBackground() {
        if (lbaModuleItem?.backgroundColor?.isNotEmpty() == true) {
            try {
                binding?.root?.setBackgroundColor(Color.parseColor(lbaModuleItem!!.backgroundColor))
            } catch (ex: IllegalArgumentException) {
                // Perf Monitoring
                AppPerformanceReporter.getInstance().logException(ex)
                binding?.root?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_blue))
            }

        } else {
            binding?.root?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_blue))
        }
    }


    /**
     * The first CTA goes through setupButtonCTALink and the second and third through setupCTALink.
     * Slots with no matching entry are hidden, and entries past the third are ignored.
     */
    protected open fun setUpLinkCtas() {

        binding?.let { binding ->
            val ctas = lbaModuleItem?.ctas
            val moduleLinkContainerLink1: LBAModuleLinkContainer? = ctas?.getOrNull(0)
            val moduleLinkContainerLink2: LBAModuleLinkContainer? = ctas?.getOrNull(1)
            val moduleLinkContainerLink3: LBAModuleLinkContainer? = ctas?.getOrNull(2)
            moduleLinkContainerLink1?.let {
                setupButtonCTALink(
                    1,
                    moduleLinkContainerLink1,
                    binding!!.cta1
                )
            } ?: run { binding!!.cta1.visibility = View.GONE }

            moduleLinkContainerLink2?.let {
                setupCTALink(
                    2,
                    moduleLinkContainerLink2,
                    binding!!.cta2
                )
            } ?: run { binding!!.cta2.visibility = View.GONE }

            moduleLinkContainerLink3?.let {
                setupCTALink(
                    3,
                    moduleLinkContainerLink3,
                    binding!!.cta3
                )
            } ?: run { binding!!.cta3.visibility = View.GONE }
        }


    }

    /**
     * The image height comes from the first image's dimensions scaled to the window width. The
     * play/pause area starts hidden until startImageRotation shows it.
     */
    override fun setUpViewParams() {
        binding?.playPauseLayout?.playPauseArea?.visibility = View.GONE
        binding?.let {
            var scaledHeight: Int? = null
            if (moduleImages != null && moduleImages!!.isNotEmpty()) {
                binding?.moduleBodyLink?.visibility = View.VISIBLE
                // Scale the Image and reset the height
                val firstImage = moduleImages!![0]

                scaledHeight = firstImage?.let { image ->
                    UIHelper.getScaledHeight(
                        image.height,
                        image.width,
                        UIHelper.getWindowWidth(context)
                    )
                }
            } else {
                binding?.moduleBodyLink?.visibility = View.GONE
            }


            binding?.moduleBodyLink?.let { layout ->
                scaledHeight?.let { height ->
                    binding?.textBoxContainer?.measure(0, 0)


                    // When the text box is taller than the scaled image, 0 is passed as the height
                    // instead of the scaled value.
                    setImageSize(
                        layout, 0,
                        if ((binding?.textBoxContainer?.measuredHeight ?: 0) > height)
                            0
                        else height
                    )
                }
            }
        }
    }

    override fun showDelayedLoading() {
        // The loading animation appears only when there are images to wait for; the text box is
        // revealed either way.
        if (moduleImages != null && moduleImages!!.isNotEmpty()) {
            binding?.playPauseLayout?.imgLoading?.let { showImageTextAnimationLoad(it) }
        }
        revealTextBox()
    }

    override fun showError() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
        revealTextBox()
    }

    override fun showLoading() {
        // The text box stays INVISIBLE rather than GONE, so it keeps its space during loading.
        super.showLoading()
        binding?.moduleBodyLink?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_white))
        binding?.textBoxContainer?.visibility = View.INVISIBLE
    }

    /**
     * This calls super.showDelayedLoading directly, because this class's own override calls back
     * into revealTextBox.
     */
    private fun revealTextBox() {
        super.showDelayedLoading()
        binding?.moduleBodyLink?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_stroke_grey))
        // The image is cleared so the grey placeholder background is what shows behind the
        // faded-in text.
        binding?.moduleBodyLink?.setRetainedImage(null)

        binding?.textBoxContainer?.let { fadeViewIn(it) }
        binding?.textBoxContainer?.visibility = View.VISIBLE
    }

    /**
     * Each call cancels any running timer, re-applies the current image and description, and then
     * starts a fresh timer.
     */
    private fun restartRotationTimer() {
        rotationTimer?.cancel()
        rotationTimer = null
        val b = moduleImages
        // No timer runs while paused, with fewer than two images, or while the view is off screen.
        if (lbaModuleItem?.isPaused == true || b == null || b.size <= 1 || !isViewVisible){
         return
        }
        lbaModuleItem?.let { it.imageRotationPos = getImagePosition(it.imageRotationPos,b.size) }
        lbaModuleItem?.let {
            binding?.moduleBodyLink?.setRetainedImage(
                ImageUtils.buildImageURI(b[it.imageRotationPos], context)
            )
        }
        binding?.contentHolder?.let { contentHolder ->
            lbaModuleItem?.let {
                setImageDescription(
                    b[it.imageRotationPos],
                    contentHolder
                )
            }
        }
        // After 24 hours the timer finishes, and because onFinish is empty, rotation then stops.
        // At a 2000 ms interval that is about 43,200 ticks.
        val items = 86400000L  // 24 hours
        rotationTimer = object : CountDownTimer(items, rotationIntervalMs.toLong()) {
            private var skipFirstTick = true

            override fun onTick(millisUntilFinished: Long) {
                // This catches a pause set on the item by another path and stops the timer on its
                // next tick.
                if (lbaModuleItem?.isPaused == true) {
                    cancel()
                    return
                }
                // The first tick arrives at once on start, so the current image stays on screen
                // for a full interval before advancing.
                if (skipFirstTick) {
                    skipFirstTick = false
                    return
                }
                // The position wraps after the last image; for example, with 3 images, position 2
                // advances to 3 and is reset to 0.
                lbaModuleItem?.let { it.imageRotationPos = it.imageRotationPos + 1 }
                lbaModuleItem?.let {
                    if (it.imageRotationPos >= b.size) {
                        it.imageRotationPos = 0
                    }
                }
                lbaModuleItem?.let {
                    binding?.moduleBodyLink?.setRetainedImage(
                        ImageUtils.buildImageURI(b[it.imageRotationPos],context)
                    )
                }
                binding?.contentHolder?.let { contentHolder ->
                    lbaModuleItem?.let {
                        setImageDescription(
                            b[it.imageRotationPos],
                            contentHolder
                        )
                    }
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Individual image results need no handling here, because display is driven by the first-image
     * and all-images callbacks.
     */
    override fun singleImageFailure(pos: Int) {}
    override fun singleImageSuccess(pos: Int) {}
    override fun viewHidden() {
        super.viewHidden()
        // Ticks stop while the view is hidden; viewVisible restarts them from the saved position.
        rotationTimer?.cancel()
    }

    override fun viewVisible() {
        super.viewVisible()
        // Rotation resumes only once every image has loaded and the module needs no reveal or has
        // been revealed.
        if (lbaModuleItem?.allImagesSuccessful == true && isRevealedOrNormalModule()) {
            restartRotationTimer()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?, context: Activity): BlockImageItemViewHolder {
            val view =
                inflater.inflate(R.layout.layout_module_block_image_item_view, parent, false)
            return BlockImageItemViewHolder(view, context)
        }
    }
}
