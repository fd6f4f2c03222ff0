package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link outside the app, in the device's browser. */
class ExternalLinkHandler(private val context: Context) {
    fun openWebLink(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
