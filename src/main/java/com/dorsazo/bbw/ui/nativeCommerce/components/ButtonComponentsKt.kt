/*
 * Builds the commerce buttons in several families: CommerceButton maps a ButtonSize to a
 * StyledButton, or to a SecondaryButton for the Inverted sizes; ButtonByVariant maps a ButtonStyle
 * to a BorderedButton; PrimaryButton stands alone. Each builder remembers a
 * MutableInteractionSource and reads whether it is pressed. It passes that, with enabled and
 * selected, through resolveButtonState to get a ButtonState. The resolve functions then turn the
 * ButtonState into container, label and border colours. The enabled and disabled slots of
 * ButtonDefaults.buttonColors get identical colours, so the enabled value handed to Button, taken
 * from state.shouldShowSecondary(), never changes how a button is coloured. Padding comes from
 * horizontalPaddingFor and verticalPaddingFor, driven by the filled and fullWidth flags, and mixes
 * fixed dp constants with theme spacing.
 */
@file:JvmName("ButtonComponentsKt")

package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.color.Color2
import androidx.compose.foundation.interaction.collectIsPressedAsState
import app.support.appColors as currentColors
import app.support.appSpacing as currentSpacing
import app.tokens.AppColors as PaletteColor
import app.theme.LocalCustomColors
import app.theme.LocalSpacing
import app.theme.toColorLong
import brush.ButtonModifier as LabelStyle

/** The form the support screen calls: a button of [buttonSize] labelled [label] (none: an empty label, as the large price card's call to action may have). */
@Composable
internal fun CommerceButton(buttonSize: ButtonSize, label: String?, modifier: Modifier = Modifier, onClick: () -> Unit) =
    CommerceButton(buttonType = buttonSize, title = label.orEmpty(), modifier = modifier, onClick = onClick)

/**
 * Picks one of the shared button builders for each ButtonSize. The Default, Accent and BrandDefault
 * sizes differ only in their three colours. The Small and FullWidth forms pass filled = false, and the
 * FullWidth forms also add fillMaxWidth. Every branch sets textStyle to null.
 */
@Composable
@JvmName("TypedButton")
internal fun CommerceButton(
    buttonType: ButtonSize,
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The colours change by family, not by size. StyledButton uses background as the pressed
    // container colour, textColor as the container colour at rest and while Loading, and border as
    // the label colour, not a stroke. Example: LargeDefault, not enabled, not selected and not
    // pressed resolves to Ready(false), giving a backgroundInvertedDefault container and a
    // textInverted label. A press turns the container textSubdued.
    when (buttonType) {
        // Large (filled) form. It gets the larger padding: 20dp horizontal and 12dp vertical.
        ButtonSize.LargeDefault -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.textSubdued,
            textColor = LocalCustomColors.current.backgroundInvertedDefault,
            border = LocalCustomColors.current.textInverted,
            filled = true,
        )

        // Small form. It gets spacingMedium horizontally and 14dp vertically.
        ButtonSize.SmallDefault -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.textSubdued,
            textColor = LocalCustomColors.current.backgroundInvertedDefault,
            border = LocalCustomColors.current.textInverted,
            filled = false,
        )

        // With filled = false and fullWidth = true, the padding is spacingMedium horizontally and
        // the theme's spacingSmall vertically, not the Small form's 14dp.
        ButtonSize.FullWidthDefault -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.textSubdued,
            textColor = LocalCustomColors.current.backgroundInvertedDefault,
            border = LocalCustomColors.current.textInverted,
            filled = false,
            fullWidth = true
        )

        // Accent family: the container is backgroundAccentPressed while pressed and
        // backgroundAccentDefault otherwise. Being filled, this form gets 20dp by 12dp padding.
        ButtonSize.LargeAccent -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.backgroundAccentPressed,
            textColor = LocalCustomColors.current.backgroundAccentDefault,
            border = LocalCustomColors.current.textInverted,
            filled = true
        )

        // The same Accent colours as LargeAccent, with the unfilled spacingMedium by 14dp padding.
        ButtonSize.SmallAccent -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.backgroundAccentPressed,
            textColor = LocalCustomColors.current.backgroundAccentDefault,
            border = LocalCustomColors.current.textInverted,
            filled = false,
        )

        // The Accent colours with the full-width padding: spacingMedium horizontally and
        // spacingSmall vertically.
        ButtonSize.FullWidthAccent -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.backgroundAccentPressed,
            textColor = LocalCustomColors.current.backgroundAccentDefault,
            border = LocalCustomColors.current.textInverted,
            filled = false,
            fullWidth = true
        )

        // Brand family: the container is backgroundBrandPressed while pressed and
        // backgroundBrandDefault at rest or while Loading.
        ButtonSize.LargeBrandDefault -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.backgroundBrandPressed,
            textColor = LocalCustomColors.current.backgroundBrandDefault,
            border = LocalCustomColors.current.textInverted,
            filled = true
        )

        // The Brand colours with the unfilled spacingMedium by 14dp padding.
        ButtonSize.SmallBrandDefault -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.backgroundBrandPressed,
            textColor = LocalCustomColors.current.backgroundBrandDefault,
            border = LocalCustomColors.current.textInverted,
            filled = false,
        )

        // The Brand colours stretched by fillMaxWidth, with spacingSmall vertical padding from
        // fullWidth = true.
        ButtonSize.FullWidthBrandDefault -> StyledButton(
            title = title,
            onClick = onClick,
            textStyle = null,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            selected = selected,
            background = LocalCustomColors.current.backgroundBrandPressed,
            textColor = LocalCustomColors.current.backgroundBrandDefault,
            border = LocalCustomColors.current.textInverted,
            filled = false,
            fullWidth = true
        )

        // The Inverted forms use SecondaryButton, which picks its colours only from the button
        // state. isHighlighted = true gives the 12dp vertical padding; false gives 14dp.
        ButtonSize.LargeInverted -> SecondaryButton(
            modifier = modifier,
            title = title,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            isRounded = false,
            isHighlighted = true
        )

        // Differs from LargeInverted only in isHighlighted, so its vertical padding is 14dp
        // instead of 12dp. Horizontal padding stays spacingMedium.
        ButtonSize.SmallInverted -> SecondaryButton(
            modifier = modifier,
            title = title,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            isRounded = false,
            isHighlighted = false
        )

        // Unlike the other FullWidth forms, this one keeps 14dp vertical padding. SecondaryButton
        // always calls verticalPaddingFor with fullWidth = false, so only the width changes.
        ButtonSize.FullWidthInverted -> SecondaryButton(
            title = title,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            isRounded = false,
            isHighlighted = false,
            modifier = modifier.fillMaxWidth()
        )
    }
}

/**
 * Draws a button without a stroke from three caller colours routed through the ButtonState. The
 * container is background while pressed, textColor at rest or while Loading, and Gray400 when
 * Focused. The label is border except when Focused, which gives textInverted. filled picks the
 * larger padding, and fullWidth only changes the vertical padding of unfilled buttons; the width
 * itself comes from the caller's modifier.
 */
@Composable
@JvmName("CustomButton")
fun StyledButton(
    title: String,
    enabled: Boolean,
    textStyle: LabelStyle? = null,
    selected: Boolean,
    modifier: Modifier,
    background: Color2,
    textColor: Color2,
    border: Color2,
    filled: Boolean,
    fullWidth: Boolean = false,
    onClick: () -> Unit
) {
    // This same remembered source is passed to Button below, so collectIsPressedAsState reports
    // presses on this button and recomposes as a press starts or ends. Without remember, each
    // recomposition would create a new source and lose the press.
    val interactionSource = remember { MutableInteractionSource() }
    // A press only counts when neither selected nor enabled is true, because resolveButtonState
    // checks those two first.
    val state = resolveButtonState(
        enabled = enabled,
        selected = selected,
        isActive = interactionSource.collectIsPressedAsState().value
    )
    val containerColor = resolveContainerColor(
        state = state,
        active = background,
        inactive = textColor
    )
    val contentColor = resolveContentColor(
        state = state,
        fallback = border
    )
    // Computed exactly like containerColor, so the disabled slot always matches it.
    val disabledContainerColor = resolveContainerColor(
        state = state,
        active = background,
        inactive = textColor
    )
    val disabledContentColor = resolveContentColor(
        state = state,
        fallback = border
    )
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor.toColorLong(),
        contentColor = contentColor.toColorLong(),
        disabledContainerColor = disabledContainerColor.toColorLong(),
        disabledContentColor = disabledContentColor.toColorLong(),
    )

    val horizontalPadding = horizontalPaddingFor(
        filled = filled
    )
    val verticalPadding = verticalPaddingFor(
        filled = filled,
        fullWidth = fullWidth
    )

    val contentPadding = PaddingValues(
        horizontal = horizontalPadding,
        vertical = verticalPadding
    )
    // The corner radius is the fixed 8dp SpacingSmall here, while the other builders take
    // roundedCorner from the theme spacing.
    val shape = RoundedCornerShape(SpacingSmall)

    // Button's enabled flag is state.shouldShowSecondary(), derived from the resolved state rather
    // than from the enabled argument itself.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = state.shouldShowSecondary(),
        shape = shape,
        colors = buttonColors,
        border = null,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = title)
    }
}

/**
 * Draws a button whose colours come only from the ButtonState, with no caller colours. The
 * container is backgroundBase, or backgroundBasePressed while pressed. The label is textPrimary,
 * textSubdued while pressed, and textDisabled when Focused. Horizontal padding is always
 * spacingMedium, corners use the theme's roundedCorner, and isHighlighted picks 12dp rather than
 * 14dp vertical padding.
 */
@Composable
@JvmName("LabelledButton")
fun SecondaryButton(
    title: String,
    enabled: Boolean,
    selected: Boolean,
    isHighlighted: Boolean,
    isRounded: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    val interactionSource = remember { MutableInteractionSource() }
    val state = resolveButtonState(
        enabled = enabled,
        selected = selected,
        isActive = interactionSource.collectIsPressedAsState().value
    )
    // Loading and Focused both give backgroundBase, so only a button that is neither selected nor
    // enabled shows the pressed shade.
    val containerColor = resolveBackgroundColor(
        state = state
    )
    // While selected, the label turns textDisabled even though the container keeps backgroundBase.
    val contentColor = resolveLabelColor(
        state = state
    )
    val disabledContainerColor = resolveBackgroundColor(
        state = state
    )
    val disabledContentColor = resolveLabelColor(
        state = state
    )

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor.toColorLong(),
        contentColor = contentColor.toColorLong(),
        disabledContainerColor = disabledContainerColor.toColorLong(),
        disabledContentColor = disabledContentColor.toColorLong()
    )

    val shape = RoundedCornerShape(LocalSpacing.current.roundedCorner)
    val contentPadding = PaddingValues(
        horizontal = LocalSpacing.current.spacingMedium,
        vertical = verticalPaddingFor(filled = isHighlighted, fullWidth = false)
    )

    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = state.shouldShowSecondary(),
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = title)
    }
}

/**
 * A bordered variant of CommerceButton: only the size counts, and only the Large sizes have filled = true. isDisabled is passed
 * through to control the border colour.
 */
@Composable
@JvmName("VariantButton")
fun ButtonByVariant(
    buttonType: ButtonStyle,
    title: String,
    enabled: Boolean = false,
    selected: Boolean = false,
    isDisabled: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Every style in a row makes the same call, so Default, Accent, BrandDefault and Inverted look
    // alike here. No border is passed, so BorderedButton's borderStrong default applies.
    when (buttonType) {
        ButtonStyle.LargeDefault, ButtonStyle.LargeAccent, ButtonStyle.LargeBrandDefault, ButtonStyle.LargeInverted -> BorderedButton(
            title = title,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            isDisabled = isDisabled,
            modifier = modifier,
            filled = true,
            fullWidth = false,
        )
        ButtonStyle.SmallDefault, ButtonStyle.SmallAccent, ButtonStyle.SmallBrandDefault, ButtonStyle.SmallInverted -> BorderedButton(
            title = title,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            isDisabled = isDisabled,
            modifier = modifier,
            filled = false,
            fullWidth = false,
        )
        // The FullWidth rows get fillMaxWidth and fullWidth = true, which gives spacingMedium
        // horizontal and spacingSmall vertical padding.
        ButtonStyle.FullWidthDefault, ButtonStyle.FullWidthAccent, ButtonStyle.FullWidthBrandDefault, ButtonStyle.FullWidthInverted -> BorderedButton(
            title = title,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            isDisabled = isDisabled,
            modifier = modifier.fillMaxWidth(),
            filled = false,
            fullWidth = true,
        )
    }
}

/**
 * The surface is always backgroundBase and the label uses textPrimary (textDisabled when Focused), so
 * state changes show mainly in the border. border defaults to the theme's borderStrong.
 */
@Composable
@JvmName("StyledButton")
fun BorderedButton(
    title: String,
    enabled: Boolean,
    selected: Boolean,
    isDisabled: Boolean,
    modifier: Modifier,
    border: Color2 = LocalCustomColors.current.borderStrong,
    filled: Boolean,
    fullWidth: Boolean = false,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val state = resolveButtonState(
        enabled = enabled,
        selected = selected,
        isActive = interactionSource.collectIsPressedAsState().value
    )
    val containerColor = resolveSurfaceColor(
        state = state
    )
    // The same as the disabled content colour below.
    val contentColor = resolveDisabledLabelColor(
        state = state
    )
    val disabledContainerColor = resolveSurfaceColor(
        state = state
    )
    val disabledContentColor = resolveDisabledLabelColor(
        state = state
    )

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor.toColorLong(),
        contentColor = contentColor.toColorLong(),
        disabledContainerColor = disabledContainerColor.toColorLong(),
        disabledContentColor = disabledContentColor.toColorLong()
    )

    val shape = RoundedCornerShape(currentSpacing().roundedCorner)
    val horizontalPadding = horizontalPaddingFor(
        filled = filled
    )
    val verticalPadding = verticalPaddingFor(
        filled = filled,
        fullWidth = fullWidth
    )

    val contentPadding = PaddingValues(
        horizontal = horizontalPadding,
        vertical = verticalPadding
    )

    // isDisabled swaps the border pair. When true, a press shows borderSelected and rest shows
    // borderDefault. When false, a press shows borderDefault and rest shows the border argument,
    // borderStrong by default.
    val activeBorder = if (isDisabled) currentColors().borderSelected else currentColors().borderDefault
    val inactiveBorder = if (isDisabled) currentColors().borderDefault else border
    // Worked cases: isDisabled = false, not enabled, not selected and not pressed gives
    // Ready(false) and the border argument. enabled = true gives Loading, which also takes the
    // inactive colour. selected = true gives Focused and borderStrong, whatever isDisabled is.
    val borderColor = resolveStrokeColor(
        state = state,
        active = activeBorder,
        inactive = inactiveBorder,
    )
    // The stroke is always BorderWidth, 1dp; only its colour follows the state.
    val borderStroke = BorderStroke(
        width = BorderWidth,
        color = borderColor.toColorLong()
    )

    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = state.shouldShowSecondary(),
        shape = shape,
        colors = buttonColors,
        border = borderStroke,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = title)
    }
}

/**
 * Loading falls back to the inactive colour, like an unpressed Ready. Focused ignores both
 * arguments and returns the palette's Gray400, so a selected StyledButton looks the same in every
 * colour family.
 */
@Composable
fun resolveContainerColor(
    state: ButtonState,
    active: Color2,
    inactive: Color2
): Color2 = when (state) {
    ButtonState.Loading -> inactive
    ButtonState.Focused -> PaletteColor.Gray400.color
    is ButtonState.Ready -> if (state.isActive) active else inactive
}

/**
 * Only Focused overrides the caller's colour, with textInverted. Loading and Ready return
 * fallback, pressed or not.
 */
@Composable
fun resolveContentColor(
    state: ButtonState,
    fallback: Color2
): Color2 = when (state) {
    ButtonState.Loading -> fallback
    ButtonState.Focused -> LocalCustomColors.current.textInverted
    is ButtonState.Ready -> fallback
}

/**
 * Follows the same branches as resolveContainerColor, with borderStrong as the Focused stroke.
 * BorderedButton and PrimaryButton use it for their border.
 */
@Composable
fun resolveStrokeColor(
    state: ButtonState,
    active: Color2,
    inactive: Color2
): Color2 = when (state) {
    ButtonState.Loading -> inactive
    ButtonState.Focused -> LocalCustomColors.current.borderStrong
    is ButtonState.Ready -> if (state.isActive) active else inactive
}

@Composable
fun resolveBackgroundColor(
    state: ButtonState
): Color2 = when (state) {
    ButtonState.Loading -> LocalCustomColors.current.backgroundBase
    ButtonState.Focused -> LocalCustomColors.current.backgroundBase
    is ButtonState.Ready -> if (state.isActive) LocalCustomColors.current.backgroundBasePressed else LocalCustomColors.current.backgroundBase
}

/**
 * Only the Ready branch tracks presses; Loading matches an unpressed button.
 */
@Composable
fun resolveLabelColor(
    state: ButtonState
): Color2 = when (state) {
    ButtonState.Loading -> LocalCustomColors.current.textPrimary
    ButtonState.Focused -> LocalCustomColors.current.textDisabled
    is ButtonState.Ready -> if (state.isActive) LocalCustomColors.current.textSubdued else LocalCustomColors.current.textPrimary
}

@Composable
fun resolveSurfaceColor(
    state: ButtonState
): Color2 = when (state) {
    ButtonState.Loading -> LocalCustomColors.current.backgroundBase
    ButtonState.Focused -> LocalCustomColors.current.backgroundBase
    is ButtonState.Ready -> if (state.isActive) LocalCustomColors.current.backgroundBase else LocalCustomColors.current.backgroundBase
}

@Composable
fun resolveDisabledLabelColor(
    state: ButtonState
): Color2 = when (state) {
    ButtonState.Loading -> LocalCustomColors.current.textPrimary
    ButtonState.Focused -> LocalCustomColors.current.textDisabled
    is ButtonState.Ready -> if (state.isActive) LocalCustomColors.current.textPrimary else LocalCustomColors.current.textPrimary
}

// A selected button takes precedence over an enabled one; otherwise the interaction state decides.
fun resolveButtonState(
    enabled: Boolean,
    selected: Boolean,
    isActive: Boolean
): ButtonState = if (selected) ButtonState.Focused else if (enabled) ButtonState.Loading else if (isActive) ButtonState.Ready(true) else ButtonState.Ready(false)

/**
 * filled gives the fixed 20dp. Otherwise the result is the theme's spacingMedium, read from
 * LocalSpacing during composition.
 */
@Composable
fun horizontalPaddingFor(
    filled: Boolean
) = if (filled) PaddingLarge else LocalSpacing.current.spacingMedium

/**
 * filled wins over fullWidth, so filled = true with fullWidth = true still gives 12dp. Only
 * unfilled full-width buttons get the theme's spacingSmall; every other unfilled button gets 14dp.
 */
@Composable
fun verticalPaddingFor(
    filled: Boolean,
    fullWidth: Boolean
) = if (filled) PaddingSmall else if (fullWidth) LocalSpacing.current.spacingSmall else PaddingMedium
/**
 * Fixed sizes shared by the builders: 12dp is the filled vertical padding and 20dp the filled
 * horizontal padding. 14dp is the unfilled vertical padding, 8dp is StyledButton's corner radius,
 * and 1dp is the stroke width of BorderedButton and PrimaryButton.
 */
val PaddingSmall = 12.dp
val PaddingLarge = 20.dp
val PaddingMedium = 14.dp
val SpacingSmall = 8.dp
val BorderWidth = 1.dp
/**
 * Draws a bordered button with fixed colours: a backgroundSubtle container and a backgroundBase
 * label in every state. isHighlighted = true gives 20dp by 12dp padding, and false gives
 * spacingMedium by 14dp. isDisabled picks the stroke: borderHighlighted when true, borderDefault
 * when false.
 */
@Composable
@JvmName("OptionButton")
fun PrimaryButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    enabled: Boolean = false,
    selected: Boolean = false,
    isDisabled: Boolean = false,
    isHighlighted: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // enabled and selected are fixed to false in this call, so the state is always Ready, pressed
    // or not. The Loading and Focused branches of the resolvers are therefore never reached from
    // this button.
    val state = resolveButtonState(
        enabled = false,
        selected = false,
        isActive = interactionSource.collectIsPressedAsState().value
    )
    val containerColor = currentColors().backgroundSubtle
    val contentColor = currentColors().backgroundBase

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor.toColorLong(),
        contentColor = contentColor.toColorLong(),
        disabledContainerColor = containerColor.toColorLong(),
        disabledContentColor = contentColor.toColorLong()
    )

    val shape = RoundedCornerShape(currentSpacing().roundedCorner)
    val contentPadding = PaddingValues(
        horizontal = horizontalPaddingFor(filled = isHighlighted),
        vertical = verticalPaddingFor(filled = isHighlighted, fullWidth = false)
    )

    // For a given isDisabled both border candidates are the same colour, so a press does not
    // change the stroke.
    val activeBorder = if (isDisabled) currentColors().borderHighlighted else currentColors().borderDefault
    val inactiveBorder = if (isDisabled) currentColors().borderHighlighted else currentColors().borderDefault
    val borderColor = resolveStrokeColor(
        state = state,
        active = activeBorder,
        inactive = inactiveBorder
    )
    val borderStroke = BorderStroke(
        width = BorderWidth,
        color = borderColor.toColorLong()
    )

    // Whether clicks reach onClick depends on shouldShowSecondary() for a Ready state, because
    // that is the only state this button can resolve to.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = state.shouldShowSecondary(),
        shape = shape,
        colors = buttonColors,
        border = borderStroke,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = buttonText)
    }
}
