package support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.color.TypographyStyle
import app.support.AppText

/**
 * A card's secondary line, as the birthday cards' Java restart lambdas call it: the text drawn as
 * [AppText] in the style its caller gives, with the same composer arguments.
 */
object SecondaryText {
    @JvmStatic
    @JvmName("render")
    fun render(text: String, modifier: Modifier?, style: TypographyStyle, textAlign: TextAlign?, maxLines: Int,
               overflow: Int, composer: Composer, changed: Int, defaults: Int) =
        AppText.render(text, modifier, style, textAlign, maxLines, overflow, composer, changed, defaults)
}
