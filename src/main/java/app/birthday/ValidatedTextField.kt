/*
 * Renders a multi-line, length-limited text input with a footer row that holds either an error or
 * a label, plus a character counter. Each edit passes through an optional symbol filter and a
 * length check. An accepted edit updates local state and reaches onValueChange, while a rejected
 * one only sets a failure message. The message, focus state and emphasis flag together pick the
 * border style. The counter reads the text parameter, so it follows what the caller passes back
 * rather than the local copy.
 */
package app.birthday

import app.component.base.TextFieldMessage
import app.strings.appStrings
import app.strings.resolveText
import app.support.AppText
import app.support.colors
import app.support.spacing
import app.support.typography
import app.theme.LocalBorderStyles
import app.theme.toTextStyle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.regex.Pattern

/**
 * Corner radius of the rounded border around the input area.
 */
val cornerRadius = 12.dp

@Composable
fun ValidatedTextFieldContent(
    text: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    label: String = "",
    limitMessage: String = appStrings.characterLimitMessage,
    enabled: Boolean = true,
    editable: Boolean = true,
    height: Dp = 136.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    modifier: Modifier = Modifier,
    emphasized: Boolean = false,
    allowSymbols: Boolean = true,
) {
    // Updated through onFocusChanged, and used together with emphasized to choose the border.
    var focused by remember { mutableStateOf(false) }
    // Seeded from text, and seeded again whenever the text parameter changes.
    var fieldValue by remember(text) { mutableStateOf(text) }
    // Null means no feedback. It becomes Failure when an edit exceeds maxLength, and is cleared by
    // any accepted edit or when the field gains focus.
    var message by remember { mutableStateOf<TextFieldMessage?>(null) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.small, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        var displayedValue = fieldValue
        // With allowSymbols false, characters in the Unicode "Symbol, other" category (\p{So}) are
        // removed from what is shown, so a seeded text that contains them is displayed without
        // them.
        if (!allowSymbols) {
            // Strip symbol characters such as emoji
            val emojiPattern = Pattern.compile("\\p{So}+")
            // Runs on every recomposition with a freshly compiled pattern. Edits are stripped the
            // same way before they reach fieldValue and onValueChange.
            displayedValue = emojiPattern.matcher(displayedValue).replaceAll("")
        }

        // The disabled color is used when either enabled or editable is false, which matches the
        // enabled flag given to BasicTextField below.
        val textColor = if (enabled && editable) colors.textDefault else colors.textDisabled
        val textStyle = typography.body.copy(color = textColor).toTextStyle()

        // A message outranks focus: while a Failure is set the danger border shows even when
        // focused. Only without a message do focus and emphasis choose among the four remaining
        // styles.
        val borderStroke = when (message) {
            is TextFieldMessage.Success -> LocalBorderStyles.current.feedbackSuccess
            is TextFieldMessage.Failure -> LocalBorderStyles.current.feedbackDanger
            else -> when {
                focused && emphasized -> LocalBorderStyles.current.focusedEmphasized
                !focused && emphasized -> LocalBorderStyles.current.unfocusedEmphasized
                focused && !emphasized -> LocalBorderStyles.current.focused
                else -> LocalBorderStyles.current.unfocused
            }
        }

        BasicTextField(
            value = displayedValue,
            onValueChange = { newValue ->
                val acceptedValue = if (allowSymbols) {
                    newValue
                } else {
                    Pattern.compile("\\p{So}+").matcher(newValue).replaceAll("")
                }
                if (acceptedValue.length <= maxLength) {
                    fieldValue = acceptedValue
                    message = null
                    onValueChange(acceptedValue)
                } else {
                    message = TextFieldMessage.Failure(limitMessage)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .border(borderStroke, RoundedCornerShape(cornerRadius))
                .onFocusChanged { focusState ->
                    focused = focusState.isFocused
                    // Only gaining focus clears the message, so losing focus leaves a Failure in
                    // place.
                    if (focusState.isFocused) message = null
                },
            enabled = enabled && editable,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            decorationBox = { innerTextField -> innerTextField() }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.small),
            horizontalArrangement = Arrangement.End
        ) {
            if (message is TextFieldMessage.Failure) {
                // The explicit cast is needed because message is a delegated property, which
                // Kotlin does not smart cast.
                val failure = message as TextFieldMessage.Failure
                AppText(
                    text = resolveText(failure.message),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = spacing.medium),
                    style = typography.caption.copy(color = colors.textDanger, allCaps = false),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                // Without a failure, the label shows only if it is non-empty. While a failure is
                // set, the failure text takes its place.
                if (label.isNotEmpty()) {
                    AppText(
                        text = label,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = spacing.medium),
                        style = typography.caption.copy(color = colors.textDefault, allCaps = false)
                    )
                }
            }

            // Counts the text parameter, not fieldValue. Example: with maxLength 10, a text of
            // length 9 uses the subdued color, and length 10 switches to danger.
            val counterText = appStrings.characterCount(text.length, maxLength)
            // The counter switches to the danger color once the limit is reached
            val counterColor = if (text.length < maxLength) colors.textSubdued else colors.textDanger
            AppText(
                text = counterText,
                style = typography.caption.copy(color = counterColor, allCaps = false)
            )
        }
    }
}
