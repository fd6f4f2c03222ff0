package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.base.AppError
import app.strings.AppStrings
import app.torrebex.DismissType
import app.torrebex.TorreBexState

/**
 * The email entry sheet's form: the email field (its typing sent to [onEmail], an invalid address
 * named under it), the continue button (a spinner while the account is looked up) and the way on as
 * a guest, which dismisses the sheet.
 */
@Composable
internal fun TorreBexContent(
    uiState: TorreBexState,
    onEmail: (String) -> Unit,
    onContinueClick: () -> Unit,
    onDismiss: (DismissType) -> Unit,
) {
    val strings = AppStrings.current
    Column(
        // The top padding keeps the email field below the sheet's close button, which sits over the top-right corner.
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        FormTextField(
            value = uiState.emailAddress,
            onValueChanged = onEmail,
            label = strings.emailAddressLabel(),
            errorMessage = uiState.emailAddressMessage,
        )
        if (uiState.emailAddressMessage == AppError.InvalidEmail) {
            Text(text = strings.getInvalidEmailText(), color = MaterialTheme.colorScheme.error)
        }
        Button(
            onClick = onContinueClick,
            enabled = !uiState.shouldShowButtonLoader,
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (uiState.shouldShowButtonLoader) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = strings.continueButton())
            }
        }
        TextButton(onClick = { onDismiss(DismissType.ContinueAsGuest) }) {
            Text(text = strings.continueAsGuest().replace(Regex("<[^>]+>"), ""))
        }
    }
}

/** The sheet's footer under the form: the privacy policy's link text. */
@Composable
fun TorreBexFooter() {
    Text(
        text = AppStrings.current.privacyPolicyText(),
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(bottom = 16.dp),
    )
}
