/*
 * Bounds numbers and builds integer progressions. The clamp overloads return the nearest bound
 * when a value falls outside, and throw IllegalArgumentException when the bounds form an empty
 * range. The one-sided helpers check only one bound. The progression helpers reverse an IntRange,
 * give it a new step, or turn an exclusive end into an inclusive one.
 */
package app.util

/**
 * A NaN value fails the comparison and is returned unchanged; for example, clampAtLeast(-2f, 0f)
 * gives 0f.
 */
fun clampAtLeast(value: Float, minimumValue: Float): Float {
    return if (value < minimumValue) minimumValue else value
}

fun clampAtMost(value: Float, maximumValue: Float): Float {
    return if (value > maximumValue) maximumValue else value
}

fun clampAtMost(value: Long, maximumValue: Long): Long {
    return if (value > maximumValue) maximumValue else value
}

fun clamp(value: Double, minimumValue: Double, maximumValue: Double): Double {
    // Equal bounds are allowed and pin every value to that bound; clamp(15.0, 0.0, 10.0) returns
    // 10.0.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

fun clamp(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

fun clamp(value: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

fun clamp(value: Long, range: LongRange): Long {
    if ((range as Any) is ClosedFloatingPointRange<*>) {
        @Suppress("UNCHECKED_CAST")
        return clamp(value, (range as Any) as ClosedFloatingPointRange<Long>)
    }
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    var result = value
    // Only first and last are used, so the range's step plays no part; 12 clamped to 1..10 becomes
    // 10.
    if (result < range.first) {
        result = range.first
    } else if (result > range.last) {
        result = range.last
    }
    return result
}

fun <T : Comparable<T>> clamp(value: T, range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    var result = value
    // Compare through the range so that its own ordering (e.g. for NaN) is respected
    if (range.lessThanOrEquals(result, range.start) && !range.lessThanOrEquals(range.start, result)) {
        result = range.start
    } else if (range.lessThanOrEquals(range.endInclusive, result) && !range.lessThanOrEquals(result, range.endInclusive)) {
        result = range.endInclusive
    }
    return result
}

fun reversedProgression(range: IntRange): IntProgression {
    // An IntRange always has step 1, so 1..5 becomes 5 downTo 1 with step -1.
    return IntProgression.fromClosedRange(range.last, range.first, -range.step)
}

fun progressionWithStep(range: IntRange, step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The sign of the range's step keeps the direction; 1..10 with step 3 yields 1, 4, 7, 10.
    return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
}

fun exclusiveRange(start: Int, endExclusive: Int): IntRange {
    // Subtracting one from Int.MIN_VALUE would wrap to Int.MAX_VALUE, so that end gives an empty
    // range instead; exclusiveRange(0, 3) is 0..2.
    if (endExclusive <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(start, endExclusive - 1)
}
