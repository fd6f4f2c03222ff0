/*
 * Wraps a three-argument callback, forwarding its string arguments to the delegate and then
 * setting the shared flag to true when showFlag is false.
 */
package app.compose3

import androidx.compose.runtime.MutableState

class ConsentUpdater(
    private val delegate: Function3<Any?, Any?, Any?, Unit>,
    private val showFlag: Boolean,
    private val flag: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The first argument must be a String; anything else throws ClassCastException before the
        // flag is touched.
        delegate.invoke(p1 as String, p2 as String?, p3 as String?)
        if (!showFlag) {
            flag.value = true
        }
    }
}
