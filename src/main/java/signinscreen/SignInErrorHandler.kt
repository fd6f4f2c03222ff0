/*
 * Handles a sign-in error by clearing the developmentMode in-progress flag through updateState and
 * falling back to the navigator's launchCaldaTraCheck, as CredentialsCheckJob does when start
 * fails.
 */
package signinscreen

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import caldatra.AppNavigator
import search.ui.updateState

class SignInErrorHandler(
    val caldaTraMessage: AppNavigator,
    val developmentMode: MutableState<Boolean>,
    val sharedReference: Ref.ObjectRef<*>,
    app: Activity
) {

    fun onError(statusCode: Int, errorMessage: String?) {
        updateState(developmentMode, false)
        caldaTraMessage.launchCaldaTraCheck()
    }
}
