/*
 * Takes a transition progress and a content lambda, derives a scale from the progress, and invokes
 * the content with a scaled modifier, or with the plain modifier when the scale is exactly 1.
 */
package ui.gesture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.x_2
import app.functions.*

/**
 * Scales its content by the transition progress: positive progress interpolates
 * between [startScale] and 1, negative progress between 1 and [endScale].
 */
class ScaledContent(val startScale: Float, val endScale: Float) : wm.q_2<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun n(progressArg: Any?, typeArg: Any?, contentArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val progress = (progressArg as Number).toFloat()
        val content = contentArg as wm.o_2<Any?, Any?, Any?, Any?>
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        // Bits 6 track progress and bits 0x180 track content. Each bit pair left unset is filled
        // by comparison, adding 4 or 2 for progress and 256 or 128 for content. The body is
        // skipped only when the masked bits equal 1154 and impl.H() holds.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).e(progress)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).j(content)) 256 else 128)
        }
        if ((dirty and 0x483) == 1154 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val modifier = androidx.compose.ui.Modifier.P0_3
            // The sign of progress picks the range: zero and positive values use startScale to 1,
            // and negative values use 1 to endScale.
            val scale = if (progress >= 0.0f) {
                Zc.f_2.e(startScale, 1.0f, progress, 1.0f)
            } else {
                Zc.f_2.e(1.0f, endScale, progress, 1.0f)
            }
            // The same scale is applied on both axes. Shifting dirty right by 3 and masking with
            // 0x70 turns content's change bits 0x180 into 0x30 before they are passed on to
            // content.
            content.d(
                if (scale != 1.0f || scale != 1.0f) x_2.p(modifier, scale, scale, 0.0f, null, false, 524284) else modifier,
                composer,
                (dirty shr 3) and 0x70
            )
        }
        return hm.A_2.a
    }
}
