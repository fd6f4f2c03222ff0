package style

import android.widget.TextView

/**
 * The consent kit's font settings of a text: a registered typeface's name, a family, a size in scaled pixels (as
 * text) and a typeface style (-1 keeps the view's own).
 */
class FontProperty(
    @JvmField var fontName: String? = null,
    @JvmField var fontFamily: String? = null,
    @JvmField var fontSize: String? = null,
    @JvmField var fontTextStyle: Int = -1,
) {
    /** The typeface style, as the button styling names it. */
    var fontStyle: Int
        get() = fontTextStyle
        set(value) { fontTextStyle = value }

    companion object {
        /** The typeface style for [view]: [textStyle], or the view's current style when it is -1. */
        @JvmStatic
        fun styleFor(view: TextView, textStyle: Int): Int =
            if (textStyle == -1) view.typeface?.style ?: 0 else textStyle
    }
}
