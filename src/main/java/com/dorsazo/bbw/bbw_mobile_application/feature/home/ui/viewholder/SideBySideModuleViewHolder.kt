/*
 * Shows a module with an image on one side and a text box on the other, and cycles through the
 * module's images on a timer when there are two or more. The view type chooses the sides: type 3
 * puts the image on the left and the text on the right, and any other type does the reverse. The
 * base class calls the overridden hooks: the loading hooks blank the body, setUpViewParams sizes
 * the views from the first image, setDataToLabels fills the text and the CTAs, and the image
 * callbacks end in firstImageSuccess or allImagesSuccess. The rotation position, the paused flag
 * and the paused index live on lbaModuleItem, so they survive rebinding. viewHidden and dropView
 * stop the timer, and viewVisible starts it again.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLinkContainer
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleSidebysideViewBinding

/**
 * The constructor is private, so holders are built only through getInstance, which inflates the
 * side-by-side layout and passes the view type on.
 */
class SideBySideModuleViewHolder private constructor(itemView: View, context: Activity, viewType: Int) :
    BaseModuleViewHolder(itemView, context) {
    /**
     * At most one timer runs per holder, because startImageRotation cancels the old one before it
     * creates a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The constructor argument overwrites this default in init.
     */
    private var viewType = 4
    /**
     * Tick period in milliseconds. It is kept whenever the item's displayDuration is not positive.
     */
    private var rotationInterval = 2000
    /**
     * Declared nullable, so every access below goes through safe calls or a null check.
     */
    private val binding: LayoutModuleSidebysideViewBinding?

    init {
        this.viewType = viewType
        binding = DataBindingUtil.bind(itemView)
    }

    /**
     * With one image or none, this falls back to firstImageSuccess, unless that has already run.
     * With several images it picks the interval, restores any saved pause, shows the play/pause
     * control and starts rotation.
     */
    override fun allImagesSuccess() {
        destroyLoadView()
        if (moduleImages != null && moduleImages!!.size > 1) {
            // For example, a displayDuration of 5000 gives a 5-second interval, while 0 leaves the
            // current value, which is 2000 unless an earlier call set it.
            rotationInterval = if (lbaModuleItem != null && lbaModuleItem!!.displayDuration > 0) lbaModuleItem!!.displayDuration else rotationInterval
            //Check for saved state
            if (lbaModuleItem != null && lbaModuleItem!!.isPaused) {
                if (lbaModuleItem != null) {
                    // Maps the saved pausedIndex through getImagePosition with the image count,
                    // then shows that image, so a paused module comes back on the image it stopped
                    // at.
                    lbaModuleItem!!.imageRotationPos = if (lbaModuleItem != null) getImagePosition(lbaModuleItem!!.pausedIndex, moduleImages!!.size) else 0
                }
                binding?.moduleBodyLink?.setRetainedImage(
                    ImageUtils.buildImageURI(
                        moduleImages!![if (lbaModuleItem != null) lbaModuleItem!!.imageRotationPos else 0],
                        context
                    )
                )
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
            } else {
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
            }
            binding?.playPauseLayout?.pauseAndPlay?.let { setContentDescription(it) }
            binding?.playPauseLayout?.playPauseArea?.visibility = VISIBLE
            binding?.playPauseLayout?.pauseAndPlay?.setOnClickListener { view -> togglePlayPause(this@SideBySideModuleViewHolder, view) }
            // Called on both paths, but startImageRotation returns early while the item is paused,
            // so a restored pause stays still.
            startImageRotation()
        } else if (!firstImageSet) {
            firstImageSuccess()
        }
    }

    /**
     * Cancelling the timer stops later ticks from setting images on a view that has been dropped.
     */
    override fun dropView() {
        super.dropView()
        countDownTimer?.cancel()
    }

    override fun firstImageFailure() {
        showError()
    }

    override fun firstImageSuccess() {
        // Sets the flag so that allImagesSuccess with a single image does not show the first image
        // a second time.
        firstImageSet = true
        binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(moduleImages?.get(0), context))
        // Shows the text box that showLoading hid.
        binding?.textBoxContainer?.visibility = VISIBLE
        destroyLoadView()
    }

    override fun imageBatchComplete() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    override fun setDataToLabels() {
        binding?.let { binding ->
            setTextOrHide(lbaModuleItem?.textLeadIn, binding.textHead)
            setTextOrHide(lbaModuleItem?.textHeadline1, binding.headLineTextOne)
            setTextOrHide(lbaModuleItem?.textHeadline2, binding.headLineTextTwo)
            setTextOrHide(lbaModuleItem?.textSubHead, binding.subHeadText)
            setTextOrHide(lbaModuleItem?.textBody, binding.body)
        }
        if (lbaModuleItem != null && lbaModuleItem!!.dividerRule) {
            binding?.headAndBodyDivider?.visibility = VISIBLE
        } else {
            binding?.headAndBodyDivider?.visibility = GONE
        }
        val ctas: List<LBAModuleLinkContainer>? = lbaModuleItem?.ctas
        if (ctas == null || ctas.isEmpty()) {
            binding?.cta1?.visibility = GONE
            binding?.cta2?.visibility = GONE
            binding?.cta3?.visibility = GONE
        } else {
            // cta3 always takes the last CTA and is set up as a button, and cta1 and cta2 take the
            // earlier ones as links. With two CTAs, the first goes to cta1, cta2 is hidden and the
            // second goes to cta3. With more than three, no branch matches and the CTA views keep
            // their current state.
            when (ctas.size) {
                3 -> {
                    if (binding != null) {
                        setupCTALink(1, ctas[0], binding.cta1)
                        setupCTALink(2, ctas[1], binding.cta2)
                        setupButtonCTALink(3, ctas[2], binding.cta3)
                    }
                }

                2 -> {
                    if (binding != null) {
                        setupCTALink(1, ctas[0], binding.cta1)
                        binding.cta2.visibility = GONE
                        setupButtonCTALink(2, ctas[1], binding.cta3)
                    }
                }

                1 -> {
                    binding?.cta1?.visibility = GONE
                    binding?.cta2?.visibility = GONE
                    if (binding != null) {
                        setupButtonCTALink(1, ctas[0], binding.cta3)
                    }
                }
            }
        }
    }


    /**
     * Applies the side rules for viewType, hides the play/pause area until allImagesSuccess shows
     * it, then sizes the image and the panels from the first image.
     */
    override fun setUpViewParams() {
        binding?.textBoxContainer?.layoutParams = binding?.textBoxContainer?.let {
            buildRelativeAlignOppositeToRight(it)
        }
        binding?.moduleBodyLinkHolder?.layoutParams = binding?.moduleBodyLinkHolder?.let {
            buildRelativeAlignToRight(it)
        }
        binding?.blackContainer?.layoutParams = binding?.blackContainer?.let {
            buildRelativeAlignOppositeToRight(it)
        }
        binding?.playPauseLayout?.root?.layoutParams = binding?.playPauseLayout?.root?.let {
            relativeLayoutToFrameLayout(it)
        }
        binding?.playPauseLayout?.playPauseArea?.visibility = GONE
        if (moduleImages == null || moduleImages!!.size == 0) {
            binding?.moduleBodyLink?.visibility = INVISIBLE
        } else {
            binding?.moduleBodyLink?.visibility = VISIBLE
            //Check that the first image is not null before we go about displaying it
            val uiImageDimens = moduleImages!![0]
            val currentDisplayedWindowWidth = UIHelper.getWindowWidth(context)
            // Widths come from the window width. For a 1080 px window, the image is scaled for a
            // target width of 594, the image body is 756 wide, and the text box and black panel
            // are each 648 wide.
            val scaledHeight = uiImageDimens?.let {
                UIHelper.getScaledHeight(
                    it.height, it.width, (currentDisplayedWindowWidth * 0.55).toInt()
                )
            }
            // When there is no first image or its scaled height is zero, the sizes from the layout
            // stay as they are.
            if (scaledHeight != null && scaledHeight > 0) {
                val moduleBodyWidth = (currentDisplayedWindowWidth * 0.70).toInt()
                binding?.moduleBodyLink?.let { setImageSize(it, moduleBodyWidth, scaledHeight) }
                binding?.textBoxContainer?.layoutParams?.width = (currentDisplayedWindowWidth * 0.60).toInt()
                binding?.blackContainer?.layoutParams?.width = (currentDisplayedWindowWidth * 0.60).toInt()
                // The black panel is 80dp shorter than the scaled image height; for a small image
                // it is held at zero.
                val blackContainerHeight =
                    (scaledHeight - context.resources.getDimensionPixelOffset(R.dimen.bbw_size_80dp)).coerceAtLeast(0)
                binding?.blackContainer?.layoutParams?.height = blackContainerHeight
            }
        }
    }

    /**
     * Changes and returns the view's own RelativeLayout params. The view must be non-null and
     * inside a RelativeLayout, or the !! or the cast throws. Setting the opposite rule to 0
     * removes it, so a rebind with the other view type doesn't keep both parent alignments.
     */
    private fun buildRelativeAlignToRight(view: View?): RelativeLayout.LayoutParams {
        val lp: RelativeLayout.LayoutParams = view!!.layoutParams as RelativeLayout.LayoutParams
        if (viewType == 3) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        return lp
    }

    /**
     * The play/pause root must sit in a FrameLayout, where its gravity puts it on the same side as
     * the image: start for type 3, end otherwise.
     */
    private fun relativeLayoutToFrameLayout(view: View?): FrameLayout.LayoutParams {
        val lp: FrameLayout.LayoutParams = view!!.layoutParams as FrameLayout.LayoutParams
        if (viewType == 3) {
            lp.gravity = (Gravity.START)
        } else {
            lp.gravity = (Gravity.END)
        }
        return lp
    }

    /**
     * Mirror of buildRelativeAlignToRight, used for the text box and the black panel so they sit
     * on the side opposite the image.
     */
    private fun buildRelativeAlignOppositeToRight(view: View?): RelativeLayout.LayoutParams {
        val lp: RelativeLayout.LayoutParams = view!!.layoutParams as RelativeLayout.LayoutParams
        if (viewType == 3) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        return lp
    }

    override fun showDelayedLoading() {
        resetBodyAndFadeIn()
        binding?.playPauseLayout?.imgLoading?.let { showImageTextAnimationLoad(it) }
    }

    /**
     * Stops the loading animation and leaves the grey empty body with the text faded in.
     */
    override fun showError() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
        resetBodyAndFadeIn()
    }

    /**
     * Gives the body a white background and hides the text until the first image arrives.
     */
    override fun showLoading() {
        super.showLoading()
        binding?.moduleBodyLink?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.app_white
            )
        )
        binding?.textBoxContainer?.visibility = INVISIBLE
    }

    override fun singleImageFailure(pos: Int) {}

    override fun singleImageSuccess(pos: Int) {}

    /**
     * Only the timer is stopped, and the position stays on lbaModuleItem, so viewVisible resumes
     * from the same image.
     */
    override fun viewHidden() {
        super.viewHidden()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    override fun viewVisible() {
        super.viewVisible()
        // Rotation restarts only after every image has loaded, because before that the image list
        // may not be ready to show.
        if (lbaModuleItem != null && lbaModuleItem!!.allImagesSuccessful) {
            startImageRotation()
        }
    }

    /**
     * Resuming clears the flag and restarts rotation from the stored position. Pausing saves the
     * current position into pausedIndex and cancels the timer. Each branch announces the action
     * the button now offers.
     */
    private fun togglePlayPause(holder: SideBySideModuleViewHolder, view: View?) {
        if (holder.lbaModuleItem != null && holder.lbaModuleItem!!.isPaused) {
            holder.lbaModuleItem?.isPaused = false
            holder.binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
            holder.binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(
                holder.context.getString(
                    R.string.cd_pause_btn_detail
                )
            )
            holder.startImageRotation()
        } else {
            holder.lbaModuleItem?.isPaused = true
            if (holder.lbaModuleItem != null) {
                holder.lbaModuleItem?.pausedIndex = if (holder.lbaModuleItem != null) holder.lbaModuleItem!!.imageRotationPos else 0
            }
            holder.binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
            holder.binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(
                holder.context.getString(
                    R.string.cd_play_btn_detail
                )
            )
            holder.countDownTimer?.cancel()
        }
    }

    private fun resetBodyAndFadeIn() {
        // Calls the base showDelayedLoading directly, because this class's own override calls this
        // method and calling it here would recurse.
        super.showDelayedLoading()
        binding?.moduleBodyLink?.setBackgroundColor(
            ContextCompat.getColor(context, R.color.app_stroke_grey)
        )
        binding?.moduleBodyLink?.setRetainedImage(null)
        //fade in the text content
        binding?.textBoxContainer?.let { fadeViewIn(it) }
    }

    /**
     * Cancels any running timer, shows the image at the normalised position at once, and then
     * starts a timer that advances one image per interval. It does nothing more when paused, when
     * there are fewer than two images, or when the view is not visible.
     */
    private fun startImageRotation() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        val images = moduleImages
        if ((lbaModuleItem == null || !lbaModuleItem!!.isPaused) && images != null && images.size > 1 && isViewVisible) {
            if (lbaModuleItem != null) {
                // Runs the stored position through getImagePosition with the image count before
                // using it as an index.
                lbaModuleItem?.imageRotationPos =
                    if (lbaModuleItem != null) getImagePosition(
                        lbaModuleItem!!.imageRotationPos,
                        images.size
                    ) else 0
            }
            if (lbaModuleItem != null) {
                if (binding?.moduleBodyLink != null) {
                    binding?.moduleBodyLink?.setRetainedImage(
                        ImageUtils.buildImageURI(
                            images[lbaModuleItem!!.imageRotationPos],
                            context
                        )
                    )
                    binding?.moduleBodyLink?.let {
                        setImageDescription(
                            images[lbaModuleItem!!.imageRotationPos],
                            it
                        )
                    }
                }
            }
            // runs for one day, ticking once per rotation interval
            countDownTimer = object : CountDownTimer(86400000L, rotationInterval.toLong()) {
                // Each new timer has its own flag, so every restart holds the current image for a
                // full interval.
                private var skipFirstTick = true

                override fun onFinish() {}
                override fun onTick(millisUntilFinished: Long) {
                    // Checks the pause flag on every tick, so a pause set from elsewhere also
                    // stops the timer.
                    if (lbaModuleItem != null && lbaModuleItem!!.isPaused) {
                        cancel()
                    } else if (skipFirstTick) {
                        // The first tick arrives at once on start, so the current image stays on
                        // screen for a full interval before advancing.
                        skipFirstTick = false
                    } else {
                        // Advances and wraps the position. With three images, position 2 becomes
                        // 3, which equals the size, so it resets to 0.
                        if (lbaModuleItem != null) {
                            lbaModuleItem!!.imageRotationPos++
                        }
                        if (lbaModuleItem != null && images.size <= lbaModuleItem!!.imageRotationPos) {
                            lbaModuleItem?.imageRotationPos = 0
                        }
                        if (lbaModuleItem != null) {
                            binding?.moduleBodyLink?.setRetainedImage(
                                ImageUtils.buildImageURI(
                                    images[lbaModuleItem!!.imageRotationPos],
                                    context
                                )
                            )
                            binding?.moduleBodyLink?.let {
                                setImageDescription(
                                    images[lbaModuleItem!!.imageRotationPos],
                                        it
                                )
                            }
                        }
                    }
                }
            }.start()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Activity,
            viewType: Int
        ): SideBySideModuleViewHolder {
            // Passing false inflates the view with the parent's layout params but does not add it
            // to the parent.
            val v = inflater.inflate(R.layout.layout_module_sidebyside_view, parent, false)
            return SideBySideModuleViewHolder(v, context, viewType)
        }
    }
}
