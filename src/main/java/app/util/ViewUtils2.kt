/*
 * Parses a JSON array string into its string elements, logging and returning null when the text
 * cannot be parsed.
 */
package app.util

import com.urbanairship.UALog
import jsonvalue.JsonException
import jsonvalue.JsonValue
import support.KotlinSupport

@JvmName("parseStringArray")
fun parseStringArray(s: String?): ArrayList<String>? {
    return try {
        val stringArray = ArrayList<String>()
        val list = JsonValue.parseString(s).optList().list
        for (value in list) {
            // Entries whose getString is null are skipped rather than added.
            if (value.getString() != null) {
                stringArray.add(value.optString())
            }
        }
        stringArray
    } catch (ex: JsonException) {
        UALog.e(ex, KotlinSupport.concat("Unable to parse string array from string: ", s))
        null
    }
}
