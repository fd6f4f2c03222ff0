/*
 * Standalone helpers for int arrays, numeric conversion, type-parameter substitution and the
 * dismiss-action lookup over behavior mappers. None calls another; asList and toIntArray meet only
 * through IntArrayView, which toIntArray copies by range instead of unboxing each element.
 */
package app.util2

import app.actions.DismissAction
import app.behaviors.BehaviorSets
import app.behaviors.BehaviorsMapper
import app.descriptors.ClassDef
import app.primitives.DigitTable
import app.primitives.IntArrayView
import app.typeutil.toProjection
import app.types.SimpleType
import app.types.TypeSubstitution
import java.util.Arrays
import java.util.Collections

public fun asList(vararg backingArray: Int): List<Int> {
  // An empty input returns the shared empty list; otherwise the array is wrapped as an
  // IntArrayView spanning 0 until its size.
  if (backingArray.isEmpty()) {
    return Collections.emptyList()
  }
  return IntArrayView(0, backingArray.size, backingArray)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Long.checkedToInt(): Int {
  val result = toInt()
  // Fails with IllegalArgumentException when truncation changes the value; for example,
  // 3_000_000_000L would become a negative Int, so it is rejected.
  require(result.toLong() == this) { "Out of range: $this" }
  return result
}

public fun typeSubstitutor(
  from: ClassDef,
  to: ClassDef,
): TypeSubstitution {
  // Parameters are paired by position. The assert runs only when assertions are enabled; without
  // it, zip drops the surplus parameters of the longer class.
  assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)

  // use the type parameters as source
  val sourceTypeArguments = from.declaredTypeParameters.map {
    it.type
  }
  val targetProjections = to.declaredTypeParameters.map {
    val defaultType: SimpleType = it.defaultType
    return@map defaultType.toProjection()
  }

  val substitutorMap = sourceTypeArguments.zip(targetProjections)
    .toMap()

  return TypeSubstitution(substitutorMap, false)
}

internal fun List<BehaviorsMapper>.findDismissAction(): DismissAction {
  // Only the first mapper found in dismissBehaviors decides. No match, or a match other than
  // INVALIDATED or SPREADING, gives NONE.
  return this.firstOrNull { it in BehaviorSets.dismissBehaviors }?.let {
    when (it) {
      BehaviorsMapper.INVALIDATED -> DismissAction.DISMISS
      BehaviorsMapper.SPREADING -> DismissAction.FIRST
      else -> DismissAction.NONE
    }
  } ?: DismissAction.NONE
}

public fun indexOf(array: IntArray, target: Int, start: Int, end: Int): Int {
  for (i in start until end) {
    if (array[i] == target) {
      return i
    }
  }
  return -1
}

public fun saturatedCast(value: Long): Int {
  // Clamps to the Int range, so 3_000_000_000L gives Int.MAX_VALUE.
  if (value > Int.MAX_VALUE) {
    return Int.MAX_VALUE
  }
  if (value < Int.MIN_VALUE) {
    return Int.MIN_VALUE
  }
  return value.toInt()
}

public fun toIntArray(collection: Collection<*>): IntArray {
  if (collection is IntArrayView) {
    return Arrays.copyOfRange(collection.subarray, collection.start, collection.end)
  }
  val boxed = collection.toTypedArray()
  val length = boxed.size
  val result = IntArray(length)
  for (i in 0 until length) {
    // Each element must be a non-null Number: a null throws at !!, and any other type throws at
    // the cast.
    result[i] = (boxed[i]!! as Number).toInt()
  }
  return result
}

public fun parseIntOrNull(string: String): Int? {
  var parsed: Long? = null
  if (string.isNotEmpty()) {
    // A single leading minus is allowed; neither an empty string nor a lone minus parses.
    val start = if (string[0] == '-') 1 else 0
    if (start != string.length) {
      var index = start
      val first = string[index++]
      val firstDigit = if (first < '\u0080') DigitTable.digits[first.code].toInt() else -1
      if (firstDigit >= 0 && firstDigit < 10) {
        // Accumulate negatively so that Long.MIN_VALUE can be represented without overflow.
        var accum = -firstDigit.toLong()
        val cap = Long.MIN_VALUE / 10
        var valid = true
        while (index < string.length) {
          val c = string[index++]
          val digit = if (c < '\u0080') DigitTable.digits[c.code].toInt() else -1
          // An accum below Long.MIN_VALUE / 10 would overflow when multiplied by ten. The check
          // after the multiply likewise stops the digit subtraction from passing Long.MIN_VALUE.
          if (digit < 0 || digit >= 10 || accum < cap) {
            valid = false
            break
          }
          accum *= 10
          if (accum < digit + Long.MIN_VALUE) {
            valid = false
            break
          }
          accum -= digit
        }
        if (valid) {
          if (start != 0) {
            parsed = accum
          } else if (accum != Long.MIN_VALUE) {
            parsed = -accum
          }
        }
      }
    }
  }
  // Only values that fit an Int are returned. "-2147483648" yields Int.MIN_VALUE, while
  // "2147483648" parses to a Long outside the Int range and yields null.
  return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
}
