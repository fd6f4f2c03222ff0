package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import account.onboarding.AccountTerminatedComponent
import account.onboarding.AccountTerminatedComponentHost
import account.onboarding.AccountUnavailableComponent
import account.onboarding.CreatePasswordComponent
import account.onboarding.EmailRestrictedRootWrapper
import account.onboarding.GracePeriodType
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The restricted email's screen, the active child of the component's stack: a grace period's dates, the terminated
 * account's message, the unavailable account's message, or a store account's create-password step for its email.
 */
@Composable
fun FavoritesActionContent(component: EmailRestrictedRootWrapper, modifier: Modifier? = null) {
    val stack by component.childStack.subscribeAsState()
    val strings = AppStrings.current
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (val child = stack.active.instance) {
            is AccountTerminatedComponentHost -> {
                val state by child.lazyRestriction.subscribeAsState()
                if (state.gracePeriodType == GracePeriodType.ACCOUNT_TERMINATED) Text(text = strings.getAccountTerminatedMessage())
                Text(text = state.accountTerminatedDate)
                Text(text = state.gracePeriodEndDate)
            }
            is AccountTerminatedComponent -> Text(text = strings.getAccountTerminatedMessage())
            is AccountUnavailableComponent -> Text(text = strings.accountAccessErrorMessage())
            is CreatePasswordComponent -> {
                val state by child.readableState.collectAsState()
                Text(text = child.email)
                Text(text = strings.finishSignupMessage())
                if (state.waitingForSignIn) CircularProgressIndicator()
                Button(onClick = child::onCreatePasswordClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(text = strings.continueButton())
                }
            }
        }
    }
}
