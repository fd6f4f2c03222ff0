package x

import dispatch.CameraUtils

/** The values of an enum held as numbers from 1 and their ordinals, under the coded name its callers use (dispatch.CameraUtils). */
object n_2 {
    @JvmStatic fun r(count: Int): IntArray = CameraUtils.values(count)
    @JvmStatic fun o(value: Int): Int = CameraUtils.ordinalOf(value)
}
