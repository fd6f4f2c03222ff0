/*
 * Shows a home-screen module that counts down to an end date and, when it has more than one image,
 * rotates those images on a timer under a play/pause button. The base class drives it through
 * callbacks. setUpViewParams sizes the image, applies colors and starts the countdown.
 * allImagesSuccess hides the loader and calls displayModuleImages, which restores a paused image
 * or starts rotation. viewVisible and viewHidden restart and cancel rotation, while rotation
 * position, pause state and paused index live on lbaModuleItem, so they outlast any one timer.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleCountdownTimerViewBinding

import java.util.Calendar

/**
 * Built only through getInstance; init attaches the data binding to the inflated itemView.
 */
class CountDownTimerModuleViewHolder private constructor(view: View, context: Activity
) : BaseModuleViewHolder(view, context) {
    /**
     * Clock timer, created in setUpViewParams only when the end date is still ahead, and cancelled
     * and cleared in dropView.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Image rotation timer, replaced on every startImageRotation call and cancelled on pause,
     * viewHidden and dropView.
     */
    private var rotationTimer: CountDownTimer? = null
    /**
     * Nullable, so every UI access below goes through a safe call and silently does nothing when
     * unset.
     */
    protected var binding: LayoutModuleCountdownTimerViewBinding? = null




    companion object {
        /**
         * Gets a new instance of the ViewHolder
         *
         * @param inflater   Inflater to inflate the xml view
         * @param parent     parent to notify
         * @param context    of the current activity
         * @return new instance of the class
         */
        @JvmStatic
        fun getInstance(inflater: LayoutInflater, parent: ViewGroup?, context: Activity
        ): CountDownTimerModuleViewHolder {
            // attachToRoot is false, so parent only supplies layout params and the caller adds the
            // view.
            val view =
                inflater.inflate(R.layout.layout_module_countdown_timer_view, parent, false)
            return CountDownTimerModuleViewHolder(view, context)
        }
    }

    init {
        binding = DataBindingUtil.bind(itemView)
    }

    /**
     * Parses a string such as "#FF336699" onto view. A null or blank string, or one
     * Color.parseColor rejects by throwing, falls back to the defaultColor resource. A null view
     * is skipped.
     */
    private fun setBackgroundColorOrDefault(color: String?, view: View?, defaultColor: Int) {
        if (!color.isNullOrBlank()) {
            view?.let {
                try {
                    it.setBackgroundColor(Color.parseColor(color))
                } catch (e: Exception) {
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            defaultColor
                        )
                    )
                }
            }
        } else {
            view?.setBackgroundColor(ContextCompat.getColor(context, defaultColor))
        }
    }

    /**
     * Applies one color to every non-null TextView passed. A null, blank or unparseable color
     * falls back to app_dark_grey, so an invalid server value never leaves a view with its
     * previous color.
     */
    private fun setTextColorOrDefault(color: String?, vararg textViewList: TextView?) {
        if (!color.isNullOrBlank()) {
            for (view in textViewList) {
                view?.let {
                    try {
                        it.setTextColor(Color.parseColor(color))
                    } catch (e: Exception) {
                        it.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.app_dark_grey
                            )
                        )
                    }
                }
            }
        } else {
            for (view in textViewList) {
                view?.setTextColor(ContextCompat.getColor(context, R.color.app_dark_grey))
            }
        }
    }

    /**
     * Splits milliseconds into two-digit fields, e.g. 3,725,000 ms gives 3725 s, so seconds 5,
     * minutes 62 % 60 = 2 and hours 1, shown as 01:02:05.
     */
    fun updateCountdownDisplay(duration: Long) {

        val seconds = ((duration / 1000) % 60).toInt()
        val minutes = ((duration / (1000 * 60)) % 60).toInt()
        // Hours are not wrapped at 24, so 100 hours shows as "100".
        val hours = (duration / (1000 * 60 * 60))

        binding?.timerHours?.text = String.format("%02d", hours)
        binding?.timerMinutes?.text = String.format("%02d", minutes)
        binding?.timerSeconds?.text = String.format("%02d", seconds)

    }


    /**
     * * Display retrieved images
     * * Initiate cycle for multiple images
     * * Initiate listener for play/pause button (when there are multiple images)
     */
    private fun displayModuleImages() {
        // Both values come from the base class, and nothing is shown until both exist.
        val lbaModuleItem = lbaModuleItem ?: return
        val moduleImages = moduleImages ?: return

        binding?.moduleBodyLink?.visibility = View.VISIBLE

        if (moduleImages.size > 1) {
            /* set imageDuration by backend's displayDuration value */
            lbaModuleItem.imageDuration = if(lbaModuleItem.displayDuration > 0) {
                lbaModuleItem.displayDuration
            }else{
                lbaModuleItem.imageDuration
            }
            /* handle play/pause action */
            binding?.moduleBodyLink?.visibility = View.VISIBLE
            // The pause state is stored on lbaModuleItem, so after a rebind the image at
            // pausedIndex is shown again and the button offers play instead of resuming rotation.
            if (lbaModuleItem.isPaused) {
                lbaModuleItem.imageRotationPos = getImagePosition(lbaModuleItem.pausedIndex, moduleImages.size)
                binding?.moduleBodyLink?.setRetainedImage(
                    ImageUtils.buildImageURI(
                        moduleImages[lbaModuleItem.imageRotationPos], context
                    )
                )
                /* set image icon as play */
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
            }else{
                /* set image as pause */
                binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
            }

            binding?.playPauseLayout?.pauseAndPlay?.let {
                setContentDescription(
                    it
                )
            }

            binding?.moduleLoaderView?.visibility = View.GONE
            binding?.playPauseLayout?.playPauseArea?.visibility = View.VISIBLE

            // Resuming clears isPaused and restarts rotation from imageRotationPos. Pausing stores
            // that position in pausedIndex and cancels the timer. Each branch swaps the icon and
            // announces what the button now does.
            binding?.playPauseLayout?.pauseAndPlay?.setOnClickListener { view ->
                if (lbaModuleItem.isPaused) {
                    lbaModuleItem.isPaused = false
                    binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_pause)
                    binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(
                        context.getString(R.string.cd_pause_btn_detail))
                    startImageRotation()
                } else {
                    lbaModuleItem.isPaused = true
                    lbaModuleItem.pausedIndex = lbaModuleItem.imageRotationPos
                    binding?.playPauseLayout?.pauseAndPlay?.setImageResource(R.drawable.ic_video_play)
                    binding?.playPauseLayout?.pauseAndPlay?.announceForAccessibility(
                        context.getString(R.string.cd_play_btn_detail))
                    rotationTimer?.cancel()
                }
            }

            /* finish rest of cycle */
            startImageRotation()
        } else {
            // A single image is shown once; firstImageSet stops repeat callbacks from reloading
            // it.
            if (!firstImageSet) firstImageSuccess()
        }
    }


    override fun viewVisible() {
        super.viewVisible()
        val lbaModuleItem = this.lbaModuleItem
        // Rotation resumes only after all images have loaded. startImageRotation still rechecks
        // pause state and visibility.
        if (lbaModuleItem != null && lbaModuleItem.allImagesSuccessful) {
            startImageRotation()
        }
    }

    /**
     * Shows the error placeholder
     */
    override fun showError() {
        showErrorPlaceholder()
    }

    /**
     * Cancels the image rotation timer when the view
     * is no longer on the screen
     */
    override fun viewHidden() {
        super.viewHidden()
        // The countdown timer keeps running here; only dropView cancels it.
        rotationTimer?.cancel()
    }

    /**
     * Handles what happens when a the first image fails.
     */
    override fun firstImageFailure() {
        showError()
    }

    /**
     * Handles what happens when a single image is successfully grabbed and displayed
     */
    override fun firstImageSuccess() {
        // Set before loading so displayModuleImages won't call this again for a single-image
        // module.
        firstImageSet = true
        binding?.moduleBodyLink?.visibility = View.VISIBLE
        binding?.moduleBodyLink?.setRetainedImage(
            ImageUtils.buildImageURI(
                moduleImages?.getOrNull(0), context
            )
        )
        binding?.moduleBodyLink?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        destroyLoadView()
    }


    /**
     * Handles a fail for a indexed image
     *
     * @param pos the index of the image
     */
    override fun singleImageFailure(pos: Int) {}

    /**
     * Handles what happens when all the images are successfully received.
     */
    override fun allImagesSuccess() {
        // The loader goes first so that displayModuleImages can then show the image and, for
        // several images, the play/pause area.
        destroyLoadView()
        displayModuleImages()
    }

    override fun imageBatchComplete() {
        binding?.playPauseLayout?.imgLoading?.let { hideImageTextAnimationLoad(it) }
    }

    /**
     * Handles whenever we should set text to the fields
     */
    override fun setDataToLabels() {
        // The loader shows only for a multi-image module with a positive displayDuration;
        // displayModuleImages hides it again.
        if((moduleImages?.size ?: 0) > 1){
            if( (lbaModuleItem?.displayDuration ?: 0) > 0){
                binding?.moduleLoaderView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles setting Desired Height/Width to the fields
     */
    override fun setUpViewParams() {
        // Hidden by default; displayModuleImages shows it only when there are multiple images.
        binding?.playPauseLayout?.playPauseArea?.visibility = View.GONE
        val displayedImage = moduleImages?.firstOrNull()
        if (displayedImage != null) {
            binding?.moduleBodyLink?.visibility = View.VISIBLE
            // The first image's height and width against the window width set the frame, so later
            // rotated images reuse that height.
            val adjustedHeight = UIHelper.getScaledHeight(
                displayedImage.height,
                displayedImage.width,
                UIHelper.getWindowWidth(context)
            )
            binding?.moduleBodyLink?.let {
                setImageSize(
                    it,
                    0, adjustedHeight
                )
            }
        } else {
            binding?.moduleBodyLink?.visibility = View.GONE
        }
        // A missing moduleItem falls back to a fresh LBAModuleItem, so the styling and timer code
        // below still run.
        val moduleItem: LBAModuleItem = moduleItem ?: LBAModuleItem()
        moduleItem.backgroundColor?.let {
            setBackgroundColorOrDefault(
                it,
                binding?.viewContainer,
                R.color.app_white
            )
        }
        if (moduleItem.mainImageScrim) {
            binding?.serviceImageScrim?.visibility = View.VISIBLE
            // Opacity arrives as text; a value toFloatOrNull can't parse leaves the scrim's alpha
            // unchanged.
            moduleItem.mainImageScrimOpacity?.toFloatOrNull()?.let { alpha ->
                binding?.serviceImageScrim?.alpha = alpha
            }
            moduleItem.mainImageScrimColor?.let {
                setBackgroundColorOrDefault(
                    it,
                    binding?.serviceImageScrim,
                    R.color.app_blue
                )
            }
        } else {
            binding?.serviceImageScrim?.visibility = View.GONE
        }


        binding?.leadInText?.let {
            setTextOrHide(moduleItem.textLeadIn, it)
            moduleItem.textColor?.let { color ->
                setTextColorOrDefault(
                    color,
                    it
                )
            }
        }


        /*For the Timer*/
        val endDateInMillis : Long = moduleItem.countDownTimer?.endDate ?: 0L
        // Remaining time is endDate minus now, e.g. an endDate 90,000 ms ahead counts down 90 s at
        // one-second ticks. A missing end date becomes 0, the difference goes negative and the
        // clock shows 00:00:00.
        val currentTimeInMillis = Calendar.getInstance().timeInMillis
        val timerInMillis  = endDateInMillis  - currentTimeInMillis

        if (timerInMillis > 0) {
            countdownTimer = object : CountDownTimer(timerInMillis, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    updateCountdownDisplay(millisUntilFinished)
                }

                // On expiry the listener is asked to refresh module content before the display is
                // set to zero.
                override fun onFinish() {
                    listener?.refreshModulesContent()
                    updateCountdownDisplay(0)
                }
            }.start()
        } else {

            updateCountdownDisplay(0)
        }

        /*Text and Label Color*/
        if (moduleItem.countDownTimer != null) {

            //Text Color
            moduleItem.countDownTimer?.textColor?.let { color ->
                setTextColorOrDefault(
                    color,
                    binding?.timerHours,binding?.timeHoursSeparator,
                    binding?.timerMinutes,binding?.timeMinutesSeparator,
                    binding?.timerSeconds)
            }

            //Label Color
            moduleItem.countDownTimer?.clockLabelsColor?.let { color ->
                setTextColorOrDefault(
                    color,
                    binding?.timerLabelHours,
                    binding?.timeLabelMinutes,
                    binding?.timerLabelSeconds)
            }

        }

    }

    /**
     * Drops all resources that the viewHolder is using
     */
    override fun dropView() {
        // Both timers are cancelled so neither fires into a dropped view; only countdownTimer is
        // cleared, since startImageRotation replaces rotationTimer anyway.
        super.dropView()
        presenter.dropView()
        rotationTimer?.cancel()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    private fun showErrorPlaceholder() {
        // Greys out the image area and removes its image after showDelayedLoading.
        showDelayedLoading()
        binding?.moduleBodyLink?.setBackgroundColor(
            ContextCompat.getColor(context, R.color.app_stroke_grey)
        )
        binding?.moduleBodyLink?.setRetainedImage(null)
    }

    /**
     * Initiates a timer that will change the image of the Feature display on Interval
     */
    private fun startImageRotation() {
        // Cancelling first keeps only one rotation timer alive, even though viewVisible, the
        // button and displayModuleImages can all call this.
        rotationTimer?.cancel()
        rotationTimer = null

        val lbaModuleItem = lbaModuleItem ?: return
        val moduleImages = moduleImages ?: return

        // Rotation runs only when it is unpaused, there are at least two images and the view is on
        // screen; otherwise the timer stays null.
        if (!lbaModuleItem.isPaused && moduleImages.size > 1 && isViewVisible) {

            // The current position is normalized against the image count before use, and the image
            // at that position is shown at once.
            lbaModuleItem.imageRotationPos =
                getImagePosition(lbaModuleItem.imageRotationPos, moduleImages.size)
            val image : LBABaseModuleImage? = moduleImages.getOrNull(lbaModuleItem.imageRotationPos)

            binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(image , context))
            binding?.viewContainer?.let { setImageDescription(image, it) }

            // Runs for 24 hours, ticking every imageDuration ms, e.g. 5000 advances every 5 s.
            // onFinish does nothing, so rotation stops after a day unless something restarts it.
            rotationTimer = object : CountDownTimer(1000L * 60 * 60 * 24, lbaModuleItem.imageDuration.toLong()) {
                    private var skipFirstTick = true

                    override fun onTick(l: Long) {
                        // The pause button sets isPaused; a tick arriving afterwards cancels this
                        // timer too.
                        if (lbaModuleItem.isPaused) {
                            this.cancel()
                        } else if (skipFirstTick) {
                            // The first tick arrives at once on start, so the current image stays
                            // on screen for a full interval before advancing.
                            skipFirstTick = false
                        } else {
                            // Wraps around, e.g. with 3 images position 2 becomes 0; the new image
                            // and its description are then applied.
                            lbaModuleItem.imageRotationPos = (lbaModuleItem.imageRotationPos + 1) % moduleImages.size
                            val image2 : LBABaseModuleImage? = moduleImages.getOrNull(lbaModuleItem.imageRotationPos)
                            binding?.moduleBodyLink?.setRetainedImage(ImageUtils.buildImageURI(image2 , context))
                            binding?.viewContainer?.let { setImageDescription(image2, it) }
                        }
                    }

                    override fun onFinish() {}
                }
            rotationTimer?.start()
        }
    }

}
