package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.strings.AppStrings
import app.support.FormTextField
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import localization.AppStrings.resolve
import signin.SignInRootComponent2
import signin.transform

/**
 * The sign-in form: the component's title and greeting, the email and password (typed into its state), its message
 * of a refused or empty entry, and its sign-in (a spinner while it runs).
 */
@Composable
fun HomeActionContent(component: SignInRootComponent2, modifier: Modifier? = null) {
    val state by component.stateStore.subscribeAsState()
    val strings = AppStrings.current
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = resolve(state.title), style = MaterialTheme.typography.headlineSmall)
        Text(text = resolve(state.greetingOfConsentTitle))
        FormTextField(
            value = state.email,
            onValueChanged = { email -> component.stateStore.transform { copy(email = email) } },
            label = strings.emailAddressLabel(),
        )
        OutlinedTextField(
            value = state.password,
            onValueChange = { password -> component.stateStore.transform { copy(password = password) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = strings.password()) },
            visualTransformation = if (state.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true,
        )
        state.errorMessage?.let { Text(text = resolve(it), color = MaterialTheme.colorScheme.error) }
        Button(onClick = component::submitLogin, enabled = !state.isInProgress, modifier = Modifier.fillMaxWidth()) {
            if (state.isInProgress) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = resolve(state.loginButtonTitle))
            }
        }
    }
}
