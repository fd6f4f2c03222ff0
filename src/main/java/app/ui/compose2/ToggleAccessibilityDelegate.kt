/*
 * Reports a view to accessibility services as enabled or not from a fixed flag, offering the click
 * action only when enabled. Super runs first, so these settings override its defaults.
 */
package app.ui.compose2

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ToggleAccessibilityDelegate(private val isEnabled: Boolean) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isEnabled = isEnabled

        if (isEnabled) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        } else {
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        }
    }
}
