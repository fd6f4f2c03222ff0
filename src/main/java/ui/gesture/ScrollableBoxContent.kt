/*
 * Adapts an untyped five-argument call into a composable that hands content a layout Modifier
 * built from the orientation and a size. invoke casts its arguments to a size, scope, content,
 * Composer and change mask and forwards them to render. render records which inputs changed, skips
 * the group when allowed, and otherwise calls content once with the modifier.
 */
package ui.gesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

class ScrollableBoxContent(val orientation: Orientation): Function5<Any?, Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        render(
            (p0 as Number).toFloat(),
            p1 as ScrollableBoxScope,
            p2 as (Modifier, Composer, Int) -> Unit,
            p3 as Composer,
            (p4 as Number).toInt(),
        )
        return Unit
    }

    fun render(
        size: Float,
        unused: ScrollableBoxScope,
        content: (Modifier, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed;
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(size)) 4 else 2)
        }

        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(content)) 256 else 128)
        }
        // Skips only when size and content are both marked unchanged (2 and 128), bit 1024 is set,
        // bit 0 is clear and the composer is skipping.
        if ((dirty and 1155) == 1154 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when(orientation) {
                Orientation.Horizontal -> {
                    content(
                        Modifier.layout(
                            AxisSizeLayout(1, size)
                        ),
                        composer,
                        dirty shr 3 and 112
                    )
                }
                Orientation.Vertical -> {
                    content(
                        Modifier.layout(
                            AxisSizeLayout(0, size)
                        ),
                        composer,
                        dirty shr 3 and 112
                    )
                }
            }

        }
    }
}
