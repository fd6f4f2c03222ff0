// Stand-in for the sign-in SDK's (not served) browser launch state, which its BrowserLauncherActivity fills: the
// activity's two launchers (authorization, end of session), each with the flow that receives its result, whether the
// activity is up, and the request that a host waits on while the browser is open.
package launcher

import androidx.activity.result.ActivityResultLauncher
import auth.AuthorizationCode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.EndSessionRequest

object BrowserLauncherState {
    var pendingBrowserLaunch: Pair<
        Pair<ActivityResultLauncher<AuthorizationRequest>, MutableStateFlow<Result<AuthorizationCode>?>>,
        Pair<ActivityResultLauncher<EndSessionRequest>, MutableStateFlow<Result<Boolean>?>>
    >? = null

    val isActive = MutableStateFlow(false)

    var pendingRequest = Channel<Unit>()
}
