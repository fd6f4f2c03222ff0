/*
 * Prefixes messages for OTLogger, parses a json Download, compares values while tolerating null,
 * and exposes the logger statically for Java callers.
 */
package app.util

import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonParseException
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

fun logWithPrefix(
    prefix: String,
    level: Int,
    message: String,
    tag: String,
) {
    // The prefix and message join with no separator, so "Ads: " and "ready" give "Ads: ready".
    OTLogger.c(tag, level, "$prefix$message")
}

fun parseDownload(json: kh.t_2): ResourceEvent.Download {
    try {
        val duration = json.o("duration").h()
        val start = json.o("start").h()
        return ResourceEvent.Download(duration, start)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Download", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Download", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Download", e)
    }
}

fun equalsNullSafe(
    a: Any?,
    b: Any?,
): Boolean {
    // Two nulls give true through ===, and a null a with a non-null b gives false without calling
    // equals.
    return (a === b) || (a != null &&
        a.equals(b))
}

/** The form the consent kit's classes call it by (`MediaModules.logWithPrefix`). */
object MediaModules {
    @JvmStatic
    fun logWithPrefix(prefix: String, level: Int, message: String, tag: String) =
        app.util.logWithPrefix(prefix, level, message, tag)
}
