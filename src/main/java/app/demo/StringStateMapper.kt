/*
 * Applies a captured string according to the branch chosen by id. Most branches return a copy of a
 * form state with one text field replaced by that string. The others pass the string to semantics
 * or return it in place of catalog text. Each branch casts its input to the type it expects first,
 * so a mismatch throws ClassCastException.
 */
package app.demo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.api.GiftCardFormState
import app.strings.StringCatalog
import app.support.ErrorParser
import j1.v_2

class StringStateMapper(@JvmField val value: String, @JvmField val id: Int) :
    (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (id) {
            // Ids 0 to 3 and 8 to 12 each replace exactly one field, so id 9 with value "x" yields
            // the gift card state with to set to "x" and everything else kept.
            0 -> {
                (input as CreateAccountFormState)
                    .copy(zipCode = value)
            }

            1 -> {
                (input as CreateAccountFormState)
                    .copy(email = value)
            }

            2 -> {
                (input as CreateAccountFormState)
                    .copy(phoneNumber = value)
            }

            3 -> {
                (input as TextInputBoxState)
                    .copy(textInputBoxData = value)
            }

            4 -> {
                // Ids 4, 6 and 7 all hand the raw value to v_2.b.
                v_2.b(input as SemanticsPropertyReceiver, value)
                Unit
            }

            5 -> {
                // Ignores the catalog and returns value itself, so a fixed string can fill the
                // same slot as the catalog readers.
                input as StringCatalog
                value
            }

            6 -> {
                v_2.b(input as SemanticsPropertyReceiver, value)
                Unit
            }

            7 -> {
                v_2.b(input as SemanticsPropertyReceiver, value)
                Unit
            }

            8 -> {
                (input as GiftCardFormState)
                    .copy(from = value)
            }

            9 -> {
                (input as GiftCardFormState)
                    .copy(to = value)
            }

            10 -> {
                (input as GiftCardFormState)
                    .copy(giftCardType = value)
            }

            11 -> {
                (input as GiftCardFormState)
                    .copy(amount = value)
            }

            12 -> {
                (input as GiftCardFormState)
                    .copy(email = value)
            }

            else -> {
                // Any other id parses value with ErrorParser and passes only the resulting message
                // to v_2.b.
                v_2.b(input as SemanticsPropertyReceiver, ErrorParser.parse(value).message)
                Unit
            }
        }
}
