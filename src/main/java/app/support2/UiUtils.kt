/*
 * Gathers unrelated helpers: UiUtils implements several interfaces with fixed, pass-through or
 * no-op answers, and its companion holds static helpers for accessibility labels and
 * announcements, HTML tokenizer state steps, an HTTP round trip, button layout lookup, header
 * flattening and corner clipping. The instance members share only kind, which only apply reads.
 * write builds one MERGE statement whose column, key and value lists all come from a single map's
 * keys. performHttpRequest flattens the response headers through toSingleValueHeaders and passes
 * them to the caller's parser together with the status code and body. Each tokenizer helper reads
 * from a CharReader, emits text or tokens into the HtmlTokenizer and chooses its next state.
 */
package app.support2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.accessibility.AccessibilityManager
import appender.NameAppender
import bitmap.BitmapCallback
import cache.StringCache
import com.lansano.otpublishers.headless.accessibility.a_2
import com.urbanairship.UAirship
import convert.StringArrayConverter
import factory.MapFactory
import files.FileProvider
import generator.SqlGenerator
import host.HostActivity
import http.HttpRequestException
import http.HttpResponse
import http.HttpResponseParser
import images.ImageRequest
import json.JsonParseException
import com.urbanairship.json.JsonValue
import layout.ButtonLayout
import lifecycle.Releasable
import mapping.Mapper
import network.UrlConnections
import org.json.JSONArray
import outline.RoundedOutlineProvider
import output.SqlOutput
import parser.CharReader
import parser.EofToken
import parser.HtmlTokenizer
import parser.TokenizerState
import payload.RequestPayload
import query.Expression
import query.Tuple
import result.TupleResult
import schema.NodeState
import schema.SortableNode
import sql.Keyword
import sql.SqlAppender
import sql.SqlBuilder
import app.support.IoUtils
import upsert.ValueAppender
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * kind is fixed at construction and read only by apply; getOrNull, getFile, onBitmapLoaded and
 * release return null or do nothing.
 */
class UiUtils(private val kind: Int) :
    FileProvider, Mapper, BitmapCallback, MapFactory, SqlAppender, SqlGenerator, Releasable, StringArrayConverter {

    override fun getOrNull(z: Boolean): File? = null

    /**
     * Each call returns a new sorted ConcurrentSkipListMap, so keys must be mutually Comparable
     * and null keys are rejected.
     */
    override fun asMap(): MutableMap<Any, Any> = ConcurrentSkipListMap()

    /**
     * Kind 5 returns the argument unchanged; any other kind casts it to Tuple and wraps it in
     * TupleResult, so a null or non-Tuple argument throws.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        5 -> o
        else -> TupleResult(o as Tuple)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, request: ImageRequest) = Unit

    override fun getFile(): File? = null

    override fun append(i: SqlBuilder, obj: Any) {
        // The argument must be a map entry whose key is an Expression; the entry's value is not
        // read.
        val expression = (obj as MutableMap.MutableEntry<*, *>).key as Expression
        val n = expression.kind().ordinal
        // Any ordinal other than 3 writes the name followed by a space; ordinal 3 treats the
        // expression as a SortableNode attribute and throws IllegalStateException before appending
        // anything if its NodeState is excluded.
        if (n != 3) {
            i.appendText(expression.getName(), false)
            i.space()
        } else {
            val c = expression as SortableNode
            if ((c as NodeState).excluded) throw IllegalStateException()
            i.appendAttribute(c)
        }
    }

    override fun release() = Unit

    override fun parse(value: String): Any {
        // Parses a JSON array into an array of the items' string forms
        val json = JSONArray(value)
        val list = ArrayList<String>()
        // Each item is kept in its toString form, so [1,{"a":2}] yields "1" and "{"a":2}";
        // malformed input throws JSONException from the constructor.
        for (i in 0 until json.length()) {
            val item = json.get(i)
            list.add(item.toString())
        }
        return list.toTypedArray()
    }

    override fun write(p: SqlOutput, from: Any) {
        // Key iteration order sets the order of columns and values; an empty map throws
        // NoSuchElementException when the first key is read.
        val msgsPerDevice = from as Map<*, *>
        val i = p.builder as SqlBuilder
        // Only the first key's NodeState picks the table; the other keys' tables are not checked.
        val firstMessage = msgsPerDevice.keys.iterator().next() as SortableNode
        val table = (firstMessage as NodeState).table
        val keyAttributes = table.keyAttributes
        // The KEY list uses the table's key attributes and falls back to its primary attributes
        // when there are none.
        val eventType = if (keyAttributes.isEmpty()) table.primaryAttributes else keyAttributes

        // The result has the shape MERGE INTO tables (columns) KEY (key names) SELECT values FROM
        // DUAL, and ValueAppender draws the values from the same map.
        i.keyword(Keyword.MERGE)
        i.keyword(Keyword.INTO)
        i.tableNames(msgsPerDevice.keys)
        i.openParenthesis()
        i.expressions(msgsPerDevice.keys)
        i.closeParenthesis()
        i.space()

        i.keyword(Keyword.KEY)
        i.openParenthesis()
        i.commaSeparated(eventType, NameAppender(15))
        i.closeParenthesis()
        i.space()

        i.keyword(Keyword.SELECT)
        i.commaSeparated(
            msgsPerDevice.keys,
            ValueAppender(0, p, msgsPerDevice)
        )
        i.space()
        i.keyword(Keyword.FROM)
        i.appendText("DUAL", false)
    }

    companion object {
        // Returns the accessibility manager only while accessibility is enabled
        fun getEnabledAccessibilityManager(context: Context): AccessibilityManager? {
            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            return if (am.isEnabled) am else null
        }

        // Delay before an accessibility announcement is posted
        private const val ACCESSIBILITY_DELAY_MS = 500L

        // Fills <X> and <Y> with the first and last characters of the button label
        fun buildAlphabetFilterLabel(alphabetFilterAriaLabel: String, buttonLabel: String, contentAvailable: Boolean, isMobileWeb: Boolean, isKR: Boolean): String {
            // Every <X> becomes the label's first character and every <Y> its last. For example,
            // "<X> to <Y>" with label "ABC" gives "A to C", or "Selected. A to C" when all three
            // flags are true. An empty label throws NoSuchElementException.
            var result = alphabetFilterAriaLabel.replace("<X>", buttonLabel.first().toString())
            result = result.replace("<Y>", buttonLabel.last().toString())
            if (contentAvailable && isMobileWeb && isKR) result = "Selected. $result"
            return result
        }

        /**
         * Uses the same three-flag condition as buildAlphabetFilterLabel; if any flag is false,
         * the label is returned unchanged.
         */
        fun prefixSelectedLabel(ariaLabel: String, contentAvailable: Boolean, isKR: Boolean, isMobileWeb: Boolean): String =
            if (contentAvailable && isKR && isMobileWeb) "Selected. $ariaLabel" else ariaLabel

        // True on Amazon devices running in TV mode
        fun isFireTv(context: HostActivity): Boolean {
            val um = context.getSystemService("uimode") as UiModeManager
            // Both checks must hold, so a television-mode device from another manufacturer returns
            // false.
            return um.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                && Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
        }

        fun announceToAccessibility(context: Context, text: String) {
            // Nothing is posted while accessibility is off; otherwise the announcement runs on the
            // main thread 500 ms later, whatever thread calls this.
            val am = getEnabledAccessibilityManager(context) ?: return
            if (!am.isEnabled) return

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(a_2(text, am, 2), ACCESSIBILITY_DELAY_MS)
        }

        /**
         * Differs from announceToAccessibility only in the context type and the int passed to a_2.
         */
        fun announceToAccessibilityFromContext(context: HostActivity, text: String) {
            val am = getEnabledAccessibilityManager(context) ?: return
            if (!am.isEnabled) return

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(a_2(text, am, 0), ACCESSIBILITY_DELAY_MS)
        }

        // Tokenizer helpers for tag names, end tags, character references and raw text
        fun handleTagName(sv: HtmlTokenizer, cs: CharReader, endTag: TokenizerState, doC: TokenizerState) {
            if (!cs.nextIsLetter()) {
                // not a letter: whitespace, '/' or '>' end the tag name
                val c = cs.read()
                if (c == '\t' || c == '\n' || c == '\r' || c == '\u000C' || c == ' ' || c == '/' || c == '>') {
                    // Only a buffer exactly equal to "script", compared case-sensitively, selects
                    // endTag; the delimiter is still emitted as text after the state change.
                    sv.transition(if (sv.dataBuffer.toString() == "script") endTag else doC)
                    sv.emitChar(c)
                } else {
                    // Any other character is pushed back, so the doC state reads it again.
                    cs.unread()
                    sv.transition(doC)
                }
                return
            }
            // A letter run is added to dataBuffer and also emitted as text.
            val chars = cs.readLetters()
            sv.dataBuffer.append(chars)
            sv.emitString(chars)
        }

        fun handleEndTagName(sv: HtmlTokenizer, cs: CharReader, doC: TokenizerState) {
            if (cs.nextIsLetter()) {
                // letters extend the end tag name
                val chars = cs.readLetters()
                sv.pendingTag.appendTagName(chars)
                sv.dataBuffer.append(chars)
            } else {
                // One character is consumed only when isAppropriateEndTag holds and input remains.
                // Whitespace, '/' and '>' finish the end tag, while any other character is added
                // to dataBuffer and falls through.
                if (sv.isAppropriateEndTag() && !cs.isEmpty()) {
                    val c = cs.read()
                    when {
                        c == '\t' || c == '\n' || c == '\r' || c == '\u000C' || c == ' ' -> {
                            sv.transition(TokenizerState.BeforeAttributeName)
                            return
                        }
                        c == '/' -> {
                            sv.transition(TokenizerState.SelfClosingStartTag)
                            return
                        }
                        c == '>' -> {
                            sv.emitPendingTag()
                            sv.transition(TokenizerState.Data)
                            return
                        }
                        else -> sv.dataBuffer.append(c)
                    }
                }
                // Every other path gives up on the end tag and emits "</" plus the buffered name
                // as text; for example, an appropriate name "b" followed by '!' emits "</b!".
                sv.emitString("</")
                sv.emitBuffer(sv.dataBuffer)
                sv.transition(doC)
            }
        }

        fun handleCharacterReference(sv: HtmlTokenizer, doC: TokenizerState) {
            val ref = sv.readCharacterReference(null, false)
            // A null reference is emitted as a literal '&'; otherwise each code point is appended,
            // which turns supplementary characters into surrogate pairs. Both paths end in doC.
            if (ref == null) {
                sv.emitChar('&')
            } else {
                val sb = StringBuilder()
                for (c in ref) sb.appendCodePoint(c)
                sv.emitString(sb.toString())
            }
            sv.transition(doC)
        }

        fun handleRcdata(sv: HtmlTokenizer, cs: CharReader, doC: TokenizerState, endTag: TokenizerState) {
            val eor = cs.peek()
            when (eor) {
                '<' -> sv.advanceTo(endTag)
                '\u0000' -> { sv.reportError(doC); cs.advance(); sv.emitChar(TokenizerState.REPLACEMENT_CHAR) }
                TokenizerState.EOF_CHAR -> sv.emitToken(EofToken())
                else -> {
                    // consume up to the next '<' or NUL
                    var p = cs.pos
                    val w = cs.length
                    val input = cs.buffer
                    // remaining holds the start offset, not a count.
                    val remaining = p
                    while (p < w) {
                        val cur = input[p]
                        if (cur == '<' || cur == '\u0000') break
                        p++
                    }
                    cs.pos = p
                    // For example, buffer "ab<c" at position 0 stops at 2, looks up offset 0
                    // length 2 ("ab") and leaves pos on '<' for the next call.
                    val chars = if (p > remaining) {
                        StringCache.lookup(cs.buffer, cs.stringCache, remaining, p - remaining)
                    } else {
                        ""
                    }
                    sv.emitString(chars)
                    return
                }
            }
        }

        // Sends the request and returns the parsed response; an opened connection is always disconnected
        @Throws(HttpRequestException::class, IOException::class, JsonParseException::class)
        fun performHttpRequest(url: Uri, method: String, headers: LinkedHashMap<String, String>, body: RequestPayload?, followRedirect: Boolean, statusFactory: HttpResponseParser): HttpResponse {
            // A malformed URL is rethrown as HttpRequestException, keeping the cause.
            val requestUrl = try { URL(url.toString()) } catch (e: MalformedURLException) { throw HttpRequestException("Failed to build URL", e) }
            val connection = UrlConnections.open(UAirship.b(), requestUrl) as HttpURLConnection

            try {
                connection.requestMethod = method
                connection.doInput = true
                connection.useCaches = false
                // Connect and read each time out after 60000 ms, which is 60 seconds.
                connection.connectTimeout = 60000
                connection.readTimeout = 60000
                connection.allowUserInteraction = false
                connection.instanceFollowRedirects = followRedirect
                // Caller headers are set first, so the body's Content-Type and Content-Encoding
                // replace same-named caller entries.
                for ((key, value) in headers) {
                    connection.setRequestProperty(key, value)
                }

                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    if (body.gzip) {
                        connection.setRequestProperty("Content-Encoding", "gzip")
                    }

                    // The content must be a String; use closes the stream before the response is
                    // read.
                    connection.getOutputStream().use { output -> IoUtils.writeText(output, body.content as String, body.gzip) }
                }

                // HttpURLConnection throws IOException from getInputStream for error status codes,
                // so the error body is read instead and still reaches the parser.
                val response = try {
                    IoUtils.readAllText(connection.getInputStream())
                } catch (e: IOException) {
                    IoUtils.readAllText(connection.getErrorStream())
                }

                val map = toSingleValueHeaders(connection.getHeaderFields())
                // The parser receives the status code, the flattened headers and the body text;
                // the same code is stored in the returned HttpResponse.
                val status = statusFactory.parse(connection.getResponseCode(), map, response)

                return HttpResponse(connection.getResponseCode(), status, response, map)
            } finally {
                connection.disconnect()
            }
        }

        @Throws(JsonParseException::class)
        fun findButtonLayout(jsonValue: JsonValue): ButtonLayout {
            val value = jsonValue.requireString()
            // The string must equal an entry's value exactly; the first match wins, and no match
            // throws JsonParseException naming the value.
            return ButtonLayout.entries.firstOrNull { it.value == value }
                ?: throw JsonParseException("Invalid button layout $value", 0)
        }

        // Joins multi-valued headers into a JSON array string
        fun toSingleValueHeaders(source: Map<String, List<String>>): LinkedHashMap<String, String> {
            // Sized to the source and insertion-ordered, so header order is preserved.
            val headers = LinkedHashMap<String, String>(source.size)
            for ((key, values) in source) {
                // An empty list maps to "" and a single value is kept as is; two values a and b
                // become the text ["a","b"].
                val value = when {
                    values.isEmpty() -> ""
                    values.size > 1 -> JsonValue.wrap(values).toJsonString(false)
                    else -> values.first()
                }
                headers[key] = value
            }
            return headers
        }

        // Clips the view to rounded corners; the radius is given in dp
        fun setCornerRadius(view: ViewGroup, radius: Float) {
            // Unit 1 is dp, so a radius of 8 on a 2.0-density screen gives 16 px; a zero result
            // turns clipping off and restores the plain bounds outline.
            val px = TypedValue.applyDimension(1, radius, view.getResources().getDisplayMetrics())
            if (px == 0.0f) {
                view.setClipToOutline(false)
                view.setOutlineProvider(ViewOutlineProvider.BOUNDS)
            } else {
                view.setClipToOutline(true)
                view.setOutlineProvider(RoundedOutlineProvider(0, px))
            }
        }
    }
}
