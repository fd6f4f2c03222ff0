package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.nativeCommerce.components.CommerceCheckbox
import app.ui.nativeCommerce.components.ComponentSize

/** The controls' one size, as the filter sheet (app.support.FilterSheets) and the address choices name it. */
typealias CheckboxSize = ComponentSize
typealias RadioButtonSize = ComponentSize

/** The buttons' size and colours ([ButtonSize]) as the filter sheet names them for its primary and secondary buttons. */
typealias PrimaryButtonType = ButtonSize
typealias SecondaryButtonType = ButtonSize

/** The commerce checkbox with its label, in the filter sheet's argument order. */
@Composable
fun LabeledCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String, size: CheckboxSize, modifier: Modifier = Modifier) =
    CommerceCheckbox(checked, onCheckedChange, label, size, modifier)

/** A radio button of [size], on while [selected], with its [label] beside it; a tap selects it ([onSelectedChange] gets true). */
@Composable
fun LabeledRadioButton(modifier: Modifier, selected: Boolean, onSelectedChange: (Boolean) -> Unit, label: String, size: RadioButtonSize) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = { onSelectedChange(true) }, modifier = Modifier.size(size.boxSize.dp))
        if (label.isNotEmpty()) Text(label)
    }
}
