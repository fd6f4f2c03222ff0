// Stand-in for the payment SDK's PayPal buttons (a payment service, not rebuilt; no registry here serves its SDK): the
// checkout's PayPal row ([ProductItemContent]) shows a plain button with its prompt, disabled, as no PayPal checkout can
// be had. [kind] is the row's button (0 PayPal, 1 its pay-later variant); both look the same here.
package app.account

import android.widget.Button
import android.widget.FrameLayout
import app.checkout2.CheckoutRootComponent
import com.dorsazo.bbw.MainActivity

class ProductItemViewUpdater(
    private val model: CheckoutRootComponent,
    private val activity: MainActivity,
    private val promptText: String,
    private val kind: Int,
) : (FrameLayout) -> Unit {
    override fun invoke(frame: FrameLayout) {
        if (frame.childCount > 0) return
        frame.addView(Button(frame.context).apply {
            text = promptText
            isEnabled = false
        })
    }
}
