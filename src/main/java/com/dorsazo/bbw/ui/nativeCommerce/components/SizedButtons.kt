package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The primary and secondary buttons in the form the gift message box (app/checkout/form/TextInputBox) calls them: a size
 * first, then the text, the modifier and the action; the size is the buttons' one large size, so it only picks the form.
 */
@Composable
fun PrimaryButton(size: ButtonSize, buttonText: String, modifier: Modifier, isDisabled: Boolean = false, onClick: () -> Unit) =
    PrimaryButton(modifier = modifier, buttonText = buttonText, isDisabled = isDisabled, onClick = onClick)

@Composable
fun SecondaryButton(size: ButtonSize, title: String, modifier: Modifier, onClick: () -> Unit) =
    SecondaryButton(title = title, enabled = true, selected = false, isHighlighted = false, modifier = modifier, onClick = onClick)

/** The primary button as the large price card's details button calls it: the small inverted button on a dark card ([isInverted]), else the small default one. */
@Composable
fun PrimaryButton(modifier: Modifier, buttonText: String, isInverted: Boolean, onClick: () -> Unit) =
    CommerceButton(if (isInverted) ButtonSize.SmallInverted else ButtonSize.SmallDefault, buttonText, modifier, onClick)
