package util

import androidx.compose.runtime.Composer
import app.theme.DesignSystem

/** The native commerce icons' tint: the default icon colour where compact, else the base background's (as the other icons of that row). */
object IconTints {
    @JvmStatic
    fun resolveColor(compact: Boolean, composer: Composer): Long {
        val colors = DesignSystem.colors(composer)
        return DesignSystem.toColorLong(if (compact) colors.iconDefault else colors.backgroundBase)
    }
}
