/*
 * Extends the frame record with a CPU duration and folds that field into equality, hashing and the
 * text form.
 */
package jank.frames

import java.util.ArrayList

open class FrameDataWithCpu(states: ArrayList<Any>) : FrameData2(states) {
    var frameDurationCpuNanos: Long = 0L

    override fun equals(other: Any?): Boolean {
        // Equal only to another FrameDataWithCpu whose base fields and CPU time all match; the
        // base check also requires the exact same class.
        return other is FrameDataWithCpu && super.equals(other) && frameDurationCpuNanos == other.frameDurationCpuNanos
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + frameDurationCpuNanos.hashCode()
    }

    override fun toString(): String {
        return "FrameData(frameStartNanos=" + frameStartNanos + ", frameDurationUiNanos=" + frameDurationUiNanos +
            ", frameDurationCpuNanos=" + frameDurationCpuNanos + ", isJank=" + isJank + ", states=" + states + ")"
    }
}
