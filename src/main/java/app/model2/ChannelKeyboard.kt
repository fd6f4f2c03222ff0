package app.model2

import app.analytics.CallbackRegistry
import app.analytics.LifecycleCallbacks

/**
 * The lifecycle callbacks that the search landing registers on its own lifecycle before its loads
 * start (its caller names nothing it does on create, start, resume, pause or stop); when the page
 * is destroyed it takes itself off the registry it was added to.
 */
internal class ChannelKeyboard(
    private val registry: CallbackRegistry,
    private val component: SearchLandingComponent,
) : LifecycleCallbacks {
    override fun onCreate() = Unit

    override fun onStart() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onStop() = Unit

    override fun onDestroy() = registry.removeCallback(this)
}
