/*
 * Builds the inventory card for a loaded delivery-options state. When the state holds a basket, it
 * wraps an InventoryCardContent inventory layout in a white, bordered, clipped Material3 Card and
 * passes the action strings into it. The restart group lets the runtime recompose ItemCard on its
 * own with the same arguments.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.support.ProducerHelpers
import kotlin.jvm.internal.Ref
import app.strings.StringCatalog
import app.tokens.AppColors
import app.cart.DeliveryOptionsComponent
import app.cart.InitialLoadSucceeded
import app.theme.DesignSystem

/**
 * The card's shape, border and clip all use this value, so all three follow the same 8 dp outline.
 */
val cornerRadius: Dp = 8.dp

fun ItemCard(title: String?, component: DeliveryOptionsComponent, state: InitialLoadSucceeded, composer: Composer, changed: Int) {
    val composer_ = composer as ComposerImpl
    composer_.startRestartGroup(338261796)
    // Each parameter's flag bits are filled in only when the caller left them unset; title is
    // compared by value, component and state by instance. The body is skipped only when the
    // combined flags match the skip mask and the composer is skipping.
    var b2: Int = if ((changed and 6) == 0) {
        (if (composer_.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        b2 = b2 or (if (composer_.changedInstance(component)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        b2 = b2 or (if (composer_.changedInstance(state)) 256 else 128)
    }
    if ((b2 and 147) == 146 && composer_.skipping) {
        composer_.skipToGroupEnd()
    } else {
        // The action title goes into an ObjectRef holder and the message into a plain string; both
        // travel to the inventory layout's ClickAction.
        val ref = Ref.ObjectRef<String?>()
        ref.element = StringCatalog.get(composer_).actionTitle()
        val s1: String? = StringCatalog.get(composer_).actionMessage()
        val nullable = state.basket
        // With no basket in the state, nothing is emitted, but the restart group is still closed
        // below.
        if (nullable != null) {
            val radius = cornerRadius
            val shape = RoundedCornerShape(radius)
            val white = AppColors.White.color
            val colorsLocal = DesignSystem.LocalColors
            val composeable = CardDefaults.cardColors(DesignSystem.toColorLong(white), composer_, 0)
            val fullWidth = Modifier.fillMaxWidth(1.0f)
            val top = ProducerHelpers.spacing(composer_).section
            Card(
                fullWidth.padding(
                    start = ProducerHelpers.spacing(composer_).medium,
                    top = top,
                    end = ProducerHelpers.spacing(composer_).medium
                ).border(1.dp, DesignSystem.themeColor(ProducerHelpers.colors(composer_).border), RoundedCornerShape(radius))
                    .clip(RoundedCornerShape(radius)),
                shape,
                composeable,
                null,
                null,
                rememberComposableLambda(
                    -302898255,
                    true,
                    InventoryCardContent(state.count, nullable, title, component, ref, s1),
                    composer_
                ),
                composer_,
                196608,
                24
            )
        }
    }
    // The update scope re-invokes ItemCard with the same arguments and with changed OR 1 passed
    // through updateChangedFlags, so a recomposition restarts just this function.
    composer_.endRestartGroup()?.updateScope { nextComposer, _ ->
        ItemCard(title, component, state, nextComposer, updateChangedFlags(changed or 1))
    }
}
