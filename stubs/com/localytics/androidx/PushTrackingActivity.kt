// Stand-in for the Localytics SDK's push-open activity: a tapped notification opens it with the push's
// payload; it tags the open with the Localytics stand-in, starts the app's launcher activity with the
// same extras, and closes.
package com.localytics.androidx

import android.app.Activity
import android.os.Bundle

class PushTrackingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Localytics.tagPushOpened(intent.extras)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch)
        }
        finish()
    }
}
