/*
 * Draws an erasable cover bitmap over the image and tracks how much of it touches have cleared.
 * setScratchResource resets progress and fetches the cover through Fresco, which delivers the
 * result on the UI thread. setCover scales the cover into a bitmap the size of the view. If the
 * view has no size yet, a copy waits in pendingCover until onSizeChanged. onTouchEvent grows one
 * Path per gesture and draws it with a clearing paint onto coverCanvas. markScratched marks grid
 * cells under the finger and reports the share to the listener.
 */
package com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.request.ImageRequest

/**
 * Percent of completion of scratching the view
 */
const val percent = 0.1

/**
 * A cover over a module's content that the finger scratches off. [setScratchResource] loads the cover image;
 * while the view is enabled ([setViewEnabled]) each stroke erases it, the listener hears the share scratched
 * so far, and once that share reaches [percent] it is told, once, that the content is revealed.
 */
class ScratchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface IRevealListener {
        fun onRevealed(iv: ScratchImageView)
        fun onRevealPercentChangedListener(siv: ScratchImageView, percent: Float)
        /** The cover image is set and shows. */
        fun drawableResourceSet()
        /** False while a finger scratches, so the list around does not scroll; true when it lifts. */
        fun setViewForScroll(isScrollRequired: Boolean)
        fun onTouchUp()
    }

    private var revealListener: IRevealListener? = null
    /**
     * False by default. Until setViewEnabled(true), touches go to the default handling and nothing
     * is erased.
     */
    private var scratchEnabled = false
    /**
     * Ensures onRevealed fires once per cover. setScratchResource resets it.
     */
    private var revealed = false
    private var cover: Bitmap? = null
    /**
     * Holds an image that arrived before the view was measured. setCover clears it once the image
     * is applied.
     */
    private var pendingCover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private val path = Path()
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR sets the stroked pixels of the cover to transparent, so the image drawn by
        // super.onDraw shows through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // For example, at density 3 the stroke is 30 * 3 = 90 px wide, which gives markScratched a
        // radius of 45 px.
        strokeWidth = STROKE_DP * resources.displayMetrics.density
    }
    // The scratched share is counted on a grid of cells: a cell is scratched once a stroke passes over it.
    private val scratched = BooleanArray(GRID * GRID)
    private var scratchedCount = 0

    fun setRevealListener(listener: IRevealListener?) {
        revealListener = listener
    }

    fun dropRevealListener() {
        revealListener = null
    }

    fun setViewEnabled(enabled: Boolean) {
        scratchEnabled = enabled
    }

    /** Loads the cover from [uri] and starts a new scratch over it. */
    fun setScratchResource(uri: Uri) {
        revealed = false
        // A new cover counts its progress from zero. The old cover keeps showing until the new one
        // arrives.
        scratched.fill(false)
        scratchedCount = 0
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null)
            .subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // A null bitmap is ignored, and so is a failure below, so the current cover
                    // stays.
                    if (bitmap != null) setCover(bitmap)
                }

                override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {}
            }, UiThreadImmediateExecutorService.getInstance())
    }

    private fun setCover(image: Bitmap) {
        if (width == 0 || height == 0) {
            // Fresco's bitmap is only valid during the callback, so a copy is kept until the view
            // has a size.
            pendingCover = image.copy(Bitmap.Config.ARGB_8888, false)
            return
        }
        pendingCover = null
        // The new bitmap is mutable with alpha, so strokes can clear it. The image is stretched to
        // fill the whole view.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(image, null, Rect(0, 0, width, height), null)
        cover = bitmap
        coverCanvas = canvas
        invalidate()
        revealListener?.drawableResourceSet()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a parked cover is applied here. A cover that is already set keeps its bitmap.
        if (w > 0 && h > 0) pendingCover?.let { setCover(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, so the cover sits on top of the image.
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While disabled or unmeasured, the view falls back to the default touch handling.
        if (!scratchEnabled || width == 0 || height == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from taking over the drag as a scroll while scratching.
                parent?.requestDisallowInterceptTouchEvent(true)
                revealListener?.setViewForScroll(false)
                path.reset()
                path.moveTo(event.x, event.y)
            }
            // The path grows through the whole gesture and is redrawn in full each time. Clearing
            // pixels again has no further effect.
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            // Lifting or cancelling returns before any erasing or counting.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                revealListener?.setViewForScroll(true)
                revealListener?.onTouchUp()
                return true
            }
            else -> return true
        }
        coverCanvas?.drawPath(path, erasePaint)
        // Only the current touch point is counted, not the segment drawn to reach it.
        markScratched(event.x, event.y)
        invalidate()
        return true
    }

    private fun markScratched(x: Float, y: Float) {
        val radius = erasePaint.strokeWidth / 2
        val cellWidth = width.toFloat() / GRID
        val cellHeight = height.toFloat() / GRID
        // Clamping keeps touches near the edges inside the grid. toInt truncates toward zero, so a
        // small negative value lands in column 0.
        val firstColumn = ((x - radius) / cellWidth).toInt().coerceIn(0, GRID - 1)
        val lastColumn = ((x + radius) / cellWidth).toInt().coerceIn(0, GRID - 1)
        val firstRow = ((y - radius) / cellHeight).toInt().coerceIn(0, GRID - 1)
        val lastRow = ((y + radius) / cellHeight).toInt().coerceIn(0, GRID - 1)
        // Counts every cell in the square around the point. Example: a 400x400 view has 20 px
        // cells. A touch at (100,100) with radius 45 spans columns 55/20=2 through 145/20=7 and
        // the same rows, giving 36 cells, or a share of 36/400 = 0.09.
        for (row in firstRow..lastRow) for (column in firstColumn..lastColumn) {
            if (!scratched[row * GRID + column]) {
                scratched[row * GRID + column] = true
                scratchedCount++
            }
        }
        val share = scratchedCount.toFloat() / scratched.size
        // Reported on every down and move, even when no new cell was marked.
        revealListener?.onRevealPercentChangedListener(this, share)
        // With percent at 0.1, the reveal fires once 40 of the 400 cells are marked.
        if (!revealed && share >= percent) {
            revealed = true
            revealListener?.onRevealed(this)
        }
    }

    private companion object {
        /**
         * A 20 by 20 grid, or 400 cells.
         */
        const val GRID = 20
        const val STROKE_DP = 30
    }
}
