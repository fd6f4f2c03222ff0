/*
 * Holds one frame's start time, UI-thread duration, jank flag and a list of states, with value
 * equality over all four fields.
 */
package jank.frames

/** Timing and state information about a single frame. */
open class FrameData2(val states: ArrayList<Any>) {
    var frameStartNanos: Long = 0L
    var frameDurationUiNanos: Long = 0L
    var isJank: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class match means a FrameData2 never equals an instance of a subclass, even
        // when every field matches.
        if (javaClass != other?.javaClass) return false
        other as FrameData2
        if (frameStartNanos != other.frameStartNanos) return false
        if (frameDurationUiNanos != other.frameDurationUiNanos) return false
        if (isJank != other.isJank) return false
        if (states != other.states) return false
        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal records hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = frameStartNanos.hashCode()
        result = 31 * result + frameDurationUiNanos.hashCode()
        result = 31 * result + isJank.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "FrameData(frameStartNanos=" + frameStartNanos + ", frameDurationUiNanos=" + frameDurationUiNanos +
            ", isJank=" + isJank + ", states=" + states + ")"
    }
}
