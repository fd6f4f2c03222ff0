package app.util

import android.view.View

/**
 * Sets up a tappable row of a view layout: [row] takes taps, which run [onClick], only while [enabled], and both
 * it and its [label] show that state (a disabled label draws in its disabled colour).
 */
fun setupClickableRow(row: View, label: View, enabled: Boolean, onClick: () -> Unit) {
    row.isEnabled = enabled
    label.isEnabled = enabled
    row.setOnClickListener(if (enabled) View.OnClickListener { onClick() } else null)
    row.isClickable = enabled
}
