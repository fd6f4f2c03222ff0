/*
 * Base for home-feed module rows in a RecyclerView: it binds an LBAModuleItem, draws shared chrome
 * (divider, background, loader, body text, CTAs) and runs an optional overlay that hides the
 * content until the user shakes, taps or scratches it. attachView stores the item, resets per-bind
 * flags and overlays, and hands the holder to its BaseModulePresenter, which reports back through
 * the BaseModuleContract callbacks such as overlayImageDownloadSuccess, showLoading and
 * startLoadTimer. Whether the row counts as visible comes from a LiveData of the current nav item.
 * It is observed from attachView and released in dropView, so setModuleActionListener must run
 * before attachView. Revealed state lives in the presenter, so a revealed row stays uncovered when
 * it is rebound.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Animatable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleLinkContainer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBARevealAnimation
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.ModuleImageStatus
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.content.ImageUtils
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.BaseModuleContract
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.contract.ModuleActionListener
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.viewholder.presenter.BaseModulePresenter
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.ModuleListener
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets.ScratchImageView
import com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets.ShakeDetector
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.alvenia.libs.formui.button.LBAFormButton
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView
import com.alvenia.libs.widgets.loader.LBAUILoaderView

/**
 * Besides being a view holder, it acts as the presenter's view, watches the current navigation
 * item, and receives callbacks from both the scratch widget and the shake detector.
 */
abstract class BaseModuleViewHolder(itemView: View, @JvmField protected var context: Activity) : RecyclerView.ViewHolder(itemView), BaseModuleContract, Observer<LBAMenuItem.NavMenuItemType?>, ScratchImageView.IRevealListener, ShakeDetector.OnShakeListener {
    protected var moduleLoaderView: LBAUILoaderView = itemView.findViewById(R.id.moduleLoaderView)
    /**
     * Holds the loader; it is shown by showLoading and hidden by destroyLoadView or
     * destroyLoadViewImmediate.
     */
    private var loadContainer: FrameLayout = itemView.findViewById(R.id.loadContainer)
    @JvmField
    protected var viewContainer: View? = itemView.findViewById(R.id.viewContainer)
    /**
     * The three overlay views are nullable because a subclass layout may leave any of them out;
     * every use goes through a null-safe call.
     */
    private val scratchView: ScratchImageView? = itemView.findViewById(R.id.reveal_scratch_view)
    private val overlayView: LBAAnimatedDraweeView? = itemView.findViewById(R.id.overlay_view)
    private val overlayTapView: LBAAnimatedDraweeView? = itemView.findViewById(R.id.overlay_tap_view)
    var moduleListener: ModuleListener? = null
    /**
     * Zero means the width has not been measured yet; windowWidth fills it in on first read.
     */
    private var windowWidthCache = 0
    private var sensorManager: SensorManager? = null
    private var shakeDetector: ShakeDetector? = null
    private var sensor: Sensor? = null
    @JvmField
    protected var listener: ModuleActionListener? = null
    /**
     * Non-null only while a load countdown is running; stopLoadTimer cancels it and sets it back
     * to null.
     */
    private var loadTimer: CountDownTimer? = null
    /**
     * Total number of modules, used only as the "of N" part of the item's accessibility
     * description; set it before attachView.
     */
    private var moduleLength: Int = 0

    /**
     * Reads adapterPosition, so it is RecyclerView.NO_POSITION while the holder is not bound to an
     * adapter position.
     */
    override val viewPosition: Int
        get() = adapterPosition

    /**
     * firstImageSet and overlayImageSet are cleared on every attachView; the load timer checks
     * both to decide whether to show the delayed-loading state.
     */
    @JvmField
    protected var firstImageSet = false
    @JvmField
    protected var overlayImageSet = false
    /**
     * Gates every reveal handler: shake, tap and scratch callbacks do nothing while this is false.
     * onChanged sets it from the nav item.
     */
    @JvmField
    protected var isViewVisible = false

    @JvmField
    protected var presenter: BaseModulePresenter

    @JvmField
    protected var lbaModuleItem: LBAModuleItem? = null

    fun getLbaModuleItem(): LBAModuleItem? = lbaModuleItem

    override val moduleItem: LBAModuleItem?
        get() = lbaModuleItem

    /**
     * Each holder gets its own presenter, built from the application-wide batch image service and
     * the data kit's memory and disk caches.
     */
    init {
        val lbDataKit = BBWApplication.getApplication().lbDataKit
        presenter = BaseModulePresenter(BBWApplication.getApplication().getBatchImageService(), lbDataKit.lruCache, lbDataKit.diskCache)
    }

    /**
     * Cuts the body text at character offset lastLineChar and adds a tappable "See More" that
     * expands it. The offset is cached on the item, so later binds skip layout measurement.
     */
    private fun setTruncatedBodyText(lastLineChar: Int, b: TextView, c: String?) {
        if (c == null || !c.isEmpty()) {
            lbaModuleItem?.bodyTextMaxLineLength = lastLineChar

            // Truncates only when the cut offset falls before the end of the HTML-rendered text; a
            // shorter body is left as it is.
            if (c == null || lastLineChar < (StringUtils.getHtml(c)?.length ?: 0)) {
                // Fifteen characters are dropped to make room for the suffix. For example,
                // lastLineChar 120 keeps characters 0 to 104 and then "... See More".
                if (lastLineChar > 15) {
                    val html = StringUtils.getHtml(c)
                    val string = SpannableString("${html?.subSequence(0, lastLineChar - 15)}... See More")
                    val clickable: ClickableSpan = object : ClickableSpan() {
                        // Marks the item expanded so that setupBodyMaxLines does not truncate it
                        // again on rebind, then puts the full HTML text back.
                        override fun onClick(view: View) {//expand textview
                            lbaModuleItem?.isExpanded = true
                            b.text = StringUtils.getHtml(c)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }
                    // The span covers the last 8 characters, which is exactly "See More", so only
                    // those words react to taps.
                    string.setSpan(clickable, string.length - 8, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    b.text = string
                    // Without LinkMovementMethod the TextView would not send taps to the
                    // ClickableSpan.
                    b.movementMethod = LinkMovementMethod.getInstance()
                    b.setLinkTextColor(ContextCompat.getColor(context, R.color.app_blue))
                    // Also copies the truncated text into the content description and makes the
                    // view visible.
                    setMessageText(string, b)
                }
            }
        }
    }

    /**
     * Unregisters the detector and disables the shake overlay; onShake, viewHidden,
     * unRegisterListener and attachView all call it.
     */
    private fun stopShakeListening() {
        if (sensorManager != null) {
            sensorManager?.unregisterListener(shakeDetector)
        }
        overlayView?.isEnabled = false
    }

    private fun setTapViewEnabled(isEnabled: Boolean) {
        overlayTapView?.isEnabled = isEnabled
    }

    private val revealAnimationType: LBARevealAnimation.AnimationType?
        get() = lbaModuleItem?.revealAnimation?.animationType

    /**
     * Unregisters any previous detector before replacing it, so a rebound holder does not keep an
     * old one registered. It only creates the detector; registerShakeSensor starts listening.
     */
    private fun initShakeSensor() {
        sensorManager?.unregisterListener(shakeDetector)
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        shakeDetector = ShakeDetector()
        shakeDetector?.setOnShakeListener(this)
    }

    private fun attachScratchListener() {
        scratchView?.setRevealListener(this)
    }

    private fun attachTapListener() {
        // The tap handler is attached only if the row is visible at setup time. A row that becomes
        // visible later gets the overlay enabled through registerListener, but gets no click
        // listener from this method.
        if (isViewVisible) {
            overlayTapView?.setOnClickListener { v: View -> onTapRevealClicked(this@BaseModuleViewHolder, v) }
        }
    }

    /**
     * Fades the tap overlay out over 500 ms and removes it at the end. It marks the item revealed
     * at once, so a rebind during the fade skips the overlay, then runs the subclass hook.
     */
    private fun onTapRevealClicked(holder: BaseModuleViewHolder, v: View) {
        val animator = ObjectAnimator.ofFloat(holder.overlayTapView, View.ALPHA, 1.0f, 0.0f)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                holder.overlayTapView!!.visibility = View.GONE
            }
        })
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.start()
        holder.lbaModuleItem?.apply{ holder.presenter.setRevealed(this, true) }

        holder.onTapOrShakeReveal()
    }

    /**
     * Registers only after initShakeSensor has created the detector and looked up the
     * accelerometer; SENSOR_DELAY_UI sets a UI-rate sampling interval.
     */
    private fun registerShakeSensor() {
        sensorManager?.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Re-enables scratching and re-attaches this holder as listener, since disableScratchReveal
     * and onRevealed drop it.
     */
    private fun enableScratchReveal() {
        scratchView?.setViewEnabled(true)
        scratchView?.setRevealListener(this@BaseModuleViewHolder)
    }

    /**
     * Progress while scratching is ignored; only the full-reveal callback matters.
     */
    override fun onRevealPercentChangedListener(siv: ScratchImageView, percent: Float) {}

    /**
     * Once scratching is complete, hides the scratch layer and drops its listener so the callback
     * cannot fire twice. It then turns scrolling back on through moduleListener and stores the
     * revealed state.
     */
    override fun onRevealed(iv: ScratchImageView) {
        if (isViewVisible) {
            val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            fadeOut.duration = 500
            iv.animation = fadeOut
            iv.visibility = View.GONE
            iv.dropRevealListener()
            iv.clearAnimation()
            moduleListener?.updateScroll(true)
            lbaModuleItem?.let { presenter.setRevealed(it, true) }
        }
    }

    /**
     * Works like the tap reveal but on the shake overlay. It also stops listening afterwards, so
     * further shakes do not re-run the animation or the hook.
     */
    override fun onShake() {
        if (isViewVisible) {
            val animator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 1.0f, 0.0f)
            animator.duration = 500
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    overlayView?.visibility = View.GONE
                }
            })
            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.start()
            lbaModuleItem?.apply { presenter.setRevealed(this, true) }

            onTapOrShakeReveal()
            stopShakeListening()
        }
    }

    /**
     * Empty default called after a tap or shake reveal; subclasses may override it.
     */
    override fun onTapOrShakeReveal() {

    }

    /**
     * Reveal setup waits for the overlay image download, because the overlays load that image.
     */
    override fun overlayImageDownloadSuccess() {
        setupRevealAnimation()
    }

    /**
     * Empty default; subclasses may override it.
     */
    override fun onTouchUp() {

    }

    /**
     * Empty default called once an overlay image is on screen; subclasses may override it.
     */
    override fun overlayImageSetOnView() {

    }

    /**
     * Binds the overlay image through a Fresco controller. When the final image is set, the loader
     * is removed and overlayImageSet is raised, so the load timer will not fall back to delayed
     * loading because of the overlay.
     */
    private fun loadOverlayImage(overlayView: LBAAnimatedDraweeView) {

        val controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String,
                                         imageInfo: ImageInfo?,
                                         animatable: Animatable?) {
                destroyLoadView()
                overlayImageSet = true
                overlayImageSetOnView()
            }

            override fun onIntermediateImageSet(id: String,
                                                imageInfo: ImageInfo?) {

            }

            override fun onFailure(id: String, throwable: Throwable) {

            }
        }
        val draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(ImageUtils.buildImageURI(overlayImage, context))
                .setControllerListener(controllerListener)
                .build()
        overlayView.controller = draweeController
    }

    /**
     * Shows the divider only for items that ask for a module margin, coloured from the item's
     * margin colour string.
     */
    private fun updateModuleDivider() {
        val moduleDivider = itemView.findViewById<View>(R.id.moduleDivider)
        if (moduleItem != null && moduleItem!!.showModuleMargin) {
            moduleDivider.visibility = View.VISIBLE
            try {
                // parseColor throws for a malformed or null color string, and the catch falls
                // back to the stroke grey.
                moduleDivider.setBackgroundColor(Color.parseColor(moduleItem?.moduleMarginColor))
            } catch (e: RuntimeException) {
                moduleDivider.setBackgroundColor(context.getColor(R.color.app_stroke_grey))
            }
        } else {
            moduleDivider.visibility = View.GONE
        }
    }

    /**
     * Shows the overlay for the item's reveal type. It does this only when an overlay image
     * exists, a type is set and the item is not yet revealed; otherwise all three overlays are
     * hidden and scratch callbacks are dropped.
     */
    private fun setupRevealAnimation() {
        // get the reveal animation type
        val revealAnimationType: LBARevealAnimation.AnimationType? = revealAnimationType
        // if has overlay and reveal animation type is valid
        if (hasOverlay() && revealAnimationType != null && !isAnimationRevealed) {
            // show the respective reveal
            when (revealAnimationType) {
                // Shake only makes the overlay visible; the sensor starts listening only when
                // registerListener runs.
                LBARevealAnimation.AnimationType.SHAKE_TO_REVEAL -> overlayView?.let { showOverlayView(it) }
                LBARevealAnimation.AnimationType.TAP_TO_REVEAL -> {
                    overlayTapView?.let { showOverlayView(it) }
                    attachTapListener()
                }
                LBARevealAnimation.AnimationType.SCRATCH_TO_REVEAL -> {
                    attachScratchListener()
                    showScratchOverlay()
                }
                else -> {}
            }
        } else {
            // A revealed or plain module reaches this branch, so a rebound row shows its content
            // with no overlay.
            scratchView?.visibility = View.GONE
            overlayView?.visibility = View.GONE
            overlayTapView?.visibility = View.GONE
            scratchView?.dropRevealListener()
        }
    }

    /**
     * An empty text hides the body view instead of showing a blank line.
     */
    private fun setMessageText(descr: SpannableString, tvBody: TextView) {
        tvBody.lineCount
        if (descr.isNotEmpty()) {
            tvBody.text = descr
            tvBody.contentDescription = descr
            tvBody.visibility = View.VISIBLE
        } else {
            tvBody.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the description on every accessibility event, so it follows the item's current
     * paused state. A paused item is announced with the play label, otherwise with the pause
     * label.
     */
    protected fun setContentDescription(view: View) {

        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
                val isPaused: Boolean = lbaModuleItem != null && lbaModuleItem?.isPaused == true
                view.contentDescription = if (isPaused) context.getString(R.string.cd_play_btn) else context.getString(R.string.cd_pause_btn)
                return true
            }
        }
    }

    /**
     * Wraps an index past the end back to the first image: position 3 with 3 images gives 0.
     * Negative values are returned unchanged.
     */
    protected fun getImagePosition(imagePosition: Int, imagesLength: Int): Int {
        return if (imagePosition >= imagesLength) 0 else imagePosition
    }

    /**
     * A zero width or height means match parent; updateLayoutParams explains the cases.
     */
    protected open fun setImageSize(draweeView: SimpleDraweeView, width: Int, height: Int) {
        val layoutParams = draweeView.layoutParams
        updateLayoutParams(width, height, layoutParams)
        draweeView.layoutParams = layoutParams
    }

    /**
     * Uses the item's background colour if set. A colour string that does not parse is logged and
     * replaced by transparent, and a missing colour also gives transparent.
     */
    protected open fun setModuleBackground() {
        val bgColor: String? = if (!lbaModuleItem?.backgroundColor.isNullOrEmpty()) {
            lbaModuleItem?.backgroundColor
        } else null
        if (bgColor != null && !bgColor.isEmpty()) {
            try {
                viewContainer?.setBackgroundColor(Color.parseColor(lbaModuleItem?.backgroundColor))
            } catch (e: IllegalArgumentException) {
                AppPerformanceReporter.getInstance().logException(e)
                viewContainer?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }

        } else {
            viewContainer?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    fun setModuleLength(moduleLength: Int) {
        this.moduleLength = moduleLength
    }

    /**
     * Passes the 1-based position and moduleLength as format arguments: position 2 of 5 modules
     * gives 3 and 5.
     */
    private fun setItemContentDescription() {
        this.itemView.contentDescription = context.getString(R.string.cd_item_in_list, viewPosition + 1, moduleLength)
    }

    override val observableImages: MutableLiveData<ModuleImageStatus>?
        get() = moduleItem?.observableImages

    override val observableOverlayImage: MutableLiveData<ModuleImageStatus>?
        get() = lbaModuleItem?.observableOverlayImage

    /**
     * Builds a new array from the item's image list on each read.
     */
    override val moduleImages: Array<LBABaseModuleImage>?
        get() = lbaModuleItem?.images?.toTypedArray()

    /**
     * Returns an overlay only for items whose item type is accepted as a reveal module. For any
     * other item it is null, which makes hasOverlay false and turns every reveal path off.
     */
    override val overlayImage: LBABaseModuleImage?
        get() {
            val itemType: Int? = lbaModuleItem?.let { AppUtils.getItemType(it) }
            return if (itemType != null && AppUtils.isModuleItemValidRevealModule(itemType)) {
                lbaModuleItem?.revealAnimation?.overlayImage
            } else null
        }

    /**
     * Revealed state comes from the presenter, not from the view, which is why it survives view
     * recycling.
     */
    override val isAnimationRevealed: Boolean
        get() = lbaModuleItem != null && presenter.isRevealed(lbaModuleItem!!)

    /**
     * The first call fades the loader out over 200 ms and sets delayedViewShowing. Any later call
     * for the same item sees the flag and hides the loader at once.
     */
    protected fun destroyLoadView() {
        if (lbaModuleItem != null && lbaModuleItem?.delayedViewShowing == true) {
            destroyLoadViewImmediate()
        } else {
            val alphaAnimationFadeOut = AlphaAnimation(1.0f, 0.0f)
            alphaAnimationFadeOut.duration = 200
            alphaAnimationFadeOut.fillAfter = true
            alphaAnimationFadeOut.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    destroyLoadViewImmediate()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            // Clears any running animation on the container before starting the fade, so two fades
            // do not overlap.
            loadContainer.clearAnimation()
            lbaModuleItem?.delayedViewShowing = true
            loadContainer.startAnimation(alphaAnimationFadeOut)
        }
    }

    /**
     * Hides the loader and its container without animation.
     */
    protected fun destroyLoadViewImmediate() {
        loadContainer.visibility = View.GONE
        moduleLoaderView.visibility = View.GONE
    }

    /**
     * Shows the inline loader only for modules with more than one image whose images have not all
     * loaded.
     */
    protected fun showImageTextAnimationLoad(loaderView: LBAUILoaderView) {
        val moduleImages: Array<LBABaseModuleImage>? = moduleImages
        if (moduleImages != null && moduleImages.size > 1) {
            val allImagesSuccessful: Boolean = lbaModuleItem?.allImagesSuccessful ?: false
            if (!allImagesSuccessful) {
                loaderView.visibility = View.VISIBLE
                loaderView.startLoadAnimation()
            }
        }
    }

    protected fun hideImageTextAnimationLoad(loaderView: LBAUILoaderView) {
        loaderView.visibility = View.GONE
        loaderView.stopLoadAnimation()
    }

    override fun showLoading() {
        moduleLoaderView.startLoadAnimation()
        moduleLoaderView.announceForAccessibility(context.getString(R.string.loading_text_content_description))
        moduleLoaderView.visibility = View.VISIBLE
        loadContainer.visibility = View.VISIBLE
    }

    /**
     * Ends the loading view and marks the item, so later loader removals for it skip the fade.
     */
    override fun showDelayedLoading() {
        destroyLoadView()
        lbaModuleItem?.delayedViewShowing = true
    }

    override fun hasOverlay(): Boolean {
        return overlayImage != null
    }

    /**
     * Picks the description in this order: alt text, then image description, then a generic image
     * label. A null image leaves the view's description unchanged.
     */
    fun setImageDescription(moduleImage: LBABaseModuleImage?, view: View) {
        if (moduleImage != null) {
            if (!moduleImage.alt.isNullOrEmpty()) {
                view.contentDescription = moduleImage.alt
            } else if (!moduleImage.imageDescription.isNullOrEmpty()) {
                view.contentDescription = moduleImage.imageDescription
            } else {
                view.contentDescription = context.getString(R.string.cd_image)
            }
        }
    }

    /**
     * The item is stored first because every later step reads lbaModuleItem. The view is handed to
     * the presenter only after the labels and layout are set. At the end every overlay is hidden
     * and its input disabled until setupRevealAnimation and registerListener run.
     */
    override fun attachView(moduleItem: LBAModuleItem?) {
        this.lbaModuleItem = moduleItem
        firstImageSet = false
        overlayImageSet = false
        updateModuleDivider()
        setDataToLabels()
        setUpViewParams()
        setModuleBackground()
        setItemContentDescription()
        presenter.takeView(this)
        initShakeSensor()
        setupBodyLink(itemView)
        setupModuleLongClick(itemView)
        // Registers this holder on the current nav item; onChanged then sets isViewVisible.
        // Without a listener the row never becomes visible, so no reveal handler will act.
        if (listener != null) {
            listener?.getCurrentNavItem()?.observeForever(this)
        }

        if (scratchView != null) {
            scratchView.dropRevealListener()
            scratchView.visibility = View.GONE
        }
        if (overlayView != null) {
            stopShakeListening()
            overlayView.visibility = View.GONE
        }
        if (overlayTapView != null) {
            setTapViewEnabled(false)
            overlayTapView.visibility = View.GONE
        }
    }

    /**
     * Besides clearing visibility, it disables the active reveal input so a hidden row ignores
     * shakes, taps and scratches.
     */
    override fun viewHidden() {
        isViewVisible = false
        unRegisterListener()
    }

    /**
     * Pairs with attachView: it detaches the presenter and removes the forever-observer, so the
     * LiveData stops holding this holder.
     */
    override fun dropView() {
        presenter.dropView()
        if (listener != null) {
            listener?.getCurrentNavItem()?.removeObserver(this)
        }
    }

    override fun drawableResourceSet() {
        overlayImageSetOnView()
    }

    override fun viewVisible() {
        isViewVisible = true
    }

    /**
     * The row is visible only when the current nav item equals the listener's module nav parent;
     * no listener or a mismatch hides it. Becoming visible does not register reveal input by
     * itself.
     */
    override fun onChanged(navMenuItemType: LBAMenuItem.NavMenuItemType?) {
        if (listener != null && listener?.getModuleNavParent() == navMenuItemType) {
            viewVisible()
        } else {
            viewHidden()
        }
    }

    override fun showAnimatedImageIfPresent() {}

    override fun imageBatchComplete() {

    }

    override fun singleImageSuccess(pos: Int) {
    }

    override fun startLoadTimer() {
        // One 2000 ms interval equal to the total gives a single tick, so only onFinish matters.
        // Two seconds after start, the delayed-loading state appears if either the first image or
        // the overlay image has not been set.
        loadTimer = object : CountDownTimer(2000, 2000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                stopLoadTimer()
                if (!firstImageSet || !overlayImageSet) {
                    showDelayedLoading()
                }

            }
        }
        loadTimer?.start()

    }

    override fun stopLoadTimer() {
        if (loadTimer != null) {
            loadTimer?.cancel()
            loadTimer = null
        }
    }

    /**
     * Renders the message as HTML and returns true, or hides the view and returns false when the
     * message is null or empty.
     */
    protected fun setTextOrHide(message: String?, textView: TextView): Boolean {
        var isTextSet = true
        if (!message.isNullOrEmpty()) {
            textView.text = StringUtils.getHtml(message)
            textView.visibility = View.VISIBLE
            textView.contentDescription = StringUtils.getHtml(message)
        } else {
            textView.visibility = View.GONE
            isTextSet = false
        }
        return isTextSet
    }

    /**
     * True for a module with no overlay, or one whose overlay is already revealed.
     */
    fun isRevealedOrNormalModule(): Boolean {
        return (!hasOverlay() || isAnimationRevealed)
    }

    /**
     * Only scratch-to-reveal modules pass the scroll request on to the module listener.
     */
    override fun setViewForScroll(isScrollRequired: Boolean) {
        val isScratchToReveal: Boolean? = lbaModuleItem?.revealAnimation?.animationType?.let { it == LBARevealAnimation.AnimationType.SCRATCH_TO_REVEAL }
        if (isScratchToReveal == true) {
            moduleListener?.updateScroll(isScrollRequired)
        }
    }

    /**
     * The whole click area opens the body link through setUpLink; subclasses may choose another
     * area.
     */
    protected open fun setupBodyLink(clickArea: View) {
        clickArea.setOnClickListener { v: View -> onBodyLinkClicked(this@BaseModuleViewHolder, v) }
    }

    /**
     * bodyTextMaxLineLength has three states: -1 means no truncation, a positive value is a cached
     * cut offset, and anything else means the text is measured after layout. An empty message
     * returns early, while a null one goes on.
     */
    fun setupBodyMaxLines(tv: TextView, maxLine: Int, originalMessage: String?) {
        if (originalMessage?.isEmpty() == true) {
            return
        }
        // Saves the text as first shown in the tag, only once.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        // -1 marks a body that needs no truncation
        if (lbaModuleItem?.bodyTextMaxLineLength != -1 && lbaModuleItem?.isExpanded != true) {
            if ((lbaModuleItem?.bodyTextMaxLineLength ?: 0) > 0) {
                lbaModuleItem?.let { setTruncatedBodyText(it.bodyTextMaxLineLength, tv, originalMessage) }
            } else {
                // measure the cut position once the text has been laid out
                tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the measurement runs once per
                        // bind.
                        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (tv.lineCount >= maxLine && tv.layout != null) {
                            // Takes the character offset at the end of the last allowed line:
                            // maxLine 3 reads the end of line index 2.
                            val lineEnd = tv.layout.getLineEnd(maxLine - 1)
                            setTruncatedBodyText(lineEnd, tv, originalMessage)
                        } else {
                            // Text that fits within maxLine lines is marked -1, so later binds
                            // skip measuring.
                            lbaModuleItem?.bodyTextMaxLineLength = -1
                        }
                    }
                })
            }
        }
    }

    /**
     * Must be called before attachView, which uses the listener to observe the current nav item.
     */
    fun setModuleActionListener(listener: ModuleActionListener?) {
        this.listener = listener
    }

    private fun onBodyLinkClicked(holder: BaseModuleViewHolder, view: View) {
        holder.setUpLink()
    }

    /**
     * Does nothing without a listener, or while a shake-to-reveal module is still covered.
     * Otherwise it opens the body link, or the first CTA when there is no body link, with the
     * event label "Body Link".
     */
    protected fun setUpLink() {
        if (listener == null) {
            return
        }
        val animationType: LBARevealAnimation.AnimationType? = lbaModuleItem?.revealAnimation?.animationType
        if (animationType == LBARevealAnimation.AnimationType.SHAKE_TO_REVEAL && !isAnimationRevealed) {
            return
        }

        if (lbaModuleItem?.bodyLink != null) {
            listener?.onModuleCTAClicked(lbaModuleItem?.bodyLink?.link, "Body Link", lbaModuleItem, viewPosition)
        } else if (lbaModuleItem?.ctas != null && lbaModuleItem?.ctas?.size!! > 0) {
            listener?.onModuleCTAClicked(lbaModuleItem?.ctas?.get(0)?.link, "Body Link", lbaModuleItem, viewPosition)
        }
    }

    /**
     * The CTA is hidden when its text is empty or its link is null. A null text does not hide it,
     * because the isEmpty check only counts when text is non-null.
     */
    protected fun setupCTALink(position: Int, cta: LBAModuleLinkContainer, ctaView: TextView) {
        if (cta.text?.isEmpty() == true || cta.link == null) {
            ctaView.visibility = View.GONE
        } else {
            ctaView.visibility = View.VISIBLE
            ctaView.text = cta.text
            ctaView.contentDescription = StringBuilder()
                    .append(cta.text)
                    .append(context.getString(R.string.cd_general_button_text_string))
                    .toString()

            ctaView.setOnClickListener { v: View -> onTextCtaClicked(this@BaseModuleViewHolder, position, cta, v) }
        }
    }

    /**
     * The event name is the text_cta string, a space and the CTA position.
     */
    private fun onTextCtaClicked(holder: BaseModuleViewHolder, position: Int, model: LBAModuleLinkContainer, v: View) {
        val eventName: String = holder.context.getString(R.string.text_cta) + " " + position
        if (listener != null) {
            listener?.onModuleCTAClicked(model.link, eventName, lbaModuleItem, viewPosition)
        }
    }

    /**
     * Unlike the text CTA, only a missing link hides the button; its description is the text plus
     * ", button".
     */
    protected fun setupButtonCTALink(position: Int, cta: LBAModuleLinkContainer, buttonCtaView: LBAFormButton) {
        if (cta.link == null) {
            buttonCtaView.visibility = View.GONE
        } else {
            buttonCtaView.visibility = View.VISIBLE
            buttonCtaView.text = cta.text
            buttonCtaView.contentDescription = cta.text + ", button"
            buttonCtaView.setOnClickListener { v: View -> onButtonCtaClicked(this@BaseModuleViewHolder, cta, position, v) }
        }
    }

    private fun onButtonCtaClicked(holder: BaseModuleViewHolder, model: LBAModuleLinkContainer, position: Int, v: View) {
        if (listener != null) {
            listener?.onModuleCTAClicked(model.link, "CTA $position", lbaModuleItem, viewPosition)
        }
    }

    /**
     * A long press is offered only for shareable or dismissible items. Otherwise the listener is
     * cleared, so a recycled view does not keep the previous item's handler.
     */
    protected fun setupModuleLongClick(area: View) {
        if (lbaModuleItem?.shareable == true || lbaModuleItem?.dismissible == true) {
            area.setOnLongClickListener { v: View -> onModuleLongClick(this@BaseModuleViewHolder, v) }
        } else {
            area.setOnLongClickListener(null)
        }
    }

    /**
     * Returns false with no listener, so the long press is not treated as handled. Otherwise it
     * sends the 1-based position as a string and consumes the press even when the item is null.
     */
    private fun onModuleLongClick(holder: BaseModuleViewHolder, v: View): Boolean {
        if (holder.listener == null) return false

        val position = (holder.viewPosition + 1).toString()
        val item = holder.lbaModuleItem
        if (item != null) {
            holder.listener?.onModuleLongPress(item, position)
        }
        return true
    }

    /**
     * Sets equal left and right margins from the dimension resource and no vertical margin. It
     * does nothing when the parent does not use RelativeLayout params.
     */
    protected fun setTopImageTextPositionNoImage(view: View) {
        val params = view.layoutParams as? RelativeLayout.LayoutParams
        val padding = context.resources.getDimensionPixelOffset(R.dimen.bbw_size_30dp)
        params?.setMargins(padding, 0, padding, 0)
    }

    /**
     * Reads the display width in pixels once and serves the cached value afterwards; the cache
     * holds for the holder's lifetime.
     */
    protected val windowWidth: Int
        get() {
            if (windowWidthCache != 0) return windowWidthCache

            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            windowWidthCache = size.x
            return windowWidthCache
        }

    /**
     * Fades out over 200 ms and sets GONE at the end; fillAfter keeps the view transparent until
     * then.
     */
    protected open fun fadeViewOut(view: View) {
        val alphaAnimationFadeOut = AlphaAnimation(1.0f, 0.0f)
        alphaAnimationFadeOut.duration = 200
        alphaAnimationFadeOut.fillAfter = true
        alphaAnimationFadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        view.startAnimation(alphaAnimationFadeOut)
    }

    /**
     * Returns early for a view that is already visible, so repeated calls do not restart the fade.
     */
    fun fadeViewIn(view: View) {
        if (view.visibility == View.VISIBLE) return

        val alphaAnimationFadeIn = AlphaAnimation(0.0f, 1.0f)
        alphaAnimationFadeIn.duration = 200
        alphaAnimationFadeIn.fillAfter = true
        view.startAnimation(alphaAnimationFadeIn)
        view.visibility = View.VISIBLE
    }

    /**
     * Makes the overlay visible before its image loads; the image's final set then removes the
     * loader.
     */
    private fun showOverlayView(view: LBAAnimatedDraweeView) {
        view.visibility = View.VISIBLE
        loadOverlayImage(view)
    }

    /**
     * Loads the overlay image into the scratch layer and turns scratching on.
     */
    private fun showScratchOverlay() {
        scratchView?.visibility = View.VISIBLE
        scratchView?.setViewEnabled(true)
        scratchView?.setScratchResource(ImageUtils.buildImageURI(overlayImage, context))
    }

    /**
     * Keeps the scratch layer on screen but ignores touches and drops the callback until
     * enableScratchReveal runs.
     */
    private fun disableScratchReveal() {
        scratchView?.setViewEnabled(false)
        scratchView?.dropRevealListener()
    }

    /**
     * Turns on input for the item's reveal type. Only shake starts something new, the sensor
     * listener; tap and scratch flip the state that setupRevealAnimation prepared. The revealed
     * state is not checked here.
     */
    fun registerListener() {
        // get the reveal animation type
        val revealAnimationType = revealAnimationType

        // if has overlay and reveal animation type is valid
        if (overlayImage != null && revealAnimationType != null) {
            when (revealAnimationType) {
                LBARevealAnimation.AnimationType.SHAKE_TO_REVEAL -> registerShakeSensor()
                LBARevealAnimation.AnimationType.TAP_TO_REVEAL -> setTapViewEnabled(true)
                LBARevealAnimation.AnimationType.SCRATCH_TO_REVEAL -> enableScratchReveal()
                else -> {}
            }
        }
    }

    /**
     * Mirrors registerListener, turning off input for the same reveal types.
     */
    fun unRegisterListener() {
        // get the reveal animation type
        val revealAnimationType = revealAnimationType

        // if has overlay and reveal animation type is valid
        if (overlayImage != null && revealAnimationType != null) {
            when (revealAnimationType) {
                LBARevealAnimation.AnimationType.SHAKE_TO_REVEAL -> stopShakeListening()
                LBARevealAnimation.AnimationType.TAP_TO_REVEAL -> setTapViewEnabled(false)
                LBARevealAnimation.AnimationType.SCRATCH_TO_REVEAL -> disableScratchReveal()
                else -> {}
            }
        }
    }
    /**
     * Each zero dimension becomes MATCH_PARENT and other values are used as given in pixels: width
     * 0 with height 300 gives MATCH_PARENT by 300.
     */
    protected fun updateLayoutParams(width: Int, height: Int, params: ViewGroup.LayoutParams) {
        if (width == 0 && height == 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (width == 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = height
        } else if (height == 0) {
            params.width = width
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params.width = width
            params.height = height
        }
    }
}
