package views

import android.content.Context
import android.widget.FrameLayout

/** The view that a view group keeps as its own direct child for local content, found or added by `findOrAddLocalView`. */
open class LocalView(context: Context) : FrameLayout(context)
