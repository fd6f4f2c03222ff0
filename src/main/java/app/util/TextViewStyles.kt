package app.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.widget.TextView

/** Restyles [view]'s current typeface with [style] (a `Typeface` style). */
fun setTypefaceStyle(view: TextView, style: Int) {
    view.typeface = Typeface.create(view.typeface, style)
}

/** Whether the consent kit's logo goes at the end of its row: in landscape, beside the content, not under it. */
fun shouldAlignEnd(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
