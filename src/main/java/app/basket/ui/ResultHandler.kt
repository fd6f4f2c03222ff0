/*
 * Implements a callback that either applies a coupon result or mirrors text-field edits into two
 * states, and reports to callback. With kind 0 it reports a coupon outcome; with any other kind it
 * reports the text only when that text changed.
 */
package app.basket.ui

import app.bag.CouponError
import app.bag.CouponResult
import app.bag.CouponSuccess
import app.bag.PromoCodeEvent
import app.functions.MutableState
import app.text.TextState

/**
 * Kind 0 handles a coupon result; any other kind tracks text field changes.
 */
@Suppress("UNCHECKED_CAST")
class ResultHandler(
    val callback: (Any?) -> Any?,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // On success, the code and the false flag are written before CODE_APPLIED is sent.
                // An error sends only its apiStatus and leaves both states untouched.
                when (val result = argument as CouponResult) {
                    is CouponSuccess -> {
                        (firstState as MutableState<String>).value = result.appliedCode
                        (secondState as MutableState<Boolean>).value = false
                        callback(PromoCodeEvent.CODE_APPLIED)
                    }
                    is CouponError -> callback(result.apiStatus)
                }
            }
            else -> {
                val newState = argument as TextState
                (firstState as MutableState<TextState>).value = newState
                val capturedText = secondState as MutableState<String>
                // Compared before the overwrite below. With "ab" stored, an edit that keeps "ab"
                // sends nothing, while "abc" sends "abc".
                val isUnchanged = capturedText.value == newState.annotatedString.text

                val currentText = newState.annotatedString
                capturedText.value = currentText.text

                // The callback only sees edits that changed the text itself.
                if (!isUnchanged) {
                    val text = currentText.text
                    callback(text)
                }
            }
        }
        return Unit
    }
}
