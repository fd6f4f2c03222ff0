/*
 * Provides rectangle comparisons for directional focus search and two value writers. beamsOverlap
 * tests whether a rect shares the source's band across the move. isCandidate tests whether a rect
 * lies ahead in the direction. isBetterCandidate ranks two rects using beamsOverlap and
 * majorAxisDistance, while minorAxisDistance measures how far apart the centers are across the
 * move. Every focus function accepts only FOCUS_LEFT, FOCUS_RIGHT, FOCUS_UP or FOCUS_DOWN and
 * throws IllegalArgumentException for any other direction. The writers append one item to an
 * Appendable, optionally through a transform, or stream maps, lists and scalars recursively to an
 * Apollo JsonWriter.
 */
package app.support

import android.graphics.Rect
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.math.abs

/**
 * A non-null transform takes priority even when log is null. A Char uses its own append overload.
 * A null log with no transform is passed to append as a null CharSequence, which Appendable writes
 * as "null".
 */
fun Appendable.appendValue(log: Any?, transform: ((Any?) -> CharSequence?)?) {
    when {
        transform != null -> append(transform(log))
        log == null -> append(null as CharSequence?)
        log is CharSequence -> append(log)
        log is Char -> append(log)
        else -> append(log.toString())
    }
}

/**
 * Returns true if the candidate rect1 is a better candidate than rect2 for moving focus
 * from [source]
 */
fun isBetterCandidate(
    direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
    val candidate1InSrcBeam =
        beamsOverlap(direction, source, rect1)
    val candidate2InSrcBeam =
        beamsOverlap(direction, source, rect2)
    // rect1 can win only if it is in the source beam and rect2 is not. When both or neither are in
    // the beam, the result is false, with no distance tie-break.
    if (candidate2InSrcBeam || !candidate1InSrcBeam) {
        return false
    }
    when (direction) {
        // For FOCUS_LEFT, rect2's right edge lies past the source's left edge, so rect2 is not
        // wholly ahead and rect1 wins.
        FOCUS_LEFT -> if (source.left < rect2.right) {
            return true
        }
        FOCUS_UP -> if (source.top < rect2.bottom) {
            return true
        }
        FOCUS_RIGHT -> if (source.right > rect2.left) {
            return true
        }
        FOCUS_DOWN -> if (source.bottom > rect2.top) {
            return true
        }
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    // For horizontal moves that reach this point, rect1 always wins. Only vertical moves go on to
    // the distance comparison.
    if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
        return true
    }
    // Example for FOCUS_DOWN: source (0,0,100,50), rect1 (0,80,100,120) and rect2
    // (200,60,300,100). rect1's major distance is 80 - 50 = 30. The span is rect2.bottom 100 -
    // source.bottom 50 = 50, and 30 < 50, so the result is true.
    val rect1MajorAxisDistance = majorAxisDistance(direction, source, rect1)
    // Distance from source to the far edge of rect2
    val rect1Position = when (direction) {
        FOCUS_LEFT -> source.left
        FOCUS_UP -> source.top
        FOCUS_RIGHT -> rect2.right
        FOCUS_DOWN -> rect2.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    val rect2Position = when (direction) {
        FOCUS_LEFT -> rect2.left
        FOCUS_UP -> rect2.top
        FOCUS_RIGHT -> source.right
        FOCUS_DOWN -> source.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    // The span is raised to at least 1. When it is zero or negative, rect1 wins only with a major
    // distance of 0.
    return rect1MajorAxisDistance < (rect1Position - rect2Position).coerceAtLeast(1)
}


/**
 * Returns true if [candidate] overlaps the beam of [source] along [direction]
 */
fun beamsOverlap(direction: Int, source: Rect, candidate: Rect): Boolean {
    return when (direction) {
        // The bounds are inclusive, so a candidate whose top equals the source's bottom still
        // counts as overlapping.
        FOCUS_LEFT, FOCUS_RIGHT -> candidate.bottom >= source.top && candidate.top <= source.bottom
        FOCUS_UP, FOCUS_DOWN -> candidate.right >= source.left && candidate.left <= source.right
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Returns true if [rect1] is a candidate for the next focus when moving from [rect]
 * in [direction].
 */
fun isCandidate(direction: Int, rect: Rect, rect1: Rect): Boolean {
    return when (direction) {
        // rect1 must start left of rect, and either end left of rect's right edge or lie wholly at
        // or left of rect's left edge. For example, rect (100,0,200,50) and rect1 (20,0,90,50)
        // qualify.
        FOCUS_LEFT -> (rect.right > rect1.right || rect.left >= rect1.right) &&
                rect.left > rect1.left
        FOCUS_RIGHT -> (rect.left < rect1.left || rect.right <= rect1.left) &&
                rect.right < rect1.right
        FOCUS_UP -> (rect.bottom > rect1.bottom || rect.top >= rect1.bottom) &&
                rect.top > rect1.top
        FOCUS_DOWN -> (rect.top < rect1.top || rect.bottom <= rect1.top) &&
                rect.bottom < rect1.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Minor axis: distance between the centers of rect and rect1, across the direction of move
 */
fun minorAxisDistance(direction: Int, rect: Rect, rect1: Rect): Int {
    return when (direction) {
        // Centers use integer division, so a height of 5 puts the center at top + 2.
        FOCUS_LEFT, FOCUS_RIGHT ->
            abs((rect.top + rect.height() / 2) - (rect1.top + rect1.height() / 2))
        FOCUS_UP, FOCUS_DOWN ->
            abs((rect.left + rect.width() / 2) - (rect1.left + rect1.width() / 2))
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Major axis: how far apart in direction of move, from the beam perspective
 */
fun majorAxisDistance(direction: Int, rect0: Rect, rect1: Rect): Int {
    val start: Int
    val end: Int
    when (direction) {
        FOCUS_LEFT -> {
            start = rect0.left
            end = rect1.right
        }
        FOCUS_RIGHT -> {
            start = rect1.left
            end = rect0.right
        }
        FOCUS_UP -> {
            start = rect0.top
            end = rect1.bottom
        }
        FOCUS_DOWN -> {
            start = rect1.top
            end = rect0.bottom
        }
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    // The result is clamped to 0, so rects that overlap along the move give 0 rather than a
    // negative value. For FOCUS_LEFT with source.left 100 and rect1.right 70, the result is 30.
    return (start - end).coerceAtLeast(0)
}

/**
 * Each map entry or list element is written by a recursive call, so nesting depth follows the
 * input.
 */
fun JsonWriter.writeJsonValue(value: Any?) {
    if (value == null) {
        nullValue()
    } else if (value is Map<*, *>) { // Object
        beginObject()
        for ((key, item) in value) {
            // Keys are written with toString, so a null key becomes the name "null".
            name(key.toString())
            writeJsonValue(item)
        }
        endObject()

    } else if (value is List<*>) { // Array
        beginArray()
        for (e in value) {
            writeJsonValue(e)
        }
        endArray()

    } else if (value is Boolean) {
        // Each branch's smart cast selects the matching JsonWriter.value overload.
        value(value)

    } else if (value is Int) {
        value(value)

    } else if (value is Long) {
        value(value)

    } else if (value is Double) {
        value(value)

    } else if (value is JsonNumber) {
        value(value)

    } else if (value is String) {
        value(value)

    } else {
        // Types without a branch, such as Float, Short or Char, are not converted and end up here.
        throw IllegalStateException(
            "Cannot write $value of class '${value::class}' to Json"
        )
    }
}
