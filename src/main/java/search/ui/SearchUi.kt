package search.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import caldatra.AppNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import solronor.QueueException
import solronor.QueueSession
import signinscreen.SignInErrorHandler
import signinscreen.CredentialsCheckJob

/** Hosts the queue check for the given component. */
@Composable
fun hostComponent(
    activity: Activity,
    component: AppNavigator
) {
    val stateHolder = component.caldaTraLiveData.collectAsState()
    val state by stateHolder
    val userName = component.caldaTraLiveData.value.customerId
    val partner = component.caldaTraLiveData.value.eventOrAliasId
    val authenticating = remember { mutableStateOf(false) }

    // The error handler reads this reference, so it sees the value assigned below after
    // construction, not the null it starts with.
    val session = remember { Ref.ObjectRef<QueueSession?>() }

    // A new session is built only when the activity, customer id or event id changes. If the
    // constructor throws QueueException, the queue-it check is launched and this composition runs
    // without a session.
    val activeSession = remember(activity, userName, partner) {
        try {
            QueueSession(
                activity, userName, partner,
                SignInErrorHandler(component, authenticating, session, activity)
            )
        } catch (ex: QueueException) {
            component.launchCaldaTraCheck()
            null
        }
    }
    session.element = activeSession

    // Restarts the credentials check whenever the session changes or queue-it starts or stops
    // running.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(session.element, state.isCaldaTraRunning, block =
        CredentialsCheckJob(session, userName, partner, component, activity, stateHolder, authenticating, null)
            as suspend CoroutineScope.() -> Unit)
}

fun updateState(mutableState: MutableState<Boolean>, value: Boolean) {
    mutableState.value = value
}
