package app.util

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject

/** A catalogue text with markup (HTML tags and entities, as brand names come): [parse] reads it, [Parsed.toPlainText] gives its text. */
object TextProcessor {
    fun parse(text: String): Parsed = Parsed(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))

    /** A RUM view's interaction to next paint (Datadog's own parse), under the name the performance parse calls. */
    fun parseInp(json: JsonObject): ViewEvent.Inp = ViewEvent.Inp.fromJsonObject(json)

    class Parsed(private val spanned: Spanned) {
        fun toPlainText(): String = spanned.toString()
    }
}
