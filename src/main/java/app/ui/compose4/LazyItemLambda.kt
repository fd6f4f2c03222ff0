/*
 * Supplies two shared three-argument Compose lambdas, chosen by kind. Kind 0 adds vertical spacing
 * of the theme's large size, and any other kind returns the localized form of a string. Both take
 * the composer second and a number third.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.J0_2
import androidx.compose.runtime.ComposerImpl
import app.strings.AppStrings
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.functions.*
import androidx.compose.runtime.Composer

class LazyItemLambda(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Lazy list item that only adds vertical spacing
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // H() is consulted only when the masked value equals 16; if both hold, Y() runs
                // and no spacing is emitted on this pass.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val companion = androidx.compose.ui.Modifier.P0_3
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(-1599507308)
                    val spacing = composerImpl.l(DesignSystem.LocalSpacing) as SpacingTokens
                    composerImpl.s(false)
                    androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, spacing.large))
                }
                return Unit
            }
            else -> {
                // Looks up the localized text for the given string
                val text = p1 as String
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.e0(526365888)
                // The third argument is cast but otherwise ignored, so a non-Number still throws.
                // The localized string, not Unit, is returned.
                val localized = AppStrings.getInstance(composerImpl).localize(text)
                composerImpl.s(false)
                return localized
            }
        }
    }

    companion object {
        @JvmField
        val ItemContent = LazyItemLambda(0)

        @JvmField
        val LocalizedText = LazyItemLambda(1)
    }
}
