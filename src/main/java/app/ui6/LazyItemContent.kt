/*
 * Renders one entry of a lazy list as a promo card when mode is 0 or as a standard card for any
 * other mode, wrapped in padding that depends on the entry's position. The index and the list size
 * decide the vertical padding, and readSpacing supplies the theme values. Action objects are
 * remembered once per composition slot and reused across recompositions. Each block sits in a
 * replaceable group whose key also depends on mode, so the two card kinds keep separate slots.
 */
package app.ui6

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.birthday.CardComposables
import app.birthday.StandardCardComposables
import app.cards.PromoCard
import app.cards.StandardCard
import app.compose3.ComposeLambdaFactory
import app.guesthome.StateTransforms
import app.lambdas.ClickCallback
import app.lambdas.ItemAction
import app.theme.DesignSystem
import app.theme.Spacing
import app.util2.ClickCallbackFactory

class LazyItemContent(
    private val index: Int,
    private val items: List<Any?>,
    private val itemData: Any?,
    private val mode: Int
) : ClickCallback {
    @Override
    override fun invoke(listItemScope: LazyItemScope, composer: Composer, intValue: Int): Unit {
        // When the change bits report that nothing changed and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val d: Dp
        val d2: Dp
        val modifier: Modifier = Modifier
        // Top padding: large for the first item, small otherwise
        if (index == 0) {
            composer.startReplaceableGroup(if (mode == 0) -1014662464 else 994153526)
            d = readSpacing(composer).large
        } else {
            composer.startReplaceableGroup(if (mode == 0) -1014661757 else 994154233)
            d = readSpacing(composer).small
        }
        composer.endReplaceableGroup()
        // Bottom padding: large for the last item, small otherwise
        if (index == items.size - 1) {
            composer.startReplaceableGroup(if (mode == 0) -1014658848 else 994157142)
            d2 = readSpacing(composer).large
        } else {
            composer.startReplaceableGroup(if (mode == 0) -1014658141 else 994157849)
            d2 = readSpacing(composer).small
        }
        composer.endReplaceableGroup()
        // Start and end padding are always the large spacing; only top and bottom vary with
        // position.
        val modifierPadding = modifier.padding(readSpacing(composer).large, d, readSpacing(composer).large, d2)
        when (mode) {
            0 -> {
                composer.startReplaceableGroup(-1014651351)
                // rememberedValue returns Composer.Empty on the first composition, so the action
                // is built once and stored. Later passes reuse the same instance, which keeps the
                // card's inputs stable.
                var clickValue = composer.rememberedValue()
                if (clickValue === Composer.Empty) {
                    clickValue = ComposeLambdaFactory(8)
                    composer.updateRememberedValue(clickValue)
                }
                val clickAction = clickValue as ItemAction
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1014649510)
                var changeValue = composer.rememberedValue()
                if (changeValue === Composer.Empty) {
                    changeValue = StateTransforms(23)
                    composer.updateRememberedValue(changeValue)
                }
                val changeAction = changeValue as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                // In this mode itemData must be a PromoCard or the cast throws; the two nulls are
                // passed through as they are.
                CardComposables.promoCard(
                    modifierPadding,
                    itemData as PromoCard,
                    null,
                    null,
                    clickAction,
                    changeAction,
                    composer,
                    221184,
                    12
                )
            }
            else -> {
                composer.startReplaceableGroup(994164927)
                var firstValue = composer.rememberedValue()
                if (firstValue === Composer.Empty) {
                    firstValue = ComposeLambdaFactory(10)
                    composer.updateRememberedValue(firstValue)
                }
                val firstAction = firstValue as ItemAction
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(994167231)
                var secondValue = composer.rememberedValue()
                if (secondValue === Composer.Empty) {
                    secondValue = ComposeLambdaFactory(11)
                    composer.updateRememberedValue(secondValue)
                }
                val secondAction = secondValue as ItemAction
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(994169180)
                var callbackValue = composer.rememberedValue()
                if (callbackValue === Composer.Empty) {
                    callbackValue = ClickCallbackFactory(6)
                    composer.updateRememberedValue(callbackValue)
                }
                val callback = callbackValue as ClickCallback
                composer.endReplaceableGroup()
                // Here itemData must be a StandardCard, and the three remembered actions are
                // handed over together with false for the third argument.
                StandardCardComposables.standardCard(
                    modifierPadding,
                    itemData as StandardCard,
                    false,
                    null,
                    null,
                    firstAction,
                    secondAction,
                    callback,
                    composer,
                    14352384,
                    28
                )
            }
        }
        return Unit
    }

    /**
     * Reads the current Spacing from the design-system composition local inside its own group, so
     * it may only be called during composition with the same composer.
     */
    private fun readSpacing(composer: Composer): Spacing {
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.spacingLocal)
        composer.endReplaceableGroup()
        return spacing
    }
}
