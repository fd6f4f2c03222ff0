/*
 * Small geometry, Result and time-unit conversion helpers, built on java.util.concurrent.TimeUnit.
 */
package app.support

import androidx.compose.ui.geometry.Rect
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * All four edges count as inside.
 */
fun Rect.containsPoint(x: Float, y: Float): Boolean {
    return x >= left && x <= right && y >= top && y <= bottom
}

fun failure(exception: Throwable): Result<Nothing> = Result.failure(exception)

fun throwFailure(result: Result<*>) {
    result.getOrThrow()
}

/**
 * Multiplies when the target unit is finer and divides when it is coarser. SECONDS to NANOSECONDS
 * multiplies by 1e9, while NANOSECONDS to MILLISECONDS gets a direct factor of 0 and so divides by
 * 1_000_000.
 */
fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val toUnit = targetUnit.toTimeUnit()
    val fromUnit = sourceUnit.toTimeUnit()
    val direct = toUnit.convert(1L, fromUnit)
    return if (direct > 0L) value * direct else value / fromUnit.convert(1L, toUnit)
}

fun convertLong(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
}

fun convertLongChecked(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
}
