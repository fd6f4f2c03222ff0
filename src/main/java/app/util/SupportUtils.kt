package app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ErrorEvent.Csp
import com.datadog.android.rum.model.ErrorEvent.Disposition

fun parseDisposition(json: JsonObject): Csp = try {
    // An absent or null "disposition" gives a null disposition; a value matching no known entry
    // throws NoSuchElementException, which is converted below.
    val disposition = json.get("disposition")?.asString?.let { value ->
        Disposition.values().first { it.toJson().asString == value }
    }
    Csp(disposition)
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
} catch (e: NoSuchElementException) {
    throw JsonParseException("Unable to parse json into type Csp", e)
}
