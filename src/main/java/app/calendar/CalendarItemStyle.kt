/*
 * Gathers unrelated callbacks in one class, where the integer type picks the behaviour where it
 * matters: bindValues writes either a LIMIT clause (type 16) or an INSERT ... ON DUPLICATE KEY
 * UPDATE statement (any other type) into the query state's SqlBuilder, and toString names type 2.
 * The media methods map subtitle MIME types to categories and decoders, pass codec lookups to the
 * platform MediaCodecList, and feed in-memory ByteBuffers to extractors and metadata retrievers.
 * The companion object holds helpers that keep no state: deleting whole DeletableSpans around a
 * collapsed cursor, with the code-point stepping behind it, building an instance from a style
 * resource, and looking up enum constants from a string or an integer. Apart from type, instances
 * hold no fields.
 */
package app.calendar

import android.content.Context
import android.graphics.Rect
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.Selection
import app.analytics4.AnalyticsListener
import app.auth4.ConsentStatus
import app.collections.EmptyItems
import app.color.ColorDataAdapter4
import app.compat.UpdateValueAppender
import app.compat.VideoItem
import app.components.ServiceRegistry
import app.data.ObjectFactory
import app.entity.EntityCallbacks
import app.events4.PanelEvent
import app.events4.PanelListener
import app.events4.PanelSnapshot
import app.input.BatchEditor
import app.json.JsonFormatException
import app.json.JsonValueReader
import app.lifecycle.LifecycleHooks
import app.model.LabeledItems
import app.panels.PanelConfig
import app.playback.SpeedController
import app.props.PropertyConverter
import app.query.QueryOptions
import app.registry.RegistryFactory
import app.res.StyleableAttrs
import app.session.Session
import app.shape.FixedCorner
import app.shape.ShapeStyle
import app.signup.SignupViewModel
import app.tasks.MediaLibraryInfo
import app.tasks.QueryState
import app.text.spans.DeletableSpan
import app.ui.components.ProxyUtils
import app.util.AppUtils
import app.util.IndexChecks
import androidx.compose.foundation.text.input.internal.v_2
import androidx.compose.ui.graphics.m_2
import consent.ConsentProvider
import consent.helper.WebviewConsentHelper
import consent.observer.ConsentObserver
import database.SqlBuilder
import database.SqlKeyword
import java.io.BufferedReader
import java.io.InputStream
import java.util.TreeMap
import media.codec.CodecListProvider
import app.ui.attrs.TrackFormat
import media.loader.StreamParser
import media.source.ByteBufferDataSource
import media.source.DataSourceInitializer
import org.json.JSONArray
import payment.button.PayPalButtonColor
import subtitle.SubtitleDecoder
import subtitle.SubtitleDecoderFactory
import subtitle.bitmap.BitmapSubtitleDecoder
import subtitle.dvb.DvbSubtitleDecoder
import subtitle.mp4vtt.Mp4VttDecoder
import subtitle.ssa.SsaDecoder
import subtitle.subrip.SubripDecoder
import subtitle.ttml.TtmlDecoder
import subtitle.tx3g.Tx3gDecoder
import subtitle.webvtt.WebVttDecoder
import telemetry.TelemetryContext

public open class CalendarItemStyle : DataSourceInitializer, LifecycleHooks, SubtitleDecoderFactory, StreamParser,
    SpeedController, CodecListProvider, AnalyticsListener, ColorDataAdapter4, RegistryFactory, EntityCallbacks, PanelListener,
    PropertyConverter, ObjectFactory, ConsentProvider {
    /**
     * Read by bindValues and toString: 16 selects the LIMIT path, 2 renames toString, and every
     * other value, including the 7, 0 and 18 set elsewhere in this class, takes the INSERT path.
     */
    @JvmField public val type:Int
    public constructor(type:Int):super() {
        this.type = type
    }
    /**
     * The helper argument is not read, and type is fixed at 7, so instances built this way use the
     * INSERT branch of bindValues.
     */
    public constructor(helper:WebviewConsentHelper):super() {
        this.type = 7
    }

    /**
     * Appends the LIMIT keyword and the value only for a positive limit. For example, a limit of
     * 25 yields LIMIT followed by 25, while null or 0 leaves the builder untouched.
     */
    public open fun applyLimit(state:QueryState, options:QueryOptions) {
        // The builder must really be a SqlBuilder, or this cast throws ClassCastException before
        // anything is written.
        var builder:SqlBuilder = state.builder as SqlBuilder
        var l:Int? = options.limit
        if (l != null && l.toInt() > 0) {
            builder.appendKeywords(SqlKeyword.LIMIT)
            builder.appendValue(l, true)
        }
    }

    /**
     * The shape of values depends on type: a QueryOptions for type 16, and otherwise a map whose
     * keys are column names.
     */
    public override fun bindValues(state:QueryState, values:Any) {
        when (this.type) {
            16 -> this.applyLimit(state, values as QueryOptions)

            else -> {
                // The same key set drives the column names, the parenthesised set, the VALUES list
                // and the UPDATE list. Columns and values therefore stay aligned only while the
                // map iterates its keys in the same order on each pass.
                var map = values as Map<String?, Any?>
                var builder = state.builder as SqlBuilder
                builder.appendKeywords(
                    SqlKeyword.INSERT, SqlKeyword.INTO)
                builder.appendColumnNames((map.keys as Set<String?>))
                builder.openParenthesis()
                builder.appendSet((map.keys as Set<String?>))
                builder.closeParenthesis()
                // Called after each closing parenthesis, before the next keyword is appended.
                builder.ensureSpace()
                builder.appendKeywords(SqlKeyword.VALUES)
                builder.openParenthesis()
                // The VALUES list has one entry per key, produced by the supplied appender from
                // the state and the map, in the same key order as the columns.
                builder.appendList((map.keys as Collection<String?>),
                    v_2(29, state, map))
                builder.closeParenthesis()
                builder.ensureSpace()
                // Makes the statement an upsert: a row that clashes on a unique key is updated
                // through the list below instead of being inserted again, with one
                // UpdateValueAppender entry per key.
                builder.appendKeywords(SqlKeyword.ON, SqlKeyword.DUPLICATE, SqlKeyword.KEY, SqlKeyword.UPDATE)
                builder.appendList((map.keys as Collection<String?>),
                    UpdateValueAppender())
            }
        }

    }

    public override fun setItemSelected(datadogContext:TelemetryContext, utility:Boolean, compileOptions: m_2) {
    }

    public override fun isEnabled():Boolean {
        return false
    }

    /**
     * Passes straight through to the platform list. Valid indices run from 0 to getCodecCount() -
     * 1, and the platform rejects any other index.
     */
    public override fun getCodecInfoAt(index:Int):MediaCodecInfo? {
        val codecInfo = MediaCodecList.getCodecInfoAt(index)
        return codecInfo
    }

    public override fun isSupportedRate(speed:Float):Boolean {
        return false
    }

    public override fun isSupportedTempo(speed:Float):Boolean {
        throw IllegalStateException("not implemented")
    }

    public override fun getDefaultSpeed():Float {
        return 1.0F
    }

    public override fun createFromRegistry(registry:ServiceRegistry):Any? {
        registry.get(VideoItem::class.java)
        // Returns a new instance of type 0, which takes the INSERT branch of bindValues.
        return CalendarItemStyle(0)
    }

    public override fun get():Any {
        // Each call builds a new LabeledItems with an empty label, sharing the EmptyItems
        // singleton as its items.
        val entry = LabeledItems()
        entry.label = ""
        entry.items = EmptyItems.INSTANCE
        return entry
    }

    public override fun construct():Any {
        // The result is a sorted map, so the keys later put into it must be mutually comparable,
        // or the insert throws ClassCastException.
        return TreeMap<Any?, Any?>()
    }

    public override fun getVolume():Float {
        return 0.0F
    }

    public override fun getPermissionStatus():ConsentStatus? {
        return ConsentStatus.GRANTED
    }

    public override fun parse(uri:Uri, stream:InputStream):Any? {
        // Only the first line of the stream is read, and anything after it is ignored. readLine
        // returns null for an empty stream, and that null is what goes to MediaLibraryInfo.parse.
        val reader = BufferedReader(java.io.InputStreamReader(stream))
        val string = reader.readLine()
        val mediaLibraryInfo = MediaLibraryInfo.parse(string)
        return mediaLibraryInfo
    }

    public override fun getSnapshot():PanelSnapshot? {
        return null
    }

    public override fun onUpdate(event:PanelEvent, config:PanelConfig, enabled:Boolean) {
    }

    public override fun onComplete() {
    }

    public override fun onStart() {
    }

    public override fun onStop() {
    }

    public override fun parseDoubleArray(value:String):Any {
        // Malformed JSON makes the JSONArray constructor throw JSONException.
        val array = JSONArray(value)
        val length = array.length()
        val result = ArrayList<Double>()
        for (i in 0 until length) {
            val element = array[i]
            if (element is Double) {
                result.add(element as Double)
            } else if (element is Long) {
                result.add((element as Long).toDouble())
            } else if (element is Int) {
                result.add((element as Int).toDouble())
            } else if (element is String) {
                result.add(array[i].toString().toDouble())
            }
        }
        return result.toTypedArray()
    }

    public override fun preInsert2() {
    }

    public override fun preUpdate2() {
    }

    public override fun preDelete() {
    }

    public override fun createSession():Session? {
        throw IllegalStateException("not implemented")
    }

    public override fun run() {
    }

    public override fun isEmpty():Boolean {
        return true
    }

    public override fun onError() {
    }

    public override fun getMimeCategory(t:TrackFormat):Int {
        // Returns 2 for dvbsubs, pgs, x-mp4-vtt, tx3g and vobsub, and 1 for vtt, x-ssa, x-subrip
        // and ttml. A null or unlisted type falls through to the exception.
        val mimeType = t.mimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs","application/pgs","application/x-mp4-vtt" ->{
                    return 2}
                "text/vtt" ->{
                    return 1}
                "application/x-quicktime-tx3g" ->{
                    return 2}
                "text/x-ssa" ->{
                    return 1}
                "application/vobsub" ->{
                    return 2}
                "application/x-subrip" ->{
                    return 1}
                "application/ttml+xml" ->{
                    return 1}
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    public override fun createDecoderForMime(t:TrackFormat):SubtitleDecoder {
        // Only the dvbsubs, tx3g, ssa and vobsub decoders receive the track's initialization data;
        // the other decoders are built with fixed arguments or none.
        val initData = t.initializationData
        val mimeType = t.mimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" ->{
                    return DvbSubtitleDecoder(initData)}
                "application/pgs" ->{
                    return BitmapSubtitleDecoder(3)}
                "application/x-mp4-vtt" ->{
                    return Mp4VttDecoder(27)}
                "text/vtt" ->{
                    return WebVttDecoder(14)}
                "application/x-quicktime-tx3g" ->{
                    return Tx3gDecoder(initData)}
                "text/x-ssa" ->{
                    return SsaDecoder(initData)}
                "application/vobsub" ->{
                    return BitmapSubtitleDecoder(initData)}
                "application/x-subrip" ->{
                    return SubripDecoder()}
                "application/ttml+xml" ->{
                    return TtmlDecoder()}
            }
        }
        // Reached for a null MIME type or any type outside the nine listed, so the message can
        // read "Unsupported MIME type: null".
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    public override fun setRetrieverSource(retriever:MediaMetadataRetriever, obj:Any) {
        // obj must be a ByteBuffer, or this cast throws. The retriever then reads from memory
        // through ByteBufferDataSource instead of from a file.
        val data = obj as java.nio.ByteBuffer
        val source:MediaDataSource = ByteBufferDataSource(data)
        retriever.setDataSource(source)
    }

    public override fun isSupportedCodec(mimeType:String, supportedCodecs:MediaCodecInfo.CodecCapabilities):Boolean {
        return false
    }

    public override fun isTextMime(t:TrackFormat):Boolean {
        val mimeType = t.mimeType
        // True for exactly the nine types that getMimeCategory and createDecoderForMime accept. A
        // true result therefore means neither of those methods will throw for the track, and a
        // null type gives false.
        return mimeType == "text/x-ssa" || mimeType == "text/vtt" || mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip" || mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs" || mimeType == "application/vobsub" || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
    }

    public override fun setExtractorSource(extractor:MediaExtractor, obj:Any) {
        // Same wiring as setRetrieverSource, but for a MediaExtractor: obj must be a ByteBuffer.
        val data = obj as java.nio.ByteBuffer
        val source:android.media.MediaDataSource = ByteBufferDataSource(data)
        extractor.setDataSource(source)
    }

    public override fun addListener(b:ConsentObserver) {
    }

    public override fun supportsSecureAvc(secureDecoderName:String, mimeType:String, supportedCodecs:MediaCodecInfo.CodecCapabilities):Boolean {
        // Only the exact pair "secure-playback" with "video/avc" gives true, and the capabilities
        // argument is not consulted.
        return ("secure-playback" == secureDecoderName) && ("video/avc" == mimeType)
    }

    public override fun removeListener(b:ConsentObserver) {
    }

    public override fun getCodecCount():Int {
        // Together with getCodecInfoAt, this lets a caller walk the platform codecs from index 0
        // up to this count.
        val count = MediaCodecList.getCodecCount()
        return count
    }

    public override fun toString():String {
        // Type 2 reports "EmptyAction", and every other type keeps the default Object
        // representation.
        when (this.type) {
            2 -> return "EmptyAction"

            else -> return super.toString()
        }

    }

    public companion object {
        @JvmStatic
        public fun deleteWithSpans(batch:BatchEditor, text:Editable?, searchBackwardCharacters:Int, searchForwardCharacters:Int, wholeGraphemeClusters:Boolean):Boolean {
            if (text == null || searchBackwardCharacters < 0 || searchForwardCharacters < 0) {
                return false
            }
            var closest:Int
            var far:Int
            var start = Selection.getSelectionStart(text)
            var end = Selection.getSelectionEnd(text)

            // -1 from Selection means there is no selection at all, and start != end means a
            // ranged selection; only a plain cursor proceeds.
            if (start == -1 || end == -1 || start != end) {
                return false
            }

            // In this mode the counts are code points, so a surrogate pair counts as one, and an
            // unpaired surrogate met on the way aborts the whole delete.
            if (wholeGraphemeClusters) {
                start = getPrecedingCodePointIndex(text, start,
                    maxOf(searchBackwardCharacters, 0))
                if (start == -1) {
                    return false
                }
                end = getFollowingCodePointIndex(text, end,
                    maxOf(searchForwardCharacters, 0))
                if (end == -1) {
                    return false
                }
            } else {
                // The counts are chars here, clamped to the text. For example, a cursor at 5 with
                // back 10 and forward 3 in a text of length 6 gives start 0 and end 6.
                start = maxOf(start - searchBackwardCharacters, 0)
                end = minOf(end + searchForwardCharacters, text.length)
            }

            // Without a DeletableSpan in the searched range, nothing is deleted, even though the
            // range itself is non-empty.
            var spans = text.getSpans(start, end, DeletableSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            // Widens the range to the union of itself and every found span, so no span is left
            // half deleted. For example, a range of 4..6 with a span of 2..5 deletes 2..6.
            var spanCount = spans.size
            closest = start
            far = end
            for (i in 0 until spanCount) {
                var span = spans[i]
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                closest = minOf(spanStart, closest)
                far = maxOf(spanEnd, far)
            }
            // Keeps the delete bounds inside the text even if a reported span edge lies outside.
            closest = maxOf(closest, 0)
            far = minOf(far, text.length)
            // The delete sits between beginBatchEdit and endBatchEdit on the supplied editor, so
            // it is reported as one batched change.
            batch.beginBatchEdit()
            text.delete(closest, far)
            batch.endBatchEdit()
            return true

        }

        // Steps back over the given number of code points; -1 when a surrogate pair is broken or the input is out of range.
        private fun getPrecedingCodePointIndex(text:CharSequence, from:Int, count:Int):Int {
            val length = text.length
            if (from < 0 || length < from || count < 0) {
                return -1
            }
            var index = from
            var remaining = count
            // Walking backwards, the low half of a pair comes first; this flag stays set until its
            // high half is found, and the pair then counts once. For example, "a" plus an emoji
            // pair, stepping back 1 from 3, visits the low half at 2, then the high half at 1, and
            // returns 1.
            var waitingForHighSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                index--
                if (index < 0) {
                    // At the start of the text, a clean walk stops at 0 even if code points
                    // remain, while a low surrogate still waiting for its high half means a broken
                    // pair.
                    return if (waitingForHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingForHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    waitingForHighSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    // A high surrogate met with no low surrogate after it is unpaired.
                    return -1
                } else {
                    waitingForHighSurrogate = true
                }
            }
        }

        // Steps forward over the given number of code points; -1 when a surrogate pair is broken or the input is out of range.
        private fun getFollowingCodePointIndex(text:CharSequence, from:Int, count:Int):Int {
            val length = text.length
            if (from < 0 || length < from || count < 0) {
                return -1
            }
            var index = from
            var remaining = count
            // Set after a high surrogate is passed; the next char must be its low half. For
            // example, an emoji pair followed by "b", stepping forward 1 from 0, returns 2.
            var waitingForLowSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    // At the end of the text, a clean walk stops at length even if code points
                    // remain, while a high surrogate still waiting for its low half means a broken
                    // pair.
                    return if (waitingForLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingForLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    index++
                    waitingForLowSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    // A low surrogate met with no high surrogate before it is unpaired.
                    return -1
                } else {
                    index++
                    waitingForLowSurrogate = true
                }
            }
        }

        @JvmStatic
        fun fromStyleResource(context:Context, styleResId:Int):CalendarItemStyle {
            // Resource id 0 is rejected up front through checkArgumentWithMessage.
            AppUtils.checkArgumentWithMessage("Cannot create a CalendarItemStyle with a styleResId of 0",styleResId != 0)
            val extras = context.obtainStyledAttributes(styleResId, StyleableAttrs.calendarItem)
            var borderTop = extras.getDimensionPixelOffset(0,0)
            var borderBottom = extras.getDimensionPixelOffset(2, 0)
            var textSize = extras.getDimensionPixelOffset(1, 0)
            var borderWidthLabeled = extras.getDimensionPixelOffset(3, 0)
            // The Rect takes attribute 0 as left, 2 as top, 1 as right and 3 as bottom, despite
            // what the local names suggest.
            val borderLabeled = Rect(borderTop, borderBottom, textSize, borderWidthLabeled)
            ProxyUtils.getColorStateList(context, extras, 4)
            ProxyUtils.getColorStateList(context, extras, 9)
            ProxyUtils.getColorStateList(context, extras, 7)
            extras.getDimensionPixelSize(8, 0)
            ShapeStyle.builder(context, extras.
            getResourceId(5, 0), extras.getResourceId(6, 0),
                FixedCorner(0)).build()
            // Recycles the typed array once all reads are done; it must not be read after this
            // call.
            extras.recycle()
            val builder = CalendarItemStyle(18)
            // Each edge of the Rect must be non-negative. These checks use only the values already
            // copied out, so they can run after recycle.
            AppUtils.
            checkNonNegative(borderLabeled.left)
            AppUtils.checkNonNegative(borderLabeled.top)
            AppUtils.checkNonNegative(borderLabeled.right)
            AppUtils.checkNonNegative(borderLabeled.bottom)

            return builder
        }

        @JvmStatic
        @Throws(JsonFormatException::class)
        public fun findDisplayType(reader:JsonValueReader):SignupViewModel {
            var displayTypeUri = reader.readString()
            // The match is an exact, case-sensitive comparison with each entry's key, and the
            // first matching entry wins.
            val displayType = SignupViewModel.entries.firstOrNull{it.key == displayTypeUri}
            if (displayType != null) {
                return displayType
            }
            // Any string that matches no entry is rejected with this exception.
            throw JsonFormatException("Unsupported display type $displayTypeUri", 0)
        }

        @JvmStatic
        public fun buttonColorOf(index:Int):PayPalButtonColor {
            // Compares the index with each constant's value in turn, so if two constants share a
            // value, the first one checked is returned.
            if (index == PayPalButtonColor.GOLD.value) {
                return PayPalButtonColor.GOLD
            }
            else if (index == PayPalButtonColor.BLUE.value) {
                return PayPalButtonColor.BLUE
            }
            else if (index == PayPalButtonColor.WHITE.value) {
                return PayPalButtonColor.WHITE
            }
            else if (index == PayPalButtonColor.BLACK.value) {
                return PayPalButtonColor.BLACK
            }
            else if (index == PayPalButtonColor.SILVER.value) {
                return PayPalButtonColor.SILVER
            }
            else {
                // Any value outside the five constants throws the exception built by
                // invalidEnumValue, which receives the number of constants and the enum's name.
                throw IndexChecks.invalidEnumValue(PayPalButtonColor.values().size,"PayPalButtonColor")
            }

        }

    }
}
