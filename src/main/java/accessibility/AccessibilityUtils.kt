package accessibility

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * What the older app's screens tell a screen reader about a view: the text read for it, and whether
 * it is read as a button or as a heading.
 */
object AccessibilityUtils {

    /** Reads [view] as [description], as a button when [isButton]. */
    @JvmStatic
    fun applyAccessibility(context: Context, view: View, isButton: Boolean, description: String?) {
        view.contentDescription = description
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (isButton) info.className = Button::class.java.name
            }
        })
    }

    /** Reads [view] as [description] and marks it as a heading, so a reader can jump to it. */
    @JvmStatic
    fun setHeading(view: View, description: String?) {
        view.contentDescription = description
        ViewCompat.setAccessibilityHeading(view, true)
    }
}
