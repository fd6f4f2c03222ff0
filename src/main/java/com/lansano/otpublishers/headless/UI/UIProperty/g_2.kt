package com.lansano.otpublishers.headless.UI.UIProperty

import style.FontProperty

/**
 * The consent kit's preference centre UI settings, under the coded name its logo styling reads: whether the logo
 * shows ([j]) and the summary title's text settings ([s]).
 */
class g_2 {
    @JvmField
    var j: Boolean = false

    @JvmField
    var s: TextDescription = TextDescription()

    /** A text's colour (as the kit's colour string) and font. */
    class TextDescription(
        @JvmField var textColor: String? = null,
        @JvmField var fontProperty: FontProperty = FontProperty(),
    )
}
