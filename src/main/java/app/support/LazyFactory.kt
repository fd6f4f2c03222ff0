/*
 * Draws a ContentHost's content above a composable tree, wraps the standard lazy delegates and
 * parses ISO-8601 durations. RenderContent remembers a host, provides it through a composition
 * local and draws it after the children. parseIsoDuration walks the string once, summing each
 * component through parseLongSafe and the toDuration extensions. Those extensions fall back from
 * nanosecond to millisecond precision for values too large to hold as exact nanoseconds.
 */
package app.support

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.host.ContentHost
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit

/**
 * Provides a remembered [ContentHost] through [factory] to everything drawn inside [modifier].
 */
@Composable
fun RenderContent(modifier: Modifier, factory: ProvidableCompositionLocal<ContentHost>, content: @Composable () -> Unit) {
    val activeState = remember { mutableStateOf<Any?>(null) }
    val host = rememberContentHost { }
    CompositionLocalProvider(factory provides host) {
        Box(modifier = modifier) {
            content()
            // This is drawn after content in the same Box, so the host's content sits on top of
            // it.
            host.Content(activeState)
        }
    }
}

@Composable
fun rememberContentHost(content: @Composable () -> Unit): ContentHost {
    // A new content lambda builds a new host, and the effect keyed on the host then disposes of
    // the old one.
    val host = remember(content) { ContentHost(content) }
    DisposableEffect(host) {
        onDispose { host.dispose() }
    }
    return host
}

fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

/**
 * Uses the default mode, LazyThreadSafetyMode.SYNCHRONIZED.
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * Parses an ISO-8601 duration such as "PT1H30M"; a leading sign applies to the whole value.
 */
fun parseIsoDuration(value: String): Duration {
    var position = 0
    if (value.isEmpty()) throw IllegalArgumentException("The string is empty")

    // sign is 1 when the string starts with + or -, and every index into value below adds it, so
    // position counts only the characters after the sign.
    var sign = 0
    if (value[position] == '-' || value[position] == '+')
        sign++

    val isNegative = sign > 0 && value.startsWith('-')
    if (value.length == position + sign)
        throw IllegalArgumentException("No components")

    fun Char.isDigitOrSign() = this in '0'..'9' || this in ".+-"

    var prevUnit: DurationUnit? = null
    var isTimeComp = false
    var result = Duration.ZERO
    // Example: "-PT1H30M" has sign 1, passes the P check and switches to time components at T. It
    // then reads 1 hour and 30 minutes, and the total is negated at the end to minus 90 minutes.
    if (value[position + sign] != 'P') throw IllegalArgumentException()
    if (++position + sign == value.length) throw IllegalArgumentException()

    while (position + sign < value.length) {
        // T is honoured only once. A second T is scanned as a number, comes out empty and fails,
        // and a T with nothing after it is rejected.
        if (value[position + sign] == 'T' && !isTimeComp) {
            isTimeComp = true
            if (++position + sign == value.length) throw IllegalArgumentException()
            continue
        }
        var cur = position + sign
        // The number may hold digits, a decimal point and signs, so "PT-5M" reads as -5 minutes.
        while (cur < value.length && value[cur].isDigitOrSign()) cur++
        val number = value.substring(position + sign, cur)
        if (number.isEmpty()) throw IllegalArgumentException()
        position += number.length
        if (position + sign >= value.length) throw IllegalArgumentException("Missing unit for value $number")
        val unitChar = value[position + sign]
        // D is accepted only before T, and H, M and S only after it, so date units such as years
        // or months are rejected.
        val timeUnit = when {
            !isTimeComp && unitChar == 'D' -> DurationUnit.DAYS
            isTimeComp ->
                when (unitChar) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                }
            else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
        }
        // This steps past the unit letter. The check that follows requires each unit to be
        // strictly smaller than the last, so repeated units or "PT1M2H" are rejected.
        position++
        if (prevUnit != null && prevUnit <= timeUnit) throw IllegalArgumentException("Unexpected order of duration components")
        prevUnit = timeUnit

        val index = number.indexOf('.')
        // Only seconds take a fraction: "PT1.5S" adds 1 second from "1" and 0.5 seconds from ".5".
        // A fraction on any other unit reaches toLong and throws NumberFormatException.
        if (timeUnit == DurationUnit.SECONDS && index > 0) {
            val intPart = number.substring(0, index)
            result += intPart.parseLongSafe().toDuration(timeUnit)
            val fractionPart = number.substring(index)
            result += fractionPart.toDouble().toDuration(timeUnit)
        } else {
            result += number.parseLongSafe().toDuration(timeUnit)
        }
    }
    if (isNegative) {
        return result.unaryMinus()
    }
    return result
}

/**
 * Parses a whole number; signed digit strings longer than 16 digits saturate to the Long bounds.
 */
fun String.parseLongSafe(): Long {
    val LONG_STRING_LENGTH = 16
    val start = if (getOrNull(0)?.let { it == '-' || it == '+' } == true) 1 else 0
    if (length - start > LONG_STRING_LENGTH) {
        val allDigits = (start..length-1).all { this[it] in '0'..'9' }
        if (allDigits) {
            return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    return if (startsWith("+")) drop(1).toLong() else toLong()
}

fun Double.toDuration(unit: DurationUnit): Duration {
    // Example: 1.5 in SECONDS becomes 1.5e9 nanoseconds, well within the exact-nanosecond range.
    // Larger values are rebuilt from rounded milliseconds.
    val durationNs = convertDouble(this, unit, DurationUnit.NANOSECONDS)
    if (durationNs.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
    val nanos = durationNs.roundToLong()
    return when {
        nanos in -4611686018426999999L..4611686018426999999L ->
            durationOfNanos(nanos)
        else -> durationOfMillis(convertDouble(this, unit, DurationUnit.MILLISECONDS).roundToLong())
    }
}

fun Int.toDuration(unit: DurationUnit): Duration {
    return when {
        // An Int of seconds or any finer unit fits in nanoseconds without overflow; larger units
        // go through the Long path.
        unit <= DurationUnit.SECONDS -> durationOfNanos(convertLongChecked(this.toLong(), unit, DurationUnit.NANOSECONDS))
        else -> this.toLong().toDuration(unit)
    }
}

fun Long.toDuration(unit: DurationUnit): Duration {
    // maxNsInUnit is the exact-nanosecond limit expressed in the target unit and truncated, for
    // example 4611686018 for SECONDS. Values past it are converted to milliseconds and clamped.
    val maxNsInUnit = convertLongChecked(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return  if (this in -maxNsInUnit..maxNsInUnit) {
        durationOfNanos(convertLongChecked(this, unit, DurationUnit.NANOSECONDS))
    } else {
        val ms = convertLong(this, unit, DurationUnit.MILLISECONDS)
        durationOfSmallMillis(ms.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

fun durationOfMillis(value: Long): Duration {
    // Up to 4611686018426 milliseconds, the product with 1_000_000 stays below the
    // exact-nanosecond limit. Beyond that, the value is clamped and kept in milliseconds.
    if (value in -4611686018426L..4611686018426L) {
        val ns = value * 1_000_000
        return durationOfNanos(ns)
    }
    return durationOfSmallMillis(value.coerceIn(-4611686018427387903L, 4611686018427387903L))
}

// Callers pass nanosecond counts that a Duration can hold exactly.
fun durationOfNanos(normalNanos: Long): Duration = normalNanos.nanoseconds

fun durationOfSmallMillis(value: Long): Duration {
    return value.milliseconds
}
