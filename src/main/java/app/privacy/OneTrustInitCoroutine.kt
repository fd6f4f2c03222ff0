/*
 * Starts the headless consent SDK, but only for an authenticated user: it reads a bundled backup
 * JSON from assets, passes it to the SDK as offline data, then starts the SDK with a callback
 * bound to the hosting activity. Offline data is set before the start call on every authenticated
 * run, even when the file is missing or empty.
 */
package app.privacy

import android.content.Context
import app.consent.OneTrustCallback
import app.constructor.OneTrustManager
import app.root.RootComponent
import com.dorsazo.bbw.MainActivity as ShellActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class OneTrustInitCoroutine(private val viewModel: RootComponent, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        var s: String? = null
        // Null when the context is not the shell activity, and the callback then receives null.
        val activity: ShellActivity? = context as? ShellActivity
        if (viewModel.authStateHolder.value.isAuthenticated()) {
            val oneTrustManager: OneTrustManager = viewModel.oneTrustSdk.value as OneTrustManager
            val jSONObject = JSONObject()
            val context2: Context = oneTrustManager.context!!
            try {
                val bufferedReader = BufferedReader(InputStreamReader(context2.assets.open("OneTrustBackupData.json"), Charsets.UTF_8), 8192)
                s = bufferedReader.use { it.readText() }
            } catch (iOException: IOException) {
                oneTrustManager.logger.e("OneTrust backup file read error = " + iOException.message)
            }
            // Null or empty text leaves the offline object empty, with no "otData" key.
            if (s != null && !s.isEmpty()) {
                jSONObject.put("otData", JSONObject(s))
            }
            oneTrustManager.oneTrustPublishersHeadlessSDK.setOTOfflineData(jSONObject)
            val callback = OneTrustCallback(oneTrustManager, activity)
            oneTrustManager.oneTrustPublishersHeadlessSDK.startSDK("cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", "en", null, callback)
        }
    }
}
