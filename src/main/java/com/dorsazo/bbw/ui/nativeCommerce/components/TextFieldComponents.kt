/*
 * Renders a labelled single-line form input. textField stacks a label row, a bordered
 * BasicTextField and an optional validation message in a Column. The label row (infoRow) swaps in
 * a hint when the caller reports focus or an error. The border and message follow the
 * ValidationState, and the input's own focus is tracked locally to pick the border when no state
 * is set. textFieldDecoration wraps the raw input in Material3's decoration box, supplying the
 * placeholder, trailing icon, container colours and padding, with transparent indicator lines so
 * the outer border is the only outline.
 */
@file:JvmName("TextFieldComponents")

package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.color.ThemeMode
import app.theme.DesignSystem
import androidx.compose.ui.res.painterResource
import localization.AppStrings
import app.theme.LocalBorders
import app.theme.toColor
import app.theme.toTextStyle
import app.component.base.Failure
import app.component.base.Success
import app.component.base.ErrorMessage as ValidationState

// Shared field components: a label row, an icon label for validation messages,
// and a bordered single-line text field.

val fieldCornerRadius = 8.dp
/**
 * Fixed height of every textField input; the decoration box adds no top or bottom padding inside
 * it.
 */
val fieldHeight = 53.dp

// ===== TEXT FIELD DECORATION =====

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("styledButton")
fun textFieldDecoration(
    value: String,
    placeholder: String,
    enabled: Boolean,
    editable: Boolean,
    isPassword: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit,
) {
    // Less end padding when a trailing icon takes the space.
    val endPadding = if (trailingIcon == null) {
        DesignSystem.spacing.large
    } else {
        DesignSystem.spacing.medium
    }
    // The enabled value passed here is enabled && editable, matching the BasicTextField, so a
    // read-only field uses the disabled colour slots. The placeholder Text appears only while
    // value is empty, which is why the raw text and the password transformation are passed in as
    // well.
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled && editable,
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        interactionSource = remember { MutableInteractionSource() },
        placeholder = { Text(placeholder) },
        trailingIcon = trailingIcon,
        shape = RoundedCornerShape(fieldCornerRadius),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = DesignSystem.colors.fieldContainer.toColor(),
            unfocusedContainerColor = DesignSystem.colors.fieldContainer.toColor(),
            disabledContainerColor = if (editable) {
                // Reached only when the box is disabled while editable is true, that is, when
                // enabled is false.
                DesignSystem.colors.fieldContainerEditable.toColor()
            } else {
                // Reached when editable is false: with enabled=true and editable=false the box is
                // disabled but keeps the same fill as an active field.
                DesignSystem.colors.fieldContainer.toColor()
            },
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(
            start = DesignSystem.spacing.large,
            top = 0.dp,
            end = endPadding,
            bottom = 0.dp,
        ),
    )
}

// ===== INFO ROW =====

@Composable
fun infoRow(
    label: String,
    isFocused: Boolean,
    hasError: Boolean,
    enabled: Boolean,
    themeMode: ThemeMode,
) {
    // Label and optional hint sit side by side with small spacing; the hint appears only while the
    // caller reports focus or an error.
    Row(
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.small, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A disabled row always uses labelDisabled, whatever the theme.
        val labelColor = if (enabled) {
            if (themeMode == ThemeMode.DARK) DesignSystem.colors.labelOnDark else DesignSystem.colors.labelOnLight
        } else {
            DesignSystem.colors.labelDisabled
        }
        Text(
            label,
            color = labelColor.toColor(),
            style = DesignSystem.typography.fieldLabel.toTextStyle(),
        )
        if (isFocused || hasError) {
            // Error wins over focus: with isFocused and hasError both true, the error hint is
            // shown, in labelError when enabled. Only the focus hint is lowercased.
            val hint = if (hasError) {
                AppStrings.current().errorHint()
            } else {
                AppStrings.current().focusHint().lowercase()
            }
            val hintColor = if (enabled) {
                if (themeMode == ThemeMode.DARK) {
                    if (hasError) DesignSystem.colors.labelError else DesignSystem.colors.labelOnDark
                } else {
                    if (hasError) DesignSystem.colors.labelError else DesignSystem.colors.labelOnLight
                }
            } else {
                // A disabled row greys the hint too, even for an error.
                DesignSystem.colors.labelDisabled
            }
            Text(
                hint,
                color = hintColor.toColor(),
                style = DesignSystem.typography.fieldLabel.toTextStyle(),
            )
        }
    }
}

// ===== ICON LABEL =====

@Composable
fun iconLabel(
    text: String,
    icon: Int,
    contentDescription: String,
    isError: Boolean,
    themeMode: ThemeMode,
) {
    // Renders one validation message: an icon followed by its text, both in a tint picked from
    // isError and themeMode.
    Row(
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.small, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and text share the same tint.
        val tint = if (isError) {
            if (themeMode == ThemeMode.DARK) DesignSystem.colors.errorIconOnDark else DesignSystem.colors.errorIconOnLight
        } else {
            if (themeMode == ThemeMode.DARK) DesignSystem.colors.successIconOnDark else DesignSystem.colors.successIconOnLight
        }.toColor()
        // The icon argument must be a drawable resource id, since painterResource loads it
        // directly.
        Icon(
            painterResource(icon),
            contentDescription = contentDescription,
            tint = tint,
        )
        Text(
            text,
            color = tint,
            style = DesignSystem.typography.fieldMessage.toTextStyle(),
        )
    }
}

// ===== TEXT FIELD =====

@Composable
fun textField(
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    isFocused: Boolean = false,
    isError: Boolean = false,
    placeholder: String = "",
    state: ValidationState? = null,
    enabled: Boolean = true,
    editable: Boolean = true,
    isPassword: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    themeMode: ThemeMode = ThemeMode.DARK,
    trailingIcon: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Focus of the input itself; picks the border when there is no validation state.
    var focused by remember { mutableStateOf(false) }

    // Children are spaced by medium spacing, in this order: label row, input, optional validation
    // message, optional bottomContent.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.medium, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // The hint row follows the caller's isFocused and isError flags, while the border below
        // follows the input's own focus state.
        infoRow(label, isFocused, isError, enabled, themeMode)

        // The text colour dims for both disabled and read-only fields, since both pass
        // enabled=false to the input.
        val inputColor = if (enabled && editable) {
            DesignSystem.colors.inputText
        } else {
            DesignSystem.colors.inputTextDisabled
        }
        val textStyle = DesignSystem.typography.fieldInput.copy(color = inputColor).toTextStyle()
        val visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None

        // A validation state overrides focus: the Success and Failure borders show whether or not
        // the field is focused. Only with a null state, or another subtype, does focus switch
        // between the bold and moderate borders.
        val borderStroke = when (state) {
            is Success -> LocalBorders.current.thinBorderFeedbackSuccess
            is Failure -> LocalBorders.current.minimalBorderFeedbackDanger
            else -> if (focused) {
                LocalBorders.current.minimalBorderBold
            } else {
                LocalBorders.current.minimalBorderModerate
            }
        }
        val shape = RoundedCornerShape(fieldCornerRadius)

        // The border modifier draws the only visible outline, because the decoration's indicator
        // colours are transparent. onFocusChanged writes focused, which triggers recomposition
        // with the matching border.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .height(fieldHeight)
                .fillMaxWidth()
                .border(borderStroke.width, borderStroke.brush, shape)
                .onFocusChanged { focused = it.isFocused },
            enabled = enabled && editable,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                textFieldDecoration(text, placeholder, enabled, editable, isPassword, trailingIcon, innerTextField)
            },
        )

        // Only Success and Failure produce a message line, with text resolved from the state's
        // message; a null or any other state adds nothing.
        when (state) {
            is Success -> iconLabel(
                AppStrings.resolve(state.message),
                2131230869,
                AppStrings.current().successIconDescription(),
                false,
                themeMode,
            )
            is Failure -> iconLabel(
                AppStrings.resolve(state.message),
                2131230847,
                AppStrings.current().errorIconDescription(),
                true,
                themeMode,
            )
            else -> {}
        }

        // Caller content, drawn last, below any validation message.
        bottomContent?.invoke()
    }
}
