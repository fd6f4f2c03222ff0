/*
 * Dims the screen with a scrim bitmap, cuts a transparent hole over an anchor view, and shows a
 * callout beside the hole with a message, a got-it button and a never-show link. A show call
 * stores its arguments, clears the old bitmap and posts prepareScrim, which decodes or creates the
 * bitmap and, when an anchor is set, calls drawScrim. drawScrim cuts the hole, either as an SVG
 * path scaled to the anchor or as the anchor's rectangle, and sets the bitmap as the background.
 * It then fades out any previous callout, inflates a new one and posts positionCallout to place it
 * above or below the hole according to highlightType. Clicks are forwarded to the
 * OnboardingListener.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.databinding.OnboardingViewBinding as OnboardingViewBinding2
import java.text.ParseException
import svg.PathParser

class OnboardingView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs), View.OnClickListener {
    /**
     * A mutable ARGB_8888 bitmap used as this view's background. Null means prepareScrim must
     * rebuild it.
     */
    private var scrimBitmap: Bitmap? = null
    /**
     * A resource id read from the first or second XML attribute. When it is positive, the scrim is
     * decoded from it instead of being filled with a plain colour.
     */
    private var scrimResId: Int = 0
    private var message: String? = null
    private var anchorView: View? = null
    /**
     * The ancestor at which left-offset accumulation stops. The top offset ignores it.
     */
    private var boundaryView: View? = null
    private var highlightType = 0
    /**
     * The stroke width in pixels added around a path hole. It also shifts the callout margin for
     * middleType and lastType.
     */
    private var highlightPadding: Int = 0
    private var pathData: String? = null

    private lateinit var inflater: LayoutInflater
    /**
     * Set true once a scrim has been drawn. Nothing here sets it back to false.
     */
    private var onboardingShown = false

    /**
     * Types 0 and 2 place the callout below the anchor, and types 1 and 3 place it above. Any
     * other value is replaced by TYPE_DEFAULT when shown.
     */
    class HighlightType {
        companion object {
            @JvmField
            var TYPE_DEFAULT = 0
            @JvmField
            var TYPE_INITIAL = 1
            var middleType = 2
            var lastType = 3
        }
    }

    interface OnboardingListener {
        fun onClickNext(anchor: View)
        fun onNeverShow()
    }

    /** The listener as the dialog fragment and the wallet name it. */
    interface OnClickCallbackListener : OnboardingListener {
        fun onClickNeverShow()
        /**
         * Routes onNeverShow to onClickNeverShow, so implementers only supply the latter.
         */
        override fun onNeverShow() = onClickNeverShow()
    }

    private var clickListener: OnboardingListener? = null
    private var binding: OnboardingViewBinding2? = null

    fun setOnClickCallbackListener(listener: OnboardingListener?) {
        clickListener = listener
    }

    init {
        readAttributes(context, attrs)
    }

    /**
     * Everything is drawn with CLEAR, so painted areas of the bitmap become fully transparent.
     * Returns silently without a bitmap, and relies on inflater having been set in init.
     */
    private fun drawScrim() {
        val bitmap = scrimBitmap ?: return
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val res = resources
        val width = anchorView?.width
        val height = anchorView?.height
        // Offsets give the anchor's position relative to the android.R.id.content view, or to
        // boundaryView for the left edge. With no anchor, both are 0.
        val left = getViewLeftOffset(anchorView)
        val top = getViewTopOffset(anchorView)
        val right = left + (width ?: 0)
        val bottom = top + (height ?: 0)
        if (!TextUtils.isEmpty(pathData)) {
            try {
                val path = PathParser().parsePath(pathData!!)
                val matrixSrc = RectF()
                val matrix = Matrix()
                // The scale factors map the path's bounds onto the anchor's size, scaling about
                // the path's centre. A null anchor size gives a scale of 0.
                path.computeBounds(matrixSrc, true)
                // scale to target size
                matrix.setScale(
                        if (width == null) 0f else width / matrixSrc.width(),
                        if (height == null) 0f else height / matrixSrc.height(),
                        matrixSrc.centerX(),
                        matrixSrc.centerY())
                path.transform(matrix)
                val matrixDst = RectF()
                path.computeBounds(matrixDst, true)
                // center on target
                val dx = (matrixDst.width() - matrixSrc.width()) / 2
                val dy = (matrixDst.height() - matrixSrc.height()) / 2
                // Moves the scaled path onto the anchor. Example: the path spans 0..24 and the
                // anchor is 48 wide at left 100. Scaling by 2 about x=12 gives -12..36, dx is 12,
                // and the offset of 112 moves it to 100..148.
                path.offset(left + dx, top + dy)
                // This pass fills the path. The second pass below fills it again or, with padding,
                // strokes it, so the hole grows by half the padding on each side.
                canvas.drawPath(path, paint)
                if (highlightPadding > 0) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeJoin = Paint.Join.ROUND
                    if (TextUtils.isEmpty(pathData)) {
                        paint.strokeCap = Paint.Cap.SQUARE
                    } else {
                        paint.strokeCap = Paint.Cap.ROUND
                    }
                    paint.strokeWidth = highlightPadding.toFloat()
                }
                canvas.drawPath(path, paint)
            } catch (ex: ParseException) {
                ex.message
            }
        } else {
            // Without path data, the hole is the anchor's exact rectangle, and highlightPadding is
            // not applied.
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
        // update this view's background
        background = BitmapDrawable(res, bitmap)

        // remove existing callout if available
        binding?.let {
            // The previous callout fades out over 150 ms and is removed when the fade ends, so two
            // callouts can briefly overlap.
            val callout: View = it.root
            callout.animate().alpha(0f).setDuration(150).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@OnboardingView.removeView(callout)
                }
            }).start()
        }
        // Inflating with this view as parent but attachToRoot false gives the callout
        // CoordinatorLayout.LayoutParams, which positionCallout needs. It is attached by addView
        // below.
        val binding: OnboardingViewBinding2? = DataBindingUtil.inflate(inflater, R.layout.onboarding_view, this, false)
        this.binding = binding
        val view: View? = binding?.root
        // Listening on this view makes the whole scrim clickable, so touches outside the callout
        // don't reach views underneath. handleClick acts only on matching ids.
        this@OnboardingView.setOnClickListener(this)
        this.binding?.btnGotIt?.setOnClickListener(this)
        this.binding?.onboardingView?.setOnClickListener(this)
        this.binding?.neverShowLink?.setOnClickListener(this)
        if (!message.isNullOrEmpty()) {
            this.binding?.textMessage?.setText(message)
            this.binding?.textMessage?.setVisibility(VISIBLE)
        }
        // Posted so it runs after addView has attached the callout, using the anchor offsets
        // computed here.
        post { positionCallout(view, res, this@OnboardingView, bottom, top, left) }
        addView(view)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Reads the attribute at index 0, then the one at index 1, so attribute order in XML
        // decides which scrim image is used.
        scrimResId = attrs.getAttributeResourceValue(0, 0)
        if (scrimResId == 0) scrimResId = attrs.getAttributeResourceValue(1, 0)
        inflater = LayoutInflater.from(context)
    }

    private fun getViewLeftOffset(view: View?): Int {
        if (view == null) return 0
        val parent = view.parent
        val parentView = if (parent is View) parent else null
        // Sums view.left up the parent chain, stopping before boundaryView or the content view.
        // Example: an anchor at left 20 inside a container at left 16, whose parent is content,
        // gives 36.
        return if (parentView != boundaryView && (parentView == null || parentView.id != android.R.id.content)) view.left + getViewLeftOffset(parentView) else view.left
    }

    private fun getViewTopOffset(view: View?): Int {
        if (view == null) return 0
        val parent = view.parent
        val parentView = if (parent is View) parent else null
        // Works the same way for top but stops only at the content view. Every parent up to it
        // must be a View.
        return if (parentView != null && parentView.id == android.R.id.content) view.top else view.top + getViewTopOffset(view.parent as View)
    }

    @SuppressLint("NonConstantResourceId")
    private fun handleClick(view: View) {
        // The got-it button and onboardingView both mean next. Clicks on other ids do nothing.
        when (view.id) {
            R.id.onboardingView, R.id.btn_got_it -> {
                anchorView?.let {
                    clickListener?.onClickNext(it)
                }
            }
            R.id.never_show_link -> {
                clickListener?.onNeverShow()
            }
        }
    }

    /**
     * Shows the onboarding callout for the target view unless it is null or already highlighted.
     */
    fun showOnboarding(SVGPathString: String?, targetView: View?, strictBoundaryView: View?, type: Int?, msg: String?, padding: Int?) {
        // Passes force false, so a repeat call for the current target is ignored.
        showOnboardingWithForce(SVGPathString, targetView, strictBoundaryView, type, msg, padding, false)
    }

    fun showOnboardingWithForce(SVGPathString: String?, targetView: View?, strictBoundaryView: View?, type: Int?, msg: String?, padding: Int?, force: Boolean?) {
        // Returns early only when force is exactly false. A null force proceeds, and force true
        // redraws even the same target.
        if ((targetView == null || anchorView != null && anchorView === targetView) && force == false) {
            return
        }
        pathData = SVGPathString
        // Dropping the bitmap makes prepareScrim start from a fresh scrim, so the previous hole
        // doesn't remain.
        scrimBitmap = null
        anchorView = targetView
        boundaryView = strictBoundaryView
        highlightType = type ?: 0
        message = msg
        highlightPadding = padding ?: 0
        // Out-of-range types fall back to the default. For example, 7 or -1 becomes 0.
        if (highlightType < HighlightType.TYPE_DEFAULT || highlightType > HighlightType.lastType)
            highlightType = HighlightType.TYPE_DEFAULT
        // Posted so the bitmap is sized after this view has a chance to be laid out.
        post { prepareScrim(this) }
    }

    /** The dialog fragment's name for [showOnboardingWithForce]. */
    fun focusForView(path: String?, view: View?, parent: View?, type: Int?, message: String?, padding: Int?, force: Boolean = false) =
        showOnboardingWithForce(path, view, parent, type, message, padding, force)

    /** True once the scrim with the anchor's cut-out has been drawn. */
    val isCarved: Boolean
        get() = onboardingShown

    fun isOnboardingShown(): Boolean {
        return onboardingShown
    }

    override fun onClick(view: View) {
        handleClick(view)
    }

    companion object {
        /**
         * Reads highlightType, highlightPadding, binding and anchorView from instance. The values
         * left, top and bottom are the anchor offsets computed in drawScrim.
         */
        private fun positionCallout(view: View?, res: Resources, instance: OnboardingView, bottom: Int, top: Int, left: Int) {
            // position callout
            val param: ViewGroup.LayoutParams? = view?.layoutParams
            // Margins take effect only when the callout carries CoordinatorLayout.LayoutParams.
            val layoutParams: CoordinatorLayout.LayoutParams? = if (param is CoordinatorLayout.LayoutParams) param else null

            var l_margin = res.getDimensionPixelOffset(R.dimen.bbw_size_10dp)
            // view2 is the pointer left visible and is then centred on the anchor. Types 2 and 3
            // hide both pointers.
            var view2: View? = null
            when {
                instance.highlightType != HighlightType.TYPE_DEFAULT && instance.highlightType != HighlightType.middleType -> {
                    instance.binding?.bottomRightPointer?.setVisibility(View.GONE)
                    if (instance.highlightType == HighlightType.lastType) {
                        instance.binding?.topRightPointer?.setVisibility(View.GONE)
                        l_margin -= instance.highlightPadding
                    } else {
                        // highlightType == HighlightType.TYPE_INITIAL
                        view2 = instance.binding?.topRightPointer
                    }
                    val layoutHeight = view?.height ?: 0
                    // Above the anchor, the margin is top + 1.5 × margin − callout height.
                    // Example: margin 30, top 800 and height 200 give 645.
                    layoutParams?.topMargin = ((top + l_margin * 2.5 - (l_margin + layoutHeight)).toInt())
                }
                else -> {
                    instance.binding?.topRightPointer?.setVisibility(View.GONE)
                    if (instance.highlightType == HighlightType.middleType) {
                        instance.binding?.bottomRightPointer?.setVisibility(View.GONE)
                        l_margin += instance.highlightPadding
                    } else {
                        // highlightType == HighlightType.TYPE_DEFAULT
                        view2 = instance.binding?.bottomRightPointer
                    }
                    // Below the anchor, the margin is bottom + margin. For example, bottom 900 and
                    // margin 30 give 930.
                    layoutParams?.topMargin = bottom + l_margin
                }
            }
            view?.setLayoutParams(layoutParams)
            view2?.let {
                // The pointer's parent must be a RelativeLayout, or this cast throws.
                val lp: RelativeLayout.LayoutParams = it.getLayoutParams() as RelativeLayout.LayoutParams;
                val offset = instance.anchorView?.width?.div(2) ?: 0
                // Centres half of bbw_size_50dp on the anchor's midpoint. Example: left 100,
                // anchor width 80, a 150 px dimension and no padding give 100 + 40 − 75 = 65.
                lp.leftMargin = (left + offset) - (res.getDimensionPixelOffset(R.dimen.bbw_size_50dp) / 2) - instance.paddingLeft;
                it.setLayoutParams(lp);
            }
            view?.visibility = View.VISIBLE
            view?.animate()?.alpha(1f)?.setDuration(150)?.start()
        }

        /**
         * Does nothing when a bitmap already exists, so only the first of several queued calls
         * builds one.
         */
        private fun prepareScrim(instance: OnboardingView) {
            if (instance.scrimBitmap == null) {
                // The decoded bitmap is copied as mutable ARGB_8888 because drawScrim draws into
                // it through a Canvas.
                if (instance.scrimResId > 0) instance.scrimBitmap = BitmapFactory.decodeResource(instance.resources, instance.scrimResId)?.copy(Bitmap.Config.ARGB_8888, true)
                if (instance.scrimBitmap == null) {
                    // no scrim bitmap yet? get dimensions for self or parent and create the bitmap
                    var width: Int = instance.width
                    var height: Int = instance.height
                    // Falls back to the parent's size. The parent must be a View.
                    if (width == 0 || height == 0) {
                        val parent: View = instance.parent as View
                        if (width == 0) width = parent.width
                        if (height == 0) height = parent.height
                    }
                    // Without a size, no scrim is built, and nothing here retries.
                    if (width == 0 || height == 0) return
                    instance.scrimBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    instance.scrimBitmap?.eraseColor(ContextCompat.getColor(instance.context, R.color.defaultOnboardingScrim))
                }
                // draw only if the anchor view is available
                if (instance.anchorView != null) {
                    // Without an anchor, the bitmap is prepared but not drawn, and the view isn't
                    // shown.
                    instance.drawScrim()
                    instance.onboardingShown = true
                    // if not visible, make visible now that we're ready to be displayed
                    if (instance.visibility != View.VISIBLE) instance.visibility = View.VISIBLE
                }
            }
        }
    }
}
