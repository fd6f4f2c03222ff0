/*
 * Three restartable composables read DesignSystem.LocalSpacing and pass a modifier sized by
 * spaceSmall, spaceLarge or spaceMedium to layout helpers, while rowSpacing returns spaceMedium as
 * a Float. Every start-group call is paired with its end call in nesting order, so the composer's
 * group stack stays balanced.
 */
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.DesignSystem

fun VerticalSpacer(composer: Composer, changed: Int) {
    composer.startRestartGroup(-905327056)
    // The body is skipped only when the caller reports no changes and the composer allows
    // skipping.
    if (changed == 0 && composer.skipping) composer.skipToGroupEnd()
    else {
        val modifier = Modifier
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.LocalSpacing)
        composer.endReplaceableGroup()
        androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.r(modifier, spacing.spaceSmall))
    }
    // The restart lambda reruns this function with changed or 1, which is never 0, so the rerun
    // always executes the body.
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> VerticalSpacer(nextComposer, changed or 1) }
}

fun HorizontalSpacer(composer: Composer, changed: Int) {
    composer.startRestartGroup(721895158)
    if (changed == 0 && composer.skipping) composer.skipToGroupEnd()
    else {
        val modifier = Modifier
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.LocalSpacing)
        composer.endReplaceableGroup()
        // This differs from VerticalSpacer by using spaceLarge and going through g, not r.
        androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.g(modifier, spacing.spaceLarge))
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> HorizontalSpacer(nextComposer, changed or 1) }
}

fun ExtraSpacer(composer: Composer, changed: Int) {
    composer.startRestartGroup(467182020)
    if (changed == 0 && composer.skipping) composer.skipToGroupEnd()
    else {
        val modifier = Modifier
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.LocalSpacing)
        composer.endReplaceableGroup()
        androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.g(modifier, spacing.spaceMedium))
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> ExtraSpacer(nextComposer, changed or 1) }
}

fun rowSpacing(composer: Composer): Float {
    composer.startReplaceableGroup(-1984783401)
    composer.startReplaceableGroup(-1599507308)
    val spacing = composer.consume(DesignSystem.LocalSpacing)
    composer.endReplaceableGroup()
    // The value is read before the outer group closes, so the function returns only after both
    // groups have ended.
    val value = spacing.spaceMedium
    composer.endReplaceableGroup()
    return value
}
