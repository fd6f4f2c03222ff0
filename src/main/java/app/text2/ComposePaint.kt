/*
 * Extends the platform TextPaint so that Compose text attributes (brush, color, blend mode, draw
 * style, shadow and decoration) can be pushed onto it again and again with little native work.
 * Each setter compares the incoming value with the last one it stored in a field and writes to the
 * paint only when it changed, so those fields must stay in step with what the paint really holds.
 * A solid color and a shader exclude each other: setting a color clears the stored brush, size and
 * shader state, and setting a shader brush nulls currentColor.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import geometry.ShaderSize
import geometry.isSpecified
import paint.PaintWrapper
import runtime.ComputedState
import runtime.StateFactory
import androidx.compose.ui.text.style.TextDecoration

class ComposePaint(flags: Int) : TextPaint(flags) {
    @JvmField var shadow: Shadow? = null
    @JvmField var textDecoration: TextDecoration? = null
    @JvmField var drawStyle: DrawStyle? = null

    @JvmField var platformPaint: PaintWrapper? = null
    @JvmField var currentBlendMode: Int = 0
    @JvmField var currentColor: Color? = null
    @JvmField var brush: Brush? = null
    /**
     * Lazily computed shader for brush at shaderSize; it is reused for as long as the brush and
     * the size stay the same.
     */
    @JvmField var shaderState: ComputedState<Shader?>? = null
    @JvmField var shaderSize: ShaderSize? = null

    /**
     * The wrapper is made on first use around this paint and cached in platformPaint, so all later
     * writes share one wrapper.
     */
    val nativePaint: PaintWrapper
        get() = platformPaint ?: PaintWrapper(this).also { platformPaint = it }

    /**
     * Null clears every shader field. SolidColor becomes a plain color with alpha folded in.
     * ShaderBrush rebuilds the shader state only when the brush or size changed and the size is
     * specified. Any other Brush type throws.
     */
    fun setBrush(brush: Brush?, size: ShaderSize, alpha: Float) {
        when (brush) {
            null -> {
                // clear shader and brush
                shaderState = null
                this.brush = null
                shaderSize = null
                shader = null
            }
            is SolidColor -> {
                val composeColor = ColorUtils.modulateAlpha(alpha, brush.value)
                setComposeColor(composeColor)
            }
            is ShaderBrush -> {
                val isValueEqual = brush == this.brush
                // With an unspecified size nothing is stored, so any state from an earlier call
                // stays in use.
                if (!(isValueEqual && this.shaderSize == size)) {
                    if (size.isSpecified) {
                        this.brush = brush
                        shaderSize = size
                        shaderState = StateFactory.derived { brush.createShader(size) }
                    }
                }
                // alpha is applied on every call
                nativePaint.shader = shaderState?.value
                // Clearing currentColor lets a later setComposeColor with the old color go through
                // instead of being skipped as unchanged.
                currentColor = null
                applyAlpha(this, alpha)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setBlendMode(value: Int) {
        if (!androidx.compose.ui.graphics.k.a(value, currentBlendMode)) {
            this.nativePaint.blendMode = value
            currentBlendMode = value
        }
    }

    fun setComposeColor(value: Color) {
        // Unspecified colors are ignored and keep any shader. A new color drops the brush, size
        // and shader so that the solid color is what draws.
        if (currentColor != value && value.isSpecified) {
            currentColor = value
            // convert compose color to android color (which is long -> int)
            setColor(value.toArgb())
            // clear shader and brush
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    /**
     * Null or an unchanged style does nothing. Stroke copies width, miter, join, cap and path
     * effect, and the miter is set on the underlying Paint directly.
     */
    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle != null) {
            if (this.drawStyle != drawStyle) {
                this.drawStyle = drawStyle
                if (drawStyle == Fill) {
                    style = Paint.Style.FILL
                } else if (drawStyle is Stroke) {
                    nativePaint.style = 1
                    nativePaint.strokeWidth = drawStyle.width
                    (nativePaint.internalPaint as Paint).strokeMiter = drawStyle.miter
                    nativePaint.strokeJoin = drawStyle.join
                    nativePaint.strokeCap = drawStyle.cap
                    nativePaint.pathEffect = drawStyle.pathEffect
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) {
            return
        }
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // Android's setShadowLayer removes the layer for a zero radius, which is why a
                // zero blur is raised to Float.MIN_VALUE.
                setShadowLayer(
                    this.shadow!!.blurRadius.let {
                        // a zero radius is replaced by the smallest positive radius
                        if (it == 0f) Float.MIN_VALUE else it
                    },
                    this.shadow!!.offset.x,
                    this.shadow!!.offset.y,
                    this.shadow!!.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) {
            return
        }
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // bit 1 marks underline, bit 2 line-through
            val mask = textDecoration.mask
            // Each test holds when the bit is already set: mask 3 turns on both, while mask 2
            // turns on only strike-through because 2 or 1 is 3.
            isUnderlineText = (mask or 1) == mask
            isStrikeThruText = (mask or 2) == mask
        }
    }
}
