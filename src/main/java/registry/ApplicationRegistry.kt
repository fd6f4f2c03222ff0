package registry

import android.app.Application

/** Publishes the running application for code that has no context of its own. */
object ApplicationRegistry {
    var application: Application? = null
        private set

    fun register(application: Application) {
        this.application = application
    }
}
