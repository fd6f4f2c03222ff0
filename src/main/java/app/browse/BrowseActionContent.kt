package app.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.account2.AccountDetailsComponent
import app.account2.EnrollmentFormState
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.strings.AppStrings
import app.util.AnalyticsTracker
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.update
import localization.AppStrings.resolve

/**
 * The account details page: its back, the member's email (as shown), names, phone number, birthday and zip code from
 * the component's state (each entry checked by the component's check for it as the field is left), and the deletion
 * of the account.
 */
@Composable
fun BrowseActionContent(component: AccountDetailsComponent, modifier: Modifier? = null) {
    val state by component.accountState.subscribeAsState()
    val strings = AppStrings.current
    @Composable
    fun field(value: String, label: String, error: ErrorMessage?, check: (() -> Unit)?, change: EnrollmentFormState.(String) -> EnrollmentFormState) =
        DetailsField(value, label, error, check, onValueChange = { text -> component.accountState.update { it.change(text) } })
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = component::onBackClicked) { Text(text = strings.backButton()) }
        Text(text = strings.accountDetailsLabel(), style = MaterialTheme.typography.headlineSmall)
        field(state.prePopulatedEmail, strings.emailAddressLabel(), state.prePopulatedErrorMessage, null) { this }
        field(state.firstName, strings.firstName(), state.firstNameInvalidErrorMessage, component::validateAddressLine) { copy(firstName = it) }
        field(state.lastName, strings.lastName(), state.lastNameInvalidErrorMessage, component::validateCity) { copy(lastName = it) }
        field(state.phoneNumber, strings.phoneNumber(), state.phoneNumberInvalidErrorMessage, component::validatePhoneNumber) {
            copy(phoneNumber = it)
        }
        field(state.birthday, strings.birthdayLabel(), state.birthDayErrorMessage, null) { this }
        field(state.zipCode, strings.zipLabel(), state.zipCodeErrorMessage, component::validatePostalCode) { copy(zipCode = it) }
        TextButton(
            onClick = {
                AnalyticsTracker.trackEvent(
                    component, "Delete My Account selected", mapOf("CTA_Button" to "Delete My Account", "Destination_Link" to "Delete Account"),
                )
                component.repository()
            },
        ) {
            Text(text = strings.getDeleteAccountLabel())
        }
    }
}

/** One entry of the page (read-only where the component has no check for it), with the message of its failed check. */
@Composable
private fun DetailsField(value: String, label: String, error: ErrorMessage?, check: (() -> Unit)?, onValueChange: (String) -> Unit) {
    val focused = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged {
                // Leaving the field checks it.
                if (focused.value && !it.isFocused) check?.invoke()
                focused.value = it.isFocused
            },
            readOnly = check == null,
            label = { Text(text = label) },
            isError = error is Failure,
            singleLine = true,
        )
        if (error is Failure) {
            Text(text = resolve(error.message), color = MaterialTheme.colorScheme.error)
        }
    }
}
