package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.runtime.Composable

/** The bordered variant button in the form the bag's cards call it: its [variant] and [label]. */
@Composable
fun ButtonByVariant(variant: ButtonSize, label: String, onClick: () -> Unit) =
    ButtonByVariant(buttonType = variant, title = label, onClick = onClick)
