/*
 * A text view that, once it has a size, draws its text into an offscreen bitmap whose canvas
 * ignores rectangular clip requests, then copies that bitmap onto the real canvas. onSizeChanged
 * creates and recycles the bitmap, and onDraw falls back to ordinary drawing when none exists.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewClipDrawable(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Draws into a secondary bitmap-backed Canvas that ignores clipRect()
     * and draws the result into the supplied Canvas.
     */
    private var bitmapCanvas: BitmapCanvas? = null

    override fun onDraw(canvas: Canvas) {
        bitmapCanvas?.let {
            // Clears the previous frame's pixels so the text isn't drawn over old content.
            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            super.onDraw(it)
            // The bitmap has the view's size and is drawn at the origin, so it covers the view
            // exactly.
            canvas.drawBitmap(it.bitmap, 0f, 0f, null)
        } ?: super.onDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        if (width != oldWidth || height != oldHeight) {
            // A change to zero width or height keeps the existing bitmap, because a zero-size
            // bitmap can't be created.
            if (width > 0 && height > 0) {
                bitmapCanvas?.let {
                    bitmapCanvas?.bitmap?.recycle()
                }
                try {
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)?.let {
                        bitmapCanvas = BitmapCanvas(it)
                    }
                } catch (t: Throwable) {
                    bitmapCanvas?.bitmap?.recycle()
                    bitmapCanvas = null
                }
            }
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight)
    }

    /**
     * Ignores rectangular clipping requests
     */
    private class BitmapCanvas constructor(val bitmap: Bitmap) : Canvas(bitmap) {
        /**
         * Only this four-float overload is overridden, so other clipRect overloads and clipPath
         * still clip. Returning true reports a non-empty clip.
         */
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
            return true
        }
    }
}
