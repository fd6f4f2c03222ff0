package overlays

import android.app.Activity
import android.view.View
import composition.CompositionLocalConfiguration
import kotlinx.coroutines.CoroutineScope
import overlayconfig.OverlayConfig
import java.util.ArrayList

/** Where an overlay learns of the app's activities (nothing reads it yet). */
interface AppLifecycleProvider

/**
 * An overlay over the app's screens: each kind makes its own view for the activity, tells whether a tap outside
 * dismisses it, and whether it takes the items handed to it.
 */
abstract class BaseOverlay(
    private val overlayConfig: OverlayConfig,
    protected val compositionLocals: CompositionLocalConfiguration,
    protected val appLifecycleProvider: AppLifecycleProvider,
    protected val mainScope: CoroutineScope,
) {
    abstract fun isDismissable(): Boolean

    abstract fun createView(activityContext: Activity): View

    open fun getOverlayConfig(): OverlayConfig = overlayConfig

    abstract fun handleItems(items: ArrayList<*>): Boolean
}
