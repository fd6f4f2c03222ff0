package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.color.Color2
import app.support.AppText
import app.theme.DesignSystem

/** The size of a selection control; the basket's delivery options use the small one. */
enum class ControlSize { SMALL }

/**
 * One delivery option of a basket row (ship it, or pick it up in store): a radio button with its [title] and a
 * [subtitle] in [color]; a tap selects it ([onClick] gets the new selection) while it is [enabled].
 */
@Composable
fun FulfillmentOption(
    selected: Boolean,
    onClick: (Boolean) -> Unit,
    title: String,
    subtitle: String,
    color: Color2,
    size: ControlSize,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton) { onClick(true) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Column {
            AppText(title, Modifier, DesignSystem.typography().body)
            AppText(subtitle, Modifier, DesignSystem.typography().caption.copy(color = color))
        }
    }
}
