/*
 * Parses a json rectangle into ViewEvent.PreviousRect, and logs under the InstallReferrerClient
 * tag only when that tag's level allows it.
 */
package app.util

import android.util.Log
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonParseException

fun parsePreviousRect(json: kh.t_2): ViewEvent.PreviousRect {
    // The reads stop at the first failure, and its IllegalState, NumberFormat or NullPointer
    // exception is rethrown as JsonParseException.
    try {
        val x = json.o("x").i()
        val y = json.o("y").i()
        val width = json.o("width").i()
        val height = json.o("height").i()
        return ViewEvent.PreviousRect(x, y, width, height)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type PreviousRect", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type PreviousRect", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type PreviousRect", e)
    }
}

fun logVerbose(s: String) {
    // Level 2 is Log.VERBOSE; with Android's default INFO threshold, nothing is logged unless the
    // tag's level is lowered.
    if (Log.isLoggable("InstallReferrerClient", 2)) {
        Log.v("InstallReferrerClient", s)
    }
}

fun logWarning(s: String) {
    if (Log.isLoggable("InstallReferrerClient", 5)) {
        Log.w("InstallReferrerClient", s)
    }
}
