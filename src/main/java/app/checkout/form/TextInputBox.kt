/*
 * Lays out a scrollable text-entry panel: a title, a labelled ValidatedTextField, and optionally
 * two buttons that report a choice through onMarkAsGift. Each edit is forwarded to onTextInput,
 * and the field shows only what the caller passes back as textInputBoxData, so the caller owns the
 * text state. Pressing Done clears focus and hides the keyboard.
 */
package app.checkout.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.support.AppText
import app.theme.AppTheme
import app.auth5.appStrings
import app.birthday.ValidatedTextField
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonVariant
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton
import com.dorsazo.bbw.ui.nativeCommerce.components.SecondaryButton

/**
 * The field height is passed to the text field as a plain Float, not a Dp.
 */
val InputBoxHeight = 168f

/**
 * When hideButton is true, both the top spacer and the button column are removed, leaving only the
 * title and the field; by default both are shown.
 */
@Composable
fun TextInputBox(modifier: Modifier = Modifier, textInputBoxData: String, onTextInput: (String) -> Unit, onMarkAsGift: (String) -> Unit, hideButton: Boolean = false) {
    val focusManager = LocalFocusManager.current
    // Updated whenever the text field's focus changes
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The caller's modifier is applied to the inner column rather than this outer one, so it
    // affects only the label and the field, not the title or the buttons.
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.medium).fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top spacer is shown together with the buttons
        if (!hideButton) {
            Spacer(Modifier.height(AppTheme.spacing.huge))
        }
        AppText(appStrings().textInputTitle, Modifier.padding(horizontal = AppTheme.spacing.medium), AppTheme.typography.heading.copy(color = AppTheme.colors.textPrimary))
        Column(modifier.padding(AppTheme.spacing.medium)) {
            AppText(appStrings().textInputLabel, style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary))
            // The keyboard actions are remembered against focusManager and keyboardController, so
            // a new FocusKeyboardActions with variant 0 is built only when one of them changes.
            ValidatedTextField(
                textInputBoxData,
                { onTextInput(it) },
                120,
                appStrings().textInputPlaceholder,
                height = InputBoxHeight,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = remember(focusManager, keyboardController) { FocusKeyboardActions(focusManager, keyboardController, 0) }),
                modifier = Modifier.padding(top = AppTheme.spacing.large).onFocusChanged { focusState.value = it },
            )
        }
        if (!hideButton) {
            Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
                val onGift: (String) -> Unit = { onMarkAsGift(it) }
                // The primary button stays disabled while the text is empty, so it only ever sends
                // non-empty text; for example, typing "Hi" enables it, and a click sends "Hi".
                PrimaryButton(ButtonVariant.LargeDefault, appStrings().markAsGiftLabel, Modifier.fillMaxWidth(), isDisabled = textInputBoxData.isEmpty(), onClick = { onGift(textInputBoxData) })
                // The secondary button always reports an empty string, which lets the caller tell
                // it apart from the primary button's non-empty value.
                SecondaryButton(ButtonStyle.LargeDefault, appStrings().secondaryActionLabel, modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.small), onClick = { onGift("") })
            }
        }
    }
}
