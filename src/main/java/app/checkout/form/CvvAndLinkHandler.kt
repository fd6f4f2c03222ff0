/*
 * Turns a CheckoutComponent into a String callback. Index 0 treats the input as a CVV entry, and
 * any other index treats it as a legal link tag. The CVV path writes state twice through
 * directUpdate, first with the raw input and then with its first four digits. Each write happens
 * only while the state is InitialLoadSucceeded.
 */
package app.checkout.form

import app.checkout2.CheckoutComponent
import app.checkout2.InitialLoadSucceeded
import app.checkout2.CardSelectionLambda
import app.cart.LegalLink
import app.stateutil.directUpdate

internal class CvvAndLinkHandler(
    private val viewModel: CheckoutComponent,
    private val index: Int
) : (String) -> Unit  {

    override fun invoke(input: String) {
        val component = viewModel
        when (index) {
            0 -> {
                val newCvv = input
                val sv = component.state
                val current = sv.get()
                if (current is InitialLoadSucceeded)
                    sv.directUpdate(CardSelectionLambda(current, newCvv, component))

                // keep at most the first four digits of the stored value
                val cur = sv.get()
                // The state is read again after the first update, so the second
                // CardSelectionLambda works from the snapshot the first one produced.
                if (cur is InitialLoadSucceeded) {
                    // Example: a value of "a1b2c3d4e5" becomes "1234"; with no digits the
                    // result is an empty string.
                    val digits = newCvv
                        .filter { it.isDigit() }
                        .take(4)
                    sv.directUpdate(CardSelectionLambda(cur, digits))
                }
            }
            else -> {
                val link = input
                // Tags other than the two listed are ignored.
                when (link) {
                    "TermsTag" ->
                        component.onLegalLink(LegalLink.TERMS_CONDITIONS)
                    "PolicyTag" ->
                        component.onLegalLink(LegalLink.PRIVACY_POLICY)
                }
            }
        }
    }
}
