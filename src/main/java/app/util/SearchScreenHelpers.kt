/*
 * Converts a JSON object into a Context and an Instant into a LocalDateTime, and rethrows each
 * conversion's errors as a single exception type. The JSON conversion reports JsonParseException,
 * and the date conversion, which runs through java.time, reports DateTimeArithmeticException.
 */
package app.util

import telemetry.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.time.DateTimeException
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime

object SearchScreenHelpers {
    inline fun JsonObject.toContext(): Context = try {
        // Every top-level entry is copied into a mutable map, and the values stay as JsonElements.
        Context(entrySet().associate { (key, value) -> key to value }.toMutableMap())
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Context", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Context", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Context", ex)
    }

    fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
        return try {
            java.time.LocalDateTime.ofInstant(toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
        } catch (e: DateTimeException) {
            // A java.time failure, such as a result out of range, is rethrown as the kotlinx
            // exception, so callers only need to catch one type.
            throw DateTimeArithmeticException(e)
        }
    }
}
