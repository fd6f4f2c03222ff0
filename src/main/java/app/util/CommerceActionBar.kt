/*
 * Helpers for pointer velocity sampling, a null-argument check, a float dot product, JSON parsing
 * of Action, and a degree-at-most-2 least-squares fit. addPointerInputChange feeds offset-shifted
 * positions into the per-axis trackers of a PointerVelocityTracker. polynomialFit builds its QR
 * decomposition through repeated calls to dot.
 */
package app.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import app.checks.throwIllegalArgumentException
import app.gestures.PointerVelocityTracker
import app.telemetry.Action
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.math.sqrt

/**
 * Adds one pointer event's positions, shifted by offset, to the x and y trackers, and clears them
 * at gesture boundaries.
 */
fun addPointerInputChange(tracker: PointerVelocityTracker, event: PointerInputChange, offset: Offset) {
    if (event.changedToDownIgnoreConsumed()) {
        // A down starts a new gesture, so samples from the previous one are discarded before the
        // first point is added.
        tracker.xTracker.samples.fill(null)
        tracker.xTracker.index = 0
        tracker.yTracker.samples.fill(null)
        tracker.yTracker.index = 0
        tracker.lastMoveEventTimeStamp = 0L
    }
    if (!event.changedToUpIgnoreConsumed()) {
        val historical = event.historical
        // Historical points are added before the current position so samples go in time order.
        for (i in 0 until historical.size) {
            val change = historical[i]
            val position = change.position + offset
            tracker.xTracker.addDataPoint(position.x, change.uptimeMillis)
            tracker.yTracker.addDataPoint(position.y, change.uptimeMillis)
        }
        val position = event.position + offset
        tracker.xTracker.addDataPoint(position.x, event.uptimeMillis)
        tracker.yTracker.addDataPoint(position.y, event.uptimeMillis)
    }
    // Lifting more than 40 ms after the last move means the pointer had stopped
    if (event.changedToUpIgnoreConsumed() && event.uptimeMillis - tracker.lastMoveEventTimeStamp > 40L) {
        tracker.xTracker.samples.fill(null)
        tracker.xTracker.index = 0
        tracker.yTracker.samples.fill(null)
        tracker.yTracker.index = 0
        tracker.lastMoveEventTimeStamp = 0L
    }
    // Set on every event, including down and up, so the 40 ms check measures from the previous
    // event of any kind.
    tracker.lastMoveEventTimeStamp = event.uptimeMillis
}

fun checkArgumentNotNull(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Iterates over first.size, so second must be at least as long.
 */
fun dot(first: FloatArray, second: FloatArray): Float {
    var sum = 0.0f
    for (i in 0 until first.size) {
        sum += first[i] * second[i]
    }
    return sum
}

/**
 * Reads the "id" array as strings. A missing key, a non-array value or a non-string element is
 * rethrown as JsonParseException.
 */
fun parseAction(jsonObject: JsonObject): Action {
    try {
        val idArray = jsonObject.get("id").asJsonArray
        val ids = ArrayList<String>(idArray.size())
        for (element in idArray) {
            ids.add(element.asString)
        }
        return Action(ids)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    }
}

/**
 * Least-squares polynomial fit of at most degree 2 through the given points,
 * solved with a QR decomposition. The result is written into [coefficients].
 */
fun polynomialFit(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    if (sampleCount == 0) {
        throwIllegalArgumentException("At least one point must be provided")
    }
    // Degree is capped by the point count, so 1 point gives degree 0, 2 give 1, and 5 give 2.
    // coefficients needs at least degree + 1 entries, and higher entries are left untouched.
    var degree = 2
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val termCount = degree + 1

    // Vandermonde matrix: powers[i][h] = x[h]^i
    val powers = Array(termCount) { FloatArray(sampleCount) }
    for (h in 0 until sampleCount) {
        powers[0][h] = 1.0f
        for (i in 1 until termCount) {
            powers[i][h] = powers[i - 1][h] * x[h]
        }
    }

    val orthonormal = Array(termCount) { FloatArray(sampleCount) }
    val upper = Array(termCount) { FloatArray(termCount) }
    // Gram-Schmidt step that removes from each column its projection onto every earlier
    // orthonormal column.
    for (j in 0 until termCount) {
        val column = orthonormal[j]
        powers[j].copyInto(column, 0, 0, sampleCount)
        for (h in 0 until j) {
            val previous = orthonormal[h]
            val projection = dot(column, previous)
            for (i in 0 until sampleCount) {
                column[i] -= previous[i] * projection
            }
        }
        // A column that cancels to zero, as with repeated x values, is scaled to all zeros so
        // its term gets a zero coefficient instead of dividing by zero.
        var norm = sqrt(dot(column, column))
        if (norm < 1e-6f) {
            norm = Float.POSITIVE_INFINITY
        }
        val inverseNorm = 1.0f / norm
        for (i in 0 until sampleCount) {
            column[i] *= inverseNorm
        }
        val upperRow = upper[j]
        for (i in 0 until termCount) {
            // upper[j][i] is column j dotted with power column i, which makes powers equal
            // orthonormal times upper.
            upperRow[i] = if (i < j) 0.0f else dot(column, powers[i])
        }
    }

    // Back substitution
    for (j in degree downTo 0) {
        var sum = dot(orthonormal[j], y)
        val upperRow = upper[j]
        for (i in degree downTo j + 1) {
            sum -= upperRow[i] * coefficients[i]
        }
        // For x = {1, 1} and y = {2, 4}, column 1 cancels, so coefficients[1] = 0, and
        // coefficients[0] = (6/√2)/√2 = 3, the mean.
        coefficients[j] = if (upperRow[j] == 0.0f) 0.0f else sum / upperRow[j]
    }
}
