package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.support.AppText
import app.support.IconResources
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.ui.compose2.StateTransformer
import app.ui.compose2.ViewActionHandler
import app.ui.root.HttpStatusException
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import common.ViewFactory
import state.ActiveState
import state.InactiveState
import state.ModeState
import state.StateContainer
import app.strings.AppStrings

@Composable
fun renderBrandPrice(
    price: Double,
    modifier: Modifier = Modifier,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    isDisabled: Boolean,
    hasFirstAction: Boolean,
    hasSecondAction: Boolean
) {
    val spacing = ProducerHelpers.getCurrentLocalDensity().medium
    // The outer padding and the gap between children both use the medium spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ProducerHelpers.getCurrentLocalDensity().small)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Primary action button
                CommerceButton(
                    size = ButtonSize.FullWidthBrandDefault,
                    text = "",
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = !isDisabled,
                    onClick = onFirst
                )

                // Price display, centred over the button
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is sized with the medium spacing token, so it scales with the outer
                    // padding.
                    Icon(
                        painter = IconResources.painter(2131231133),
                        contentDescription = AppStrings.current().priceIconDescription(),
                        modifier = Modifier.size(spacing),
                        tint = DesignSystem.resolveColor(ProducerHelpers.getCurrentLocalLocale().contentColor)
                    )
                    Spacer(modifier = Modifier.width(ProducerHelpers.getCurrentLocalDensity().small))
                    // The price is formatted to two decimals before the string resource is
                    // applied, e.g. 12.5 shows as "12.50"; String.format uses the default locale,
                    // so the decimal separator may differ.
                    AppText(
                        text = AppStrings.current().formattedPrice(
                            String.format("%.2f", price)
                        ),
                        style = ProducerHelpers.getCurrentLocalClock().body.copy(
                            textColor = ProducerHelpers.getCurrentLocalLocale().contentColor
                        )
                    )
                }
            }

            // First optional embedded view
            if (hasFirstAction) {
                // Remembered so the factory keeps one identity across recompositions and
                // AndroidView does not rebuild the view.
                val factory = remember { ViewFactory(29) }
                // Keyed on isDisabled and onSecond so a new handler is built when either changes;
                // a stale callback or enabled state would otherwise stick on the view.
                val update = remember(isDisabled, onSecond) {
                    ViewActionHandler(isDisabled, onSecond, 0)
                }

                AndroidView(
                    factory = factory,
                    modifier = Modifier.fillMaxWidth(),
                    update = update
                )
            }

            // Second optional embedded view
            if (hasSecondAction) {
                val factory = remember { StateTransformer(0) }
                // Same keying as the first view, with onThird; the trailing 1 selects this view's
                // handler variant, 0 the first.
                val update = remember(onThird, isDisabled) {
                    ViewActionHandler(isDisabled, onThird, 1)
                }

                AndroidView(
                    factory = factory,
                    modifier = Modifier.fillMaxWidth(),
                    update = update
                )
            }
        }
    }
}

/**
 * Maps the container's current state to a flag; any state type other than the three handled ones
 * throws HttpStatusException(20).
 */
fun StateContainer.isActive(): Boolean =
    when (val state = current) {
        is InactiveState -> false
        // The detail's mode decides: first constant is active, second is not
        is ModeState -> when (state.detail.mode.ordinal) {
            // Only ordinals 0 and 1 are accepted, so adding a constant to the mode enum makes this
            // throw until it is mapped here.
            0 -> true
            1 -> false
            else -> throw HttpStatusException(20)
        }
        is ActiveState -> true
        else -> throw HttpStatusException(20)
    }
