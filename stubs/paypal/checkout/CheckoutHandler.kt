// Stand-in for the payment SDK's checkout handler (a payment service, not rebuilt; no registry here serves it): it
// keeps the activity that a checkout returns to and the return links (the intents' data) that it was handed, each
// PayPal return link's outcome ([result]), and starts a PayPal web checkout, which returns at once approved, as no PayPal
// page can open here.
package paypal.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

class CheckoutHandler {
    var activity: Activity? = null

    val returnLinks = mutableListOf<Uri>()

    /** The outcome of the last PayPal return link: its token approved (a link with a PayerID), else a failure; none before. */
    val result = MutableStateFlow<CheckoutResult?>(null)

    fun handleIntent(intent: Intent?) {
        val link = intent?.data ?: return
        returnLinks += link
        if (link.host != "paypalpay") return
        val token = link.getQueryParameter("token")
        result.value = if (token != null && link.getQueryParameter("PayerID") != null) CheckoutSuccess(null, token) else CheckoutFailure(null)
    }

    /** Starts PayPal's web checkout of [token]: the buyer's approval comes back as PayPal's return link would. */
    fun start(token: String) {
        result.value = null
        handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.dorsazo.bbw://paypalpay?token=$token&PayerID=STANDIN")))
    }
}
