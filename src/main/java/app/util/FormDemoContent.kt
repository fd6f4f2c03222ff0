package app.util

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import app.account.EmailSection
import app.strings.AppStrings
import app.components.BirthdayPicker
import app.components.FieldStyle
import app.demo.RootComponent
import app.flags.FeatureFlag
import app.flags.FeatureFlagList
import app.flags.UnknownFeatureFlag
import app.support.FormFields
import app.theme.DesignSystem
import app.component.base.InputValidation
import app.validation.ValidationError
import app.validation.ValidationMessage
import app.validation.ValidationResult
import app.validation.ValidationSuccess
import java.util.Locale

// Moved as they stand from FormDemoKt.kt: the form demo's password field and content, and the valid feature flags of a
// list (app.account.EmailSection, app.components.BirthdayPicker/FieldStyle, the listed app.demo.RootComponent,
// app.flags.FeatureFlag/FeatureFlagList/UnknownFeatureFlag, app.validation's results, in no file).
@Composable
fun passwordField(
    password: String,
    hasFocus: Boolean,
    isUsSite: Boolean,
    component: RootComponent,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Nothing is drawn while unfocused, so the rule list takes no space.
        if (hasFocus) {
            // This branch shows only the length rule, and always as unmet.
            if (isUsSite) {
                FormFields.IconLabel(
                    isValid = false,
                    labelText = AppStrings.current.passwordLengthRule
                )
            } else {
                // The rules read cartState.value.password directly, not the password parameter.
                val cartState = component.cartState
                FormFields.IconLabel(
                    isValid = InputValidation.hasMinLength(cartState.value.password),
                    labelText = AppStrings.current.passwordLengthRule
                )
                FormFields.IconLabel(
                    isValid = InputValidation.uppercaseRule.isValid(cartState.value.password),
                    labelText = AppStrings.current.passwordUppercaseRule
                )
                FormFields.IconLabel(
                    isValid = InputValidation.lowercaseRule.isValid(cartState.value.password),
                    labelText = AppStrings.current.passwordLowercaseRule
                )
                FormFields.IconLabel(
                    isValid = InputValidation.numberRule.isValid(cartState.value.password),
                    labelText = AppStrings.current.passwordNumberRule
                )
                FormFields.IconLabel(
                    isValid = InputValidation.hasSpecialCharacter(cartState.value.password),
                    labelText = AppStrings.current.passwordSpecialCharacterRule
                )
            }
        }
    }
}

@Composable
fun formContent(
    component: RootComponent,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    var text by remember { mutableStateOf("Example") }
    var counter by remember { mutableIntStateOf(0) }
    var counter2 by remember { mutableIntStateOf(0) }
    var defaultValue by remember { mutableStateOf("") }
    var validationResult by remember { mutableStateOf<ValidationResult?>(null) }
    var errorMsg by remember { mutableStateOf("") }
    var successMsg by remember { mutableStateOf("") }
    var disabled by remember { mutableStateOf("Value") }
    var testTextfield by remember { mutableStateOf("") }
    // A new Toast is built on every recomposition. Each click shows the instance from the latest
    // composition.
    val toast = Toast.makeText(context, "This alert is just for demo purpose", Toast.LENGTH_SHORT)
    var passwordDemo by remember { mutableStateOf("") }
    var passwordDemo2 by remember { mutableStateOf("") }
    // The fields below read from this observed state, so a change in cartState recomposes them.
    val uiState by component.cartState.observeAsState()
    val focusManager = LocalFocusManager.current
    // One holder is shared by every field with an onFocusChanged handler below. Each blur check
    // therefore compares against the last focus event reported by any of those fields, not only
    // its own.
    var lastFocusState by remember { mutableStateOf<FocusState?>(null) }
    val keyboardController = LocalSoftwareKeyboardController.current
    var isErrorVisible by remember { mutableStateOf(false) }
    var isErrorDismiss by remember { mutableStateOf(true) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ComposeColor(DesignSystem.colors.background))
            .padding(DesignSystem.spacing.large)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.large, Alignment.Top)
    ) {
        Text(
            text = "Counter increases when Test Button is clicked: $counter",
            modifier = Modifier.padding(DesignSystem.spacing.small)
        )
        FormFields.FormTextField(
            value = text,
            onValueChange = { text = it },
            label = "Example Field",
            placeholder = "Placeholder",
            trailingIcon = {
                Button(onClick = { counter++ }) {
                    Text("Test Button")
                }
            }
        )
        Text(
            text = "Counter increases when Change Button is clicked: $counter2",
            modifier = Modifier.padding(DesignSystem.spacing.small)
        )
        // The field is read-only, so the empty onValueChange never fires from typing. Only the
        // button changes state here.
        FormFields.FormTextField(
            value = uiState.email,
            onValueChange = { },
            label = AppStrings.current.emailLabel,
            editable = false,
            trailingIcon = {
                Button(onClick = { counter2++ }) {
                    Text("Change Button")
                }
            }
        )
        FormFields.FormTextField(
            value = defaultValue,
            onValueChange = {
                defaultValue = it
                validationResult = if (it.length > 5) {
                    ValidationError(ValidationMessage { "Maximum 5 characters allowed" })
                } else {
                    null
                }
            },
            label = "TextField with 5 char validation",
            placeholder = "Placeholder",
            validation = validationResult
        )
        FormFields.FormTextField(
            value = errorMsg,
            validation = ValidationError(ValidationMessage { "Enter valid content" }),
            onValueChange = { errorMsg = it },
            label = "Demonstrating Error Message",
            placeholder = "Placeholder",
            trailingIcon = {
                IconButton(onClick = { toast.show() }) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            },
            leadingIcon = {
                Icon(Icons.Default.Warning, contentDescription = null)
            }
        )
        FormFields.FormTextField(
            value = successMsg,
            isRequired = true,
            onValueChange = { successMsg = it },
            label = "Demonstrating Success Message",
            validation = ValidationSuccess(ValidationMessage { "Type your password again for verification" }),
            placeholder = "Placeholder",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            trailingIcon = {
                IconButton(onClick = { toast.show() }) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            },
            leadingIcon = {
                IconButton(onClick = { toast.show() }) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        )
        FormFields.FormTextField(
            value = disabled,
            onValueChange = { disabled = it },
            label = "Demonstrating disabled TextField",
            isRequired = true,
            placeholder = "Placeholder",
            enabled = false,
            trailingIcon = {
                IconButton(onClick = { toast.show() }) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            },
            leadingIcon = {
                IconButton(onClick = { toast.show() }) {
                    Icon(Icons.Default.Warning, contentDescription = null)
                }
            }
        )
        FormFields.FormTextField(
            value = testTextfield,
            onValueChange = { testTextfield = it },
            label = "Test Field"
        )
        Text(text = "BBWDP-16429: Enter Password Field")
        FormFields.FormTextField(
            value = uiState.newPassword,
            onValueChange = { component.onNewPasswordChange(it) },
            label = AppStrings.current.passwordLabel,
            isPassword = uiState.isPasswordHidden,
            trailingIcon = {
                IconButton(onClick = { component.onPasswordVisibilityToggle() }) {
                    Icon(
                        if (uiState.isPasswordHidden) Icons.Default.Lock else Icons.Default.Check,
                        contentDescription = null
                    )
                }
            },
            leadingIcon = {
                IconButton(onClick = { component.onPasswordInfoClick() }) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            }
        )
        FormFields.FormTextField(
            value = passwordDemo,
            onValueChange = { passwordDemo = it },
            label = AppStrings.current.passwordLabel,
            isPassword = true,
            trailingIcon = {
                Icon(Icons.Default.Lock, contentDescription = null)
            },
            leadingIcon = {
                IconButton(onClick = { component.onPasswordInfoClick() }) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            }
        )
        FormFields.FormTextField(
            value = passwordDemo2,
            onValueChange = { passwordDemo2 = it },
            label = AppStrings.current.passwordLabel,
            isPassword = true,
            trailingIcon = {
                Icon(Icons.Default.Lock, contentDescription = null)
            },
            leadingIcon = {
                IconButton(onClick = { component.onPasswordInfoClick() }) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }
            }
        )
        Text("BBWDP-16431: Enter Email Field")
        Column(modifier = Modifier.background(ComposeColor(DesignSystem.colors.surface))) {
            FormFields.FormTextField(
                value = uiState.emailAddress,
                label = AppStrings.current.emailAddressLabel,
                validation = uiState.emailAddressValidation,
                style = FieldStyle.LIGHT,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    component.validateEmailAddress()
                }),
                modifier = Modifier.onFocusChanged { focusState ->
                    if (lastFocusState?.isFocused == true && !focusState.isFocused) {
                        component.validateEmailAddress()
                    }
                    lastFocusState = focusState
                },
                onValueChange = { component.onEmailAddressChange(it) }
            )
        }
        EmailSection(component.emailSection)
        Text("BBWDP-16504 - Firstname and Lastname Demo")
        FormFields.FormTextField(
            value = uiState.firstName,
            onValueChange = { component.onFirstNameChange(it) },
            label = AppStrings.current.firstNameLabel,
            validation = uiState.firstNameValidation,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                component.validateFirstName()
            }),
            modifier = Modifier.onFocusChanged { focusState ->
                if (lastFocusState?.isFocused == true && !focusState.isFocused) {
                    component.validateFirstName()
                }
                lastFocusState = focusState
            }
        )
        FormFields.FormTextField(
            value = uiState.lastName,
            onValueChange = { component.onLastNameChange(it) },
            label = AppStrings.current.lastNameLabel,
            validation = uiState.lastNameValidation,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                component.validateLastName()
            }),
            modifier = Modifier.onFocusChanged { focusState ->
                if (lastFocusState?.isFocused == true && !focusState.isFocused) {
                    component.validateLastName()
                }
                lastFocusState = focusState
            }
        )
        FormFields.FormTextField(
            value = uiState.phoneNumber,
            label = AppStrings.current.phoneNumberLabel,
            validation = uiState.phoneNumberValidation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
                component.validatePhoneNumber()
            }),
            leadingIcon = {
                Icon(Icons.Default.Phone, contentDescription = null)
            },
            modifier = Modifier.onFocusChanged { focusState ->
                if (lastFocusState?.isFocused == true && !focusState.isFocused) {
                    component.validatePhoneNumber()
                }
                lastFocusState = focusState
            },
            onValueChange = { component.onPhoneNumberChange(it) }
        )
        Text("BBWDP-16508 - Birthday Date Picker Demo")
        BirthdayPicker(
            modifier = Modifier,
            birthday = component.cartState.value.birthday,
            onValueChange = { component.onBirthdayChange(it) },
            onDateSelected = { date, formatted -> component.onBirthdaySelected(date, formatted) }
        )
        Text("BBWDP-17373 - Account ZIP Field")
        FormFields.FormTextField(
            value = uiState.zipCode,
            label = AppStrings.current.zipCodeLabel.uppercase(Locale.getDefault()),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
                component.validateZipCode()
            }),
            validation = uiState.zipCodeValidation,
            onValueChange = { component.onZipCodeChange(it) }
        )
        Text("BBWDP-17399: password field")
        FormFields.FormTextField(
            value = uiState.password,
            label = AppStrings.current.passwordLabel,
            validation = uiState.passwordValidation,
            isPassword = uiState.isPasswordHidden,
            modifier = Modifier.onFocusChanged { focusState ->
                isErrorVisible = focusState.isFocused
                // Gaining focus clears isErrorDismiss. Losing focus after having had it validates,
                // just like the other fields.
                if (focusState.isFocused) {
                    isErrorDismiss = false
                } else if (lastFocusState?.isFocused == true) {
                    component.validatePassword()
                }
                lastFocusState = focusState
            },
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                component.validatePassword()
            }),
            onValueChange = { component.onPasswordChange(it) },
            trailingIcon = {
                IconButton(onClick = { component.onPasswordVisibilityToggle() }) {
                    Icon(
                        if (uiState.isPasswordHidden) Icons.Default.Lock else Icons.Default.Check,
                        contentDescription = null
                    )
                }
            }
        )
        // The third argument selects which branch passwordField shows. With false, the list checks
        // each rule against the password stored in cartState.
        passwordField(uiState.password, isErrorVisible, isErrorDismiss, component)
        Text("BBWDP-17857: Email field")
        FormFields.FormTextField(
            value = uiState.email,
            label = AppStrings.current.emailLabel,
            validation = uiState.emailValidation,
            modifier = Modifier.pointerInput(Unit) {
                // Taps go to the component instead of opening the keyboard.
                detectTapGestures { component.onEmailFieldTap() }
            },
            onValueChange = { },
            editable = false
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacing.extraLarge))
    }
}
// Keeps every flag that is neither null nor the unknown flag
val ArrayList<Any?>.validFeatureFlags: FeatureFlagList
    get() {
        // A new list is built on every read of this property, so repeated reads never share state.
        return FeatureFlagList().apply {
            this@validFeatureFlags.forEach { flag ->
                if ((flag as FeatureFlag?) != null && (flag as FeatureFlag?) != UnknownFeatureFlag) {
                    add(flag)
                }
            }
        }
    }
