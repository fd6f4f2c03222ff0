// Stand-in for the Localytics SDK's push entry points under the coded name the push service calls them
// by: y hands a received push's payload to the SDK, u the new registration token. Both go to the
// Localytics stand-in, which keeps them.
package com.localytics.androidx

import android.os.Bundle

object c1_2 {
    @JvmStatic fun y(payload: Bundle) = Localytics.handlePushReceived(payload)
    @JvmStatic fun u(token: String) { Localytics.pushRegistrationId = token }
}
