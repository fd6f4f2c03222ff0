/*
 * Draws a single-line, rounded, bordered text surface whose look follows its focused and active
 * flags, and which passes taps to a callback while it is not focused. The two flags are first
 * folded into one FieldState. That state then picks the border color, the text color and whether
 * the filled-state overlay is added, so the three always agree.
 */
package app.birthday

import app.support.AppText
import app.support.colors
import app.support.spacing
import app.support.typography
import app.theme.LocalSurfaceColors
import app.theme.toColor
import fields.FieldState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.reflect.KFunction0

/**
 * Stroke width of the surface border, passed to the border modifier below.
 */
internal val borderWidth = 1.dp

@Composable
fun TextFieldSurface(
    modifier: Modifier,
    text: String,
    focused: Boolean,
    active: Boolean,
    onClick: KFunction0<Unit>,
) {
    // Focus wins over active, so focused=true gives the filled state even when active is false. A
    // fresh InactiveState is built only when both flags are false, and the when blocks below reach
    // it through their else branches.
    val state: FieldState = if (focused)
        FilledFieldState
    else
        if (active)
            OutlinedFieldState
        else
            InactiveState()

    val clippedModifier = modifier.clip(RoundedCornerShape(spacing.small))
    val shape = RoundedCornerShape(spacing.small)

    val borderColor = when (state) {
        FilledFieldState -> LocalSurfaceColors.current.borderSelected
        OutlinedFieldState -> LocalSurfaceColors.current.borderActive
        else -> LocalSurfaceColors.current.borderInactive
    }

    // Taps are ignored while focused and show no ripple or other indication. The interaction
    // source is remembered so that it survives recomposition.
    Box(
        modifier = clippedModifier
            .border(borderWidth, borderColor.toColor(), shape)
            .background(colors.backgroundBase.toColor())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !focused,
                onClick = { onClick() }
            )
    ) {
        // Outlined and inactive states share the default text color, so only the focused state
        // changes it.
        val textColor = when (state) {
            FilledFieldState -> LocalSurfaceColors.current.textSelected
            OutlinedFieldState -> LocalSurfaceColors.current.textDefault
            else -> LocalSurfaceColors.current.textDefault
        }

        AppText(
            text = text,
            modifier = Modifier
                .padding(horizontal = spacing.medium, vertical = spacing.extraSmall)
                .align(Alignment.Center),
            style = typography.label.copy(color = textColor),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Overlay drawn over the whole surface in the filled state
        if (state == FilledFieldState) {
            Canvas(modifier = Modifier.matchParentSize()) { }
        }
    }
}
