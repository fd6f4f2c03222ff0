// Stand-in for the sign-in SDK's (not served) authorization contract: it opens an AppAuth authorization request in
// the browser (through AppAuth's AuthorizationManagementActivity) and reads the browser's answer back as AppAuth's
// AuthorizationResponse, or its AuthorizationException.
package launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

/** [kind] is the caller's variant number (it passes 0); the contract has the one behaviour. */
class AuthorizationContract(@Suppress("UNUSED_PARAMETER") kind: Int) :
    ActivityResultContract<AuthorizationRequest, Result<AuthorizationResponse>>() {

    override fun createIntent(context: Context, input: AuthorizationRequest): Intent =
        AuthorizationManagementActivity.createStartForResultIntent(
            context, input, Intent(Intent.ACTION_VIEW, input.toUri())
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Result<AuthorizationResponse> =
        browserResult(intent, AuthorizationResponse::fromIntent)
}

/** The browser's answer: the response that [read] finds in it, else the error it carries, else a cancelled flow. */
internal fun <T : Any> browserResult(intent: Intent?, read: (Intent) -> T?): Result<T> {
    val response = intent?.let(read)
    if (response != null) return Result.success(response)
    val error = intent?.let(AuthorizationException::fromIntent)
        ?: AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW
    return Result.failure(error)
}
