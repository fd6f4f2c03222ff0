/*
 * Renders an underlined text link that acts as a button. The text color comes from the disabled,
 * pressed and alternate flags, and the pressed state is read from the same interaction source that
 * the clickable Box feeds. The font size is chosen from the ordinal of linkButtonSize.
 * Accessibility text is attached through SemanticsTextSetter, which joins the visible text with a
 * localized suffix.
 */
@file:JvmName("RatingComponent")

package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import localization.AppStrings
import app.theme.DesignSystem
import app.color.Color2 as BackgroundColor
import app.birthday.DisabledMode
import app.birthday.EnabledMode
import app.color.TypographyStyle

@Composable
@JvmName("renderButton")
fun renderButton(
    modifier: Modifier = Modifier,
    text: String,
    disabled: Boolean = false,
    alternate: Boolean = false,
    padding: Dp = DesignSystem.LocalDimensions.current.buttonPadding,
    textStyle: TypographyStyle = DesignSystem.LocalTypography.current.linkButton,
    colors: BackgroundColor? = null,
    linkButtonSize: LinkButtonSize = LinkButtonSize.Default,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so the same instance survives recomposition. The
    // clickable below emits its press events into it, and collectIsPressedAsState turns those
    // events into state that recomposes this function when a press starts or ends.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // buttonState is used only for the clickable's enabled flag; the color choice below reads
    // disabled and isPressed directly.
    val buttonState = if (disabled) DisabledMode.INSTANCE else EnabledMode(isPressed)
    val fontWeight = FontWeight.Normal
    val textDecoration = TextDecoration.Underline

    // Text color: explicit colors first, then the theme's link colors
    val textColor = colors
        ?: if (alternate) DesignSystem.LocalColors.current.linkAlternate else DesignSystem.LocalColors.current.link
    // This is a var because it is replaced below. An explicit colors value affects only this
    // default style, so pressed and disabled text always use the theme's link colors.
    var spanStyle = SpanStyle(
        color = DesignSystem.toColor(textColor),
        fontWeight = fontWeight,
        textDecoration = textDecoration,
    )
    // The pressed color follows the alternate flag just as the default color does, which keeps the
    // regular and alternate variants visually paired.
    val pressedColor = if (alternate) {
        DesignSystem.LocalColors.current.linkAlternatePressed
    } else {
        DesignSystem.LocalColors.current.linkPressed
    }
    val pressedStyle = SpanStyle(
        color = DesignSystem.toColor(pressedColor),
        fontWeight = fontWeight,
        textDecoration = textDecoration,
    )
    val disabledStyle = SpanStyle(
        color = DesignSystem.toColor(DesignSystem.LocalColors.current.linkDisabled),
        fontWeight = fontWeight,
        textDecoration = textDecoration,
    )
    // Disabled takes priority over pressed, so a disabled link that receives a press still shows
    // linkDisabled.
    if (disabled) {
        spanStyle = disabledStyle
    } else if (isPressed) {
        spanStyle = pressedStyle
    }
    val annotatedText = buildAnnotatedString {
        withStyle(spanStyle) {
            append(text)
        }
    }

    // Setting indication to null removes the ripple, so the only press feedback is the color
    // change driven by interactionSource.
    Box(
        modifier = modifier
            .background(Color.Transparent)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = buttonState.isEnabled(),
                onClick = onClick,
            )
    ) {
        val accessibilitySuffix = AppStrings.current().linkSuffix()
        // The size is chosen by the enum's declaration order: 0 gives 18sp, 1 gives 14sp and 2
        // gives 16sp. Reordering the LinkButtonSize entries therefore changes which size each
        // entry renders.
        val fontSize = when (linkButtonSize.ordinal) {
            0 -> textSizeLarge
            1 -> textSizeSmall
            2 -> textSizeMedium
            else -> throw NoWhenBranchMatchedException()
        }
        val style = DesignSystem.toTextStyle(textStyle)
        val textModifier = Modifier.background(Color.Transparent).padding(padding)
        // The setter is rebuilt only when the text or the suffix changes. Extras 0 selects the
        // branch that SemanticsTextSetter reserves for this button.
        val semanticsSetter = remember(annotatedText, accessibilitySuffix) {
            SemanticsTextSetter(annotatedText, accessibilitySuffix, 0)
        }
        // The explicit fontSize is applied over the one in style, so the size from linkButtonSize
        // always wins over the typography's size.
        Text(
            text = annotatedText,
            modifier = textModifier.semantics(mergeDescendants = false, properties = semanticsSetter),
            fontSize = fontSize,
            style = style,
        )
    }
}

val textSizeSmall = 14.sp
val textSizeMedium = 16.sp
val textSizeLarge = 18.sp
