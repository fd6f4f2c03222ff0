package e

import android.view.ViewGroup

/** The layout parameters an activity's Compose content is set with. */
object e_2 {
    @JvmField
    val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
