/*
 * Looks up a target view and a text view inside the given view by raw resource ids and passes
 * them, with the enabled flag and click callback, to setupClickableRow. Mode 0 picks one target id
 * and every other mode a second; both share the text view id.
 */
package app.ui.compose2

import android.view.View
import app.util.setupClickableRow

class ViewActionHandler(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                val targetView = view.findViewById<View>(2131362648)
                val targetTextView = view.findViewById<View>(2131362624)
                setupClickableRow(targetView, targetTextView, enabled, onClick)
            }
            else -> {
                val targetView = view.findViewById<View>(2131362646)
                val targetTextView = view.findViewById<View>(2131362624)
                setupClickableRow(targetView, targetTextView, enabled, onClick)
            }
        }
    }
}
