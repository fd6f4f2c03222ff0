package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.base.AppError
import app.confirmation.EmailZipComponent
import app.confirmation.EmailZipComponentWrapper
import app.confirmation.IneligibleZipRootComponent
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.dismiss

/** The ineligible zip's flow ([renderSection]'s body): the active child of its stack, the email form or the confirmation. */
@Composable
fun IneligibleZipContent(section: IneligibleZipRootComponent, modifier: Modifier = Modifier) {
    val stack by section.childStack.subscribeAsState()
    Box(modifier) { renderItem(stack.active.instance) }
}

/**
 * The email form for the zip: its close, the zip, the email field with the message of a wrong address, the send (a
 * spinner while it is sent), and the message of a refused or unreachable service.
 */
@Composable
fun ImageCard(error: EmailZipComponent) {
    val strings = AppStrings.current
    val state by error.state.collectAsState()
    val serverError by error.serverErrorModal.stateHolder.subscribeAsState()
    val noInternet by error.noInternetModal.stateHolder.subscribeAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = error.onDismiss) { Text(strings.close()) }
        Text(strings.notEligibleLabel(), style = MaterialTheme.typography.titleLarge)
        Text(strings.emailWhenEligibleMessage())
        Text("${strings.zipLabel()}: ${error.zipCode}")
        FormTextField(
            value = state.emailAddress,
            onValueChanged = error::onEmailAddressChanged,
            label = strings.emailAddressLabel(),
            errorMessage = state.emailAddressMessage,
        )
        if (state.emailAddressMessage == AppError.InvalidEmail) {
            Text(strings.getInvalidEmailText(), color = MaterialTheme.colorScheme.error)
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = error::validateAndSubmit, modifier = Modifier.fillMaxWidth()) { Text(strings.getContinueLabel()) }
        }
        if (serverError.child != null) {
            Text(strings.somethingWentWrongMessage(), color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { error.serverErrorModal.stateStore.dismiss() }) { Text(strings.close()) }
        }
        if (noInternet.child != null) {
            Text(strings.getNoInternetMessage(), color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { error.noInternetModal.queue.dismiss() }) { Text(strings.close()) }
        }
    }
}

/** The confirmation that the shopper will be told by email: its done and its close both end the flow. */
@Composable
fun ActionButton(action: EmailZipComponentWrapper, modifier: Modifier?) {
    val strings = AppStrings.current
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = action.onBack) { Text(strings.close()) }
        Text(strings.emailWhenEligibleMessage(), style = MaterialTheme.typography.titleLarge)
        Button(onClick = action.onSuccess, modifier = Modifier.fillMaxWidth()) { Text(strings.getDoneLabel()) }
    }
}
