// Stand-in for the sign-in SDK's (not served) end-session contract: it opens an AppAuth end-session (sign-out)
// request in the browser and reads the answer back as AppAuth's EndSessionResponse, or its AuthorizationException.
package launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse

class EndSessionContract : ActivityResultContract<EndSessionRequest, Result<EndSessionResponse>>() {
    override fun createIntent(context: Context, input: EndSessionRequest): Intent =
        AuthorizationManagementActivity.createStartForResultIntent(
            context, input, Intent(Intent.ACTION_VIEW, input.toUri())
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Result<EndSessionResponse> =
        browserResult(intent, EndSessionResponse::fromIntent)
}
