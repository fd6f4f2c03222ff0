/*
 * Shows a home-feed module made of a top image, headline texts and up to three call-to-action
 * links. When the module has more than one image, it runs a timed slideshow with a play/pause
 * button. The base holder's callbacks drive it: setUpViewParams sizes the image area and
 * setDataToLabels fills text and CTAs, then the image-loading callbacks swap in images and hide
 * the loaders. Slideshow position, paused flag and paused index live on lbaModuleItem, while the
 * holder owns the CountDownTimer and cancels it on pause, hide or drop.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleTopImageViewBinding

class TopImageModuleHolder private constructor(itemView: View, context: Activity) : BaseModuleViewHolder(itemView, context) {

    /**
     * Slideshow timer; startImageRotation cancels and clears any existing one before building a
     * new one, so at most one runs per holder.
     */
    private var rotationTimer: CountDownTimer? = null
    /**
     * Nullable because DataBindingUtil.bind returns null for a view without a data-binding layout,
     * so most uses go through safe calls.
     */
    internal val binding: LayoutModuleTopImageViewBinding? = DataBindingUtil.bind(itemView)

    companion object {

        // attachToRoot is false, so the caller is left to attach the view to parent.
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup, context: Activity): TopImageModuleHolder {
            val view = inflater.inflate(R.layout.layout_module_top_image_view, parent, false)
            return TopImageModuleHolder(view, context)
        }

        // If the item is paused, it resumes and shows the pause icon; otherwise, including a null
        // item, it shows the play icon and stops the timer. It also announces the new state for
        // accessibility.
        private fun togglePause(holder: TopImageModuleHolder, view: View) {
            if (holder.lbaModuleItem != null && holder.lbaModuleItem!!.isPaused) {
                holder.lbaModuleItem!!.isPaused = false
                holder.binding!!.playPauseLayout.pauseAndPlay.setImageResource(R.drawable.ic_video_pause)
                holder.binding!!.playPauseLayout.pauseAndPlay.announceForAccessibility(holder.context.getString(R.string.cd_pause_btn_detail))
                // isPaused is cleared first because startImageRotation refuses to start while the
                // item is paused.
                holder.startImageRotation()
            } else {
                if (holder.lbaModuleItem != null) {
                    holder.lbaModuleItem!!.isPaused = true
                    // pausedIndex is what allImagesSuccess restores the slideshow to after a
                    // rebind.
                    holder.lbaModuleItem!!.pausedIndex = holder.lbaModuleItem!!.imageRotationPos
                }
                holder.binding!!.playPauseLayout.pauseAndPlay.setImageResource(R.drawable.ic_video_play)
                holder.binding!!.playPauseLayout.pauseAndPlay.announceForAccessibility(holder.context.getString(R.string.cd_play_btn_detail))
                if (holder.rotationTimer != null)
                    holder.rotationTimer!!.cancel()
            }
        }
    }

    /**
     * Shared by showDelayedLoading and showError. super is named explicitly because this class's
     * showDelayedLoading calls back into this method, so an unqualified call would recurse.
     */
    private fun resetLoadingState() {
        super.showDelayedLoading()
        binding?.moduleBodyLink?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_stroke_grey))
        binding?.moduleBodyLink?.setRetainedImage(null)
        binding?.textBoxContainer?.let { fadeViewIn(it) }
    }

    /**
     * Rotation starts only when the item isn't paused, the view is visible, and there is more than
     * one image or the image array is null.
     */
    private fun startImageRotation() {
        if (rotationTimer != null) {
            rotationTimer!!.cancel()
            rotationTimer = null
        }
        val moduleImages = moduleImages
        if ((lbaModuleItem == null || !lbaModuleItem!!.isPaused) && (moduleImages == null || moduleImages.size > 1) && isViewVisible) {
            if (lbaModuleItem != null)
                // If the stored position or the image array is null, the position becomes 0;
                // otherwise getImagePosition fits it to the image count.
                lbaModuleItem!!.imageRotationPos = lbaModuleItem?.imageRotationPos?.let { pos -> moduleImages?.let { getImagePosition(pos, it.size) } } ?: 0
            if (lbaModuleItem != null) {
                binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(moduleImages?.getOrNull(lbaModuleItem!!.imageRotationPos), context))
                binding?.moduleBodyLink?.let { setImageDescription(moduleImages?.getOrNull(lbaModuleItem!!.imageRotationPos), it) }
            }
            lbaModuleItem?.takeIf { it.displayDuration > 0 }?.let { item ->
                // Long-running timer; each tick shows the next image
                rotationTimer = object : CountDownTimer(86400000, item.displayDuration.toLong()) {
                    // Belongs to each timer instance, so every restart skips its own first tick.
                    private var skipFirstTick = true

                    override fun onTick(millisUntilFinished: Long) {
                        // Catches a pause flag set without the timer having been cancelled.
                        if (item.isPaused) {
                            cancel()
                            return
                        }
                        // The first tick arrives at once on start, so the current image stays on screen
                        // for a full interval before advancing.
                        if (skipFirstTick) {
                            skipFirstTick = false
                            return
                        }
                        item.imageRotationPos = item.imageRotationPos + 1
                        // Wraps around: with 3 images, position 2 becomes 3 and then 0. When
                        // moduleImages is null, the position just grows and getOrNull yields null.
                        if (moduleImages != null && item.imageRotationPos >= moduleImages.size) {
                            item.imageRotationPos = 0
                        }
                        binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(moduleImages?.getOrNull(item.imageRotationPos), context))
                        binding?.moduleBodyLink?.let { setImageDescription(moduleImages?.getOrNull(item.imageRotationPos), it) }
                    }

                    override fun onFinish() {}
                }
            }
            // The timer stays null when the item is null or displayDuration is 0 or less, leaving
            // the current image static.
            if (rotationTimer != null)
                rotationTimer!!.start()
        }
    }

    /**
     * With several images it reveals the slideshow controls, restores a paused position and starts
     * rotation. With one image or none, it falls back to firstImageSuccess unless that already
     * ran.
     */
    override fun allImagesSuccess() {
        destroyLoadView()
        val moduleImages = moduleImages
        if (moduleImages != null && moduleImages.size > 1) {
            binding?.moduleBodyLink?.visibility = View.VISIBLE
            if (lbaModuleItem != null && lbaModuleItem!!.isPaused) {
                // pausedIndex is brought within the current image count before it indexes
                // moduleImages.
                lbaModuleItem!!.imageRotationPos = getImagePosition(lbaModuleItem!!.pausedIndex, moduleImages.size)
                // Plain indexing is used here because getImagePosition has just fitted the
                // position to moduleImages.size.
                binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(moduleImages[lbaModuleItem!!.imageRotationPos], context))
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
                binding?.moduleBodyLink?.let { setImageDescription(moduleImages.getOrNull(lbaModuleItem!!.imageRotationPos), it) }
            } else
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
            // Runs for both branches, after the icon is chosen.
            binding?.playPauseLayout?.pauseAndPlay?.let { setContentDescription(it) }
            binding?.moduleLoaderView?.visibility = View.GONE
            binding?.playPauseLayout?.playPauseArea?.visibility = View.VISIBLE
            binding?.playPauseLayout?.pauseAndPlay?.setOnClickListener { view -> togglePause(this@TopImageModuleHolder, view) }
            startImageRotation()
        } else {
            if (!firstImageSet) {
                firstImageSuccess()
            }
        }
    }

    override fun dropView() {
        super.dropView()
        // The timer is cancelled here so that no further tick updates a dropped view.
        presenter.dropView()
        rotationTimer?.cancel()
    }

    override fun singleImageSuccess(pos: Int) {

    }

    override fun singleImageFailure(pos: Int) {

    }

    /**
     * The error state reuses resetLoadingState, then stops the loading animation.
     */
    override fun firstImageFailure() {
        showError()
    }

    override fun firstImageSuccess() {
        // Setting firstImageSet stops allImagesSuccess from repeating this for single-image
        // modules.
        firstImageSet = true
        val moduleImages = moduleImages
        binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(moduleImages?.getOrNull(0), context))
        // Undoes the INVISIBLE set by showLoading.
        binding?.textBoxContainer?.visibility = View.VISIBLE
        binding?.moduleBodyLink?.let { setImageDescription(moduleImages?.getOrNull(0), it) }
        destroyLoadView()
    }

    /**
     * Builds a new array on every read. Callers copy it into a local val so one pass works on a
     * single snapshot and null checks smart-cast.
     */
    override val moduleImages: Array<LBABaseModuleImage>? get() {
        return lbaModuleItem?.images?.toTypedArray()
    }

    override fun imageBatchComplete() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    /**
     * Fills the five text fields, then the CTA views: the first CTA gets button styling through
     * setupButtonCTALink, the second and third get link styling, and unused slots are hidden.
     */
    override fun setDataToLabels() {
        binding?.run {
            setTextOrHide(this@TopImageModuleHolder.lbaModuleItem?.textLeadIn, textHead)
            setTextOrHide(this@TopImageModuleHolder.lbaModuleItem?.textHeadline1, headLineTextOne)
            setTextOrHide(this@TopImageModuleHolder.lbaModuleItem?.textHeadline2, headLineTextTwo)
            setTextOrHide(this@TopImageModuleHolder.lbaModuleItem?.textSubHead, subHeadText)
            setTextOrHide(this@TopImageModuleHolder.lbaModuleItem?.textBody, body)
        }

        if (lbaModuleItem?.ctas?.isNotEmpty()==true) {
            when (lbaModuleItem?.ctas?.size) {
                1 -> {
                    lbaModuleItem?.ctas?.let { ctas ->
                        binding?.run {
                            // position is 1-based for the setup calls, so the list index is
                            // position - 1.
                            var position = 1
                            setupButtonCTALink(position, ctas[position - 1], cta1)
                            cta2.visibility = View.GONE
                            cta3.visibility = View.GONE
                        }
                    }
                }
                2 -> {
                    lbaModuleItem?.ctas?.let { ctas ->
                        binding?.run {
                            var position = 1
                            setupButtonCTALink(position, ctas[position - 1], cta1)
                            position = 2
                            setupCTALink(position, ctas[position - 1], cta2)
                            cta3.visibility = View.GONE
                        }
                    }
                }

                3 ->
                    lbaModuleItem?.ctas?.let { ctas ->
                        binding?.run {
                            var position = 1
                            setupButtonCTALink(position, ctas[position - 1], cta1)
                            position = 2
                            setupCTALink(position, ctas[position - 1], cta2)
                            position = 3
                            setupCTALink(position, ctas[position - 1], cta3)
                        }
                    }
            }

        } else {
            binding?.cta1?.visibility = View.GONE
            binding?.cta2?.visibility = View.GONE
            binding?.cta3?.visibility = View.GONE
        }

        val moduleImages = moduleImages
        if (moduleImages != null && moduleImages.size > 1) {
            // The loader shows only for a module that will rotate; allImagesSuccess hides it
            // again.
            if (lbaModuleItem != null && lbaModuleItem!!.displayDuration > 0)
                binding?.moduleLoaderView?.visibility = View.VISIBLE
        }
    }

    override fun setUpViewParams() {
        // The play/pause area stays hidden until allImagesSuccess reveals it for multi-image
        // modules.
        binding?.playPauseLayout?.playPauseArea?.visibility = View.GONE
        val moduleImages = moduleImages
        if (moduleImages != null && moduleImages.isNotEmpty()) {
            binding?.moduleBodyLink?.visibility = View.VISIBLE
            val image = moduleImages[0]
            val scaledHeight: Int? =
                if (image != null)
                    // The first image's height and width are scaled to the window width; height is
                    // asserted non-null.
                    UIHelper.getScaledHeight(image.height!!, image.width, UIHelper.getWindowWidth(context))
                else null
            if (scaledHeight != null && scaledHeight > 0)
                // 0 is passed as the width argument, and only a positive scaled height is applied.
                binding?.moduleBodyLink?.let { setImageSize(it, 0, scaledHeight) }
        } else {
            binding?.moduleBodyLink?.visibility = View.GONE
            // With no images, the image view is removed and the text box is repositioned for a
            // layout without an image.
            binding?.textBoxContainer?.let { setTopImageTextPositionNoImage(it) }
        }
    }

    /**
     * Differs from showError only in starting, rather than stopping, the loading animation.
     */
    override fun showDelayedLoading() {
        resetLoadingState()
        binding?.playPauseLayout?.imgLoading?.let { showImageTextAnimationLoad(it) }
    }

    override fun showError() {
        resetLoadingState()
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    override fun showLoading() {
        super.showLoading()
        binding?.moduleBodyLink?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_white))
        // INVISIBLE keeps the text box's space in the layout while it stays unseen until
        // firstImageSuccess.
        binding?.textBoxContainer?.visibility = View.INVISIBLE
    }

    override fun viewHidden() {
        super.viewHidden()
        // Only the timer stops; imageRotationPos stays on the item so rotation resumes from there.
        if (rotationTimer != null)
            rotationTimer!!.cancel()
    }

    override fun viewVisible() {
        super.viewVisible()
        // Until every image has loaded, allImagesSuccess is the one that starts rotation instead.
        if (lbaModuleItem?.allImagesSuccessful == true)
            startImageRotation()
    }
}
