/*
 * Composable lambda with two paths chosen by kind. Kind 0 shows in-app message content inside a
 * modifier built from two MutableState sizes, and any other kind forwards its four held values to
 * V1_2.h.
 */
package app.animation

import androidx.compose.foundation.layout.J0_2
import androidx.compose.material3.A1_2
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.styling.Store
import app.support.InAppMessageComposables
import x1.f_2

class MessageFrameContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val content: Any?,
    val flags: Int,
    val kind: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {

        0 -> {
            // The composer is only consulted for skipping when nothing has changed.
            if ((changed and 0xb) != 2 || (composer as ComposerImpl).H().not()) {
                // The flag argument groups as ((flags shr 3) and 896) or 64. For example, flags =
                // 7168 shifts to 896, stays 896 after the mask, then becomes 960.
                InAppMessageComposables.showMessageContent(
                    J0_2.r(J0_2.g(Modifier.P0_3, ((first as MutableState).value as f_2).a), ((second as MutableState).value as f_2).a),
                    third as Store,
                    content as (Any?) -> Any?,
                    composer,
                    flags shr 3 and 896 or 64
                )
            } else {
                (composer as ComposerImpl).Y()
            }
            Unit
        }

        else -> {
            V1_2.h(
                first as () -> Unit,
                second as A1_2,
                third as c0.d_2,
                content as J0.c_2,
                composer,
                B0.b_2.D(flags or 1)
            )
            Unit
        }
    }
}
