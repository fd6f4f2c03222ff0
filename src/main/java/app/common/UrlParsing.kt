package app.common

import android.net.Uri
import app.messages.DeeplinkField
import support.ColorDataAdapter2

/** A URL's query parameters, the first value of each name (how the web view's client reads a page's deep link). */
class ParsedUrl(val parameters: Map<String, String>)

/** The query parameters of [url]; throws for a URL that has none to read (such as `mailto:`). */
fun parseUrl(url: String): ParsedUrl {
    val uri = Uri.parse(url)
    return ParsedUrl(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })
}

/** The page that a deep link's `pageId` names, or null. */
fun parsePageId(pageId: String): DeeplinkField? = ColorDataAdapter2.parsePageTarget(pageId)
