// Stand-in for the payment SDK's checkout handler (a payment service, not rebuilt; no registry here serves it): it
// keeps the activity that a checkout returns to and the return links (the intents' data) that it was handed.
package paypal.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri

class CheckoutHandler {
    var activity: Activity? = null

    val returnLinks = mutableListOf<Uri>()

    fun handleIntent(intent: Intent?) {
        intent?.data?.let { returnLinks += it }
    }
}
