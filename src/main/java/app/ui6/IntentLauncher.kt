/*
 * Starts one of two activities from the given context when invoked. Any nonzero mode opens a share
 * chooser carrying a fixed plain-text message, and mode 0 opens this app's system details settings
 * screen, addressed by the context's package name.
 */
package app.ui6

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.demo.ComponentContextDelegate

class IntentLauncher(
    private val context: Context,
    private val helper: ComponentContextDelegate,
    private val mode: Int
) : Function0<Unit> {
    @Override
    override fun invoke(): Unit {
        when {
            mode != 0 -> {
                val intent = Intent("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", "https://www.shop.example")
                intent.type = "text/plain"
                // The chooser wraps the send intent so the user picks the target app, and the
                // extra launch flag is added to the chooser rather than to the inner intent.
                val chooser = Intent.createChooser(intent, null)
                chooser.addFlags(268435456)
                context.startActivity(chooser)
            }
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", context.getPackageName(), null)
                context.startActivity(intent.setData(uri))
            }
        }
        return Unit
    }
}
