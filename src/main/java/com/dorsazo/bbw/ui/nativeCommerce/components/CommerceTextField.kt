package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A labelled text field of the commerce forms: the design system's [textField] holding [value]. */
@Composable
fun CommerceTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = textField(text = value, onValueChange = onValueChange, label = label, keyboardOptions = keyboardOptions, modifier = modifier)
