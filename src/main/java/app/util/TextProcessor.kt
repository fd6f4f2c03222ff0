package app.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** A catalogue text with markup (HTML tags and entities, as brand names come): [parse] reads it, [Parsed.toPlainText] gives its text. */
object TextProcessor {
    fun parse(text: String): Parsed = Parsed(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))

    class Parsed(private val spanned: Spanned) {
        fun toPlainText(): String = spanned.toString()
    }
}
