package app.util

import com.arkivanov.decompose.ComponentContext
import app.events.EventData
import com.adobe.marketing.mobile.t_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent.Performance

fun dispatchEvent(context: ComponentContext, eventName: String?, eventData: EventData, flags: Int) {
    // Bit 0 of flags drops the event name
    context.dispatch(if ((flags and 1) != 0) null else eventName, eventData, t_2(4))
}

fun parsePerformance(json: JsonObject): Performance {
    try {
        val cls = json.o("cls")?.let { Util2.parsePerformanceCls(it.g()) }
        val fcp = json.o("fcp")?.let { Resources.parseTimestamp(it.g()) }
        val fid = json.o("fid")?.let { MapMetadata.parseFid(it.g()) }
        val inp = json.o("inp")?.let { TextProcessor.parseInp(it.g()) }
        val lcp = json.o("lcp")?.let { ErrorCaptureAndBuffer.parseLcp(it.g()) }
        val fbc = json.o("fbc")?.let { Util.parseTimestamp(it.g()) }
        return Performance(cls, fcp, fid, inp, lcp, fbc)
    } catch (illegalStateException: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Performance", illegalStateException)
    } catch (numberFormatException: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Performance", numberFormatException)
    } catch (nullPointerException: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Performance", nullPointerException)
    }
}
