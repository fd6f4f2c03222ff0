package j

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat

/**
 * The activity base of MainActivity and BrowserLauncherActivity: AppCompat's activity, with androidx.activity's
 * `registerForActivityResult` under the name its callers use, [G].
 */
open class h : AppCompatActivity() {
    fun <I, O> G(contract: ActivityResultContract<I, O>, callback: (O) -> Unit): ResultLauncher<I> =
        ResultLauncher(registerForActivityResult(contract, object : ActivityResultCallback<O> {
            override fun onActivityResult(result: O) = callback(result)
        }))
}

/** The launcher that [h.G] registers, with its `unregister` under the name its callers use, [a]. */
class ResultLauncher<I>(private val launcher: ActivityResultLauncher<I>) : ActivityResultLauncher<I>() {
    override val contract: ActivityResultContract<I, *> get() = launcher.contract

    override fun launch(input: I, options: ActivityOptionsCompat?) = launcher.launch(input, options)

    override fun unregister() = launcher.unregister()

    fun a() = unregister()
}
