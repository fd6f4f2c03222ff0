/*
 * Returns a Dp whose source depends on a counter shared by reference: while the counter reads 0
 * the theme's local spacing is used, otherwise defaultValue, and every call increments the
 * counter.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.DesignSystem
import kotlin.jvm.internal.Ref

internal class DefaultDpProvider(private val callCount: Ref.IntRef, private val defaultValue: Float) : @Composable () -> Dp {
    @Composable
    override fun invoke(): Dp {
        // only the first call reads the theme spacing
        val value = when (callCount.element++) {
            0 -> DesignSystem.spacingLocal.current.value
            else -> defaultValue
        }
        return Dp(value)
    }
}
