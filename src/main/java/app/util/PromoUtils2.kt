/*
 * Reads column positions from an Android Cursor, converts a JSON object into a Datadog error-event
 * cellular record, and tests HTTP status codes for success. Column lookup first tries the plain
 * name and then the backquoted form. The throwing lookup builds on that lookup and lists the
 * cursor's columns in its error message.
 */
@file:JvmMultifileClass
@file:JvmName("PromoUtils2")

package app.util

import android.database.Cursor
import android.util.Log
import com.datadog.android.rum.model.ErrorEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * Missing keys give null fields, and a value that cannot be read as a string is rethrown as
 * JsonParseException.
 */
private fun parseCellular(cellular: JsonObject): ErrorEvent.Cellular {
    try {
        val technology = cellular.get("technology")?.asString
        val carrierName = cellular.get("carrier_name")?.asString
        return ErrorEvent.Cellular(technology, carrierName)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    }
}
fun getColumnIndexSafe(c: Cursor, name: String): Int {
    val index = c.getColumnIndex(name)
    if (index >= 0) return index

    // Check whether Room escaped reserved keywords, e.g. `packageName`
    val escapedIndex = c.getColumnIndex("`$name`")
    return if (escapedIndex < 0) -1 else escapedIndex
}
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = getColumnIndexSafe(c, name)
    if (index >= 0) {
        return index
    }

    // Collecting the column names is best effort: on failure it logs and uses "unknown", so the
    // IllegalArgumentException below is still thrown.
    val columnsStr = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d(
            "RoomCursorUtil",
            "Cannot collect column names for debug purposes",
            e
        )
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnsStr")
}
fun isHttpSuccess(code: Int): Boolean {
    // Integer division maps 200 through 299 to 2, so 204/100 = 2 is true while 304/100 = 3 is
    // false.
    return code / 100 == 2
}
