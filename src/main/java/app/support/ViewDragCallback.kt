/*
 * Declares the callback contract for dragging a child view: subclasses clamp proposed positions,
 * decide capture and receive state, position and release events, while drag ranges default to 0.
 * The companion parses base-10 unsigned 32- and 64-bit numbers, returning null on bad input.
 */
package app.support

import android.view.View

abstract class ViewDragCallback {

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun clampVertical(child: View, top: Int): Int

    open fun horizontalDragRange(child: View): Int {
        return 0
    }

    open fun verticalDragRange(): Int {
        return 0
    }

    open fun onCaptured(child: View, pointerId: Int) {}

    abstract fun onDragStateChanged(state: Int)

    abstract fun onPositionChanged(child: View, left: Int, top: Int)

    abstract fun onReleased(child: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCapture(child: View, pointerId: Int): Boolean

    companion object {

        @JvmStatic
        fun parseUnsignedInt(str: String): UInt? {
            RadixUtils.checkRadix(10)
            val length = str.length
            if (length == 0) {
                return null
            }
            var result = 0
            val first = str[0]
            var index: Int
            if (first < '0') {
                index = 1
                // only a leading '+' followed by digits is accepted
                if (length == 1 || first != '+') {
                    return null
                }
            } else {
                index = 0
            }
            // Until result passes 119304647 no bound applies; once it does, limit becomes
            // 429496729 and any result above that returns null, as would a second pass over the
            // new limit.
            var limit = 119304647
            while (index < length) {
                val digit = Character.digit(str[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null
                    }
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                }
                val scaled = result * 10
                result = digit + scaled
                // overflow check
                if (Integer.compareUnsigned(result, scaled) < 0) {
                    return null
                }
                index++
            }
            return result.toUInt()
        }

        @JvmStatic
        fun parseUnsignedLong(str: String): ULong? {
            RadixUtils.checkRadix(10)
            val length = str.length
            if (length != 0) {
                var i = 0
                val first = str[0]
                if (first < '0') {
                    i = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                }
                val radix = 10L
                var j = 0L
                var limit = 512409557603043100L
                while (i < length) {
                    val digit = Character.digit(str[i].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (java.lang.Long.compareUnsigned(j, limit) > 0) {
                        if (limit != 512409557603043100L) {
                            return null
                        }
                        limit = java.lang.Long.divideUnsigned(-1L, radix)
                        if (java.lang.Long.compareUnsigned(j, limit) > 0) {
                            return null
                        }
                    }
                    val j3 = j * radix
                    j = (digit.toLong() and 0xffffffffL) + j3
                    // overflow check
                    if (java.lang.Long.compareUnsigned(j, j3) < 0) {
                        return null
                    }
                    i++
                }
                return j.toULong()
            }
            return null
        }
    }
}
