package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.auth4.SignUpDetails
import app.checkout3.OnboardingComponent
import app.checkout3.OnboardingState
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.strings.AppStrings
import app.ui5.FocusStateHandler
import app.ui5.KeyboardActionHandler
import kotlinx.coroutines.flow.update
import localization.AppStrings.resolve

/**
 * The create-account form: the component's title and texts, the names, email, password, phone number and zip code
 * (each checked by the component as the field is left or its keyboard's done is pressed, as its focus and keyboard
 * handlers do), and its sign-up of the entries (a spinner while it runs).
 */
@Composable
fun StoreActionContent(component: OnboardingComponent, modifier: Modifier? = null) {
    val state by component.formState.collectAsState()
    val strings = AppStrings.current
    val focusedField = remember(component) { mutableStateOf<Any?>(null) }
    val keyboard = LocalSoftwareKeyboardController.current
    // The field's focus handler (by its branch) and keyboard handler (by its branch), where the form has them.
    @Composable
    fun field(
        value: String, label: String, error: ErrorMessage?, focus: Int?, done: Int?, masked: Boolean = false,
        after: () -> Unit = {}, change: OnboardingState.(String) -> OnboardingState,
    ) = OnboardingField(
        value, label, error, masked,
        onValueChange = { text -> component.formState.update { it.change(text) }; after() },
        onFocus = focus?.let { FocusStateHandler(component, focusedField, it) },
        onDone = done?.let { KeyboardActionHandler(component, keyboard, it) },
    )
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = resolve(state.title), style = MaterialTheme.typography.headlineSmall)
        Text(text = resolve(state.welcomeText))
        Text(text = resolve(state.descriptionText))
        field(state.firstName, strings.firstName(), state.firstNameInvalidErrorMessage, 1, 1) { copy(firstName = it) }
        field(state.lastName, strings.lastName(), state.lastNameInvalidErrorMessage, 2, 2) { copy(lastName = it) }
        field(state.email, strings.emailAddressLabel(), null, null, null) { copy(email = it) }
        field(state.createPassword, strings.password(), state.createPasswordErrorMessage, 0, 0, state.isPasswordMasked) {
            copy(createPassword = it)
        }
        field(state.phoneNumber, strings.phoneNumber(), state.phoneNumberInvalidErrorMessage, 3, null) { copy(phoneNumber = it) }
        field(state.zipCode, strings.zipLabel(), state.zipCodeErrorMessage, null, 3, after = component::sanitizeZipCode) {
            copy(zipCode = it)
        }
        Button(
            onClick = {
                component.completeSignUp(
                    SignUpDetails(state.firstName, state.lastName, state.email, state.createPassword, state.phoneNumber, state.birthday, state.zipCode),
                )
            },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = strings.createAccount())
            }
        }
    }
}

/** One field of the form, with the message of its failed check under it. */
@Composable
private fun OnboardingField(
    value: String,
    label: String,
    error: ErrorMessage?,
    masked: Boolean,
    onValueChange: (String) -> Unit,
    onFocus: ((Any?) -> Any?)?,
    onDone: ((Any?) -> Any?)?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged { onFocus?.invoke(it) },
            label = { Text(text = label) },
            isError = error is Failure,
            visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(imeAction = if (onDone != null) ImeAction.Done else ImeAction.Default),
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke(null) }),
            singleLine = true,
        )
        if (error is Failure) {
            Text(text = resolve(error.message), color = MaterialTheme.colorScheme.error)
        }
    }
}
