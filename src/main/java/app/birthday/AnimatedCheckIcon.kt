/*
 * Holds a tint color and draws a filled check mark icon in that color. It can be called only where
 * an AnimatedVisibilityScope is the receiver.
 */
package app.birthday

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class AnimatedCheckIcon(
    private val tint: Color
) {
    @Composable
    fun AnimatedVisibilityScope.content() {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            tint = tint
        )
    }
}
