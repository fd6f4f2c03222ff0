package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/**
 * The consent kit's button settings, under the coded name the button styling reads: its colours as the kit's colour
 * strings (fill [b], text [c], border [d]; when focused fill [i], text [j], border [k]), its text and whether it shows.
 */
class c_2 {
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var i: String? = null
    @JvmField var j: String? = null
    @JvmField var k: String? = null
    @JvmField var text: String? = null
    @JvmField var show: Boolean = true

    /** The button's text. */
    fun a(): String? = text

    /** The button's text colour. */
    fun b(): String? = c

    /** The button's visibility, as a view takes it. */
    fun c(): Int = if (show) View.VISIBLE else View.GONE
}
