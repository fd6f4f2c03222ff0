/*
 * Per-frame timing record that adds a total duration and an overrun, both in nanoseconds, to the
 * fields of FrameDataBase. Two records are equal only when the base comparison passes and both
 * added fields match. hashCode mixes the base hash with the two added fields. toString prints the
 * base's start time, UI and CPU durations, jank flag and states alongside the added fields.
 */
package jank.frames;

import java.util.ArrayList;

public final class FrameData extends FrameDataBase {
	/**
	 * Mutable and not set by the constructor, so it reads 0 until assigned.
	 */
	public long frameDurationTotalNanos;
	public long frameOverrunNanos;

	public FrameData(ArrayList states) {
		super(states);
	}

	public boolean equals(Object obj) {
		// result starts false and becomes true only when the type, the base fields and both
		// nanosecond fields all match.
		boolean fallback = false;
		boolean result = fallback;
		if (obj instanceof FrameData) {
			result = fallback;
			if (super.equals(obj)) {
				long totalNanos = this.frameDurationTotalNanos;
				FrameData frame = (FrameData)obj;
				result = fallback;
				if (totalNanos == frame.frameDurationTotalNanos) {
					if (this.frameOverrunNanos == frame.frameOverrunNanos) {
						result = true;
					} else {
						result = false;
					}
				}
			}
		}

		return result;
	}

	public int hashCode() {
		// Example: base hash 1, total 2 and overrun 3 give 3 + (2 * 31 + 1 * 31) = 96.
		return Long.hashCode(this.frameOverrunNanos) + (Long.hashCode(this.frameDurationTotalNanos) * 31 + super.hashCode() * 31);
	}

	public String toString() {
		StringBuilder builder = (new StringBuilder()).append("FrameData(frameStartNanos=").append(this.frameStartNanos).append(", frameDurationUiNanos=").append(this.frameDurationUiNanos).append(", frameDurationCpuNanos=").append(this.frameDurationCpuNanos).append(", frameDurationTotalNanos=");
		builder.append(this.frameDurationTotalNanos).append(", frameOverrunNanos=").append(this.frameOverrunNanos).append(", isJank=");
		builder.append(this.isJank).append(", states=").append(this.states).append(')');
		return builder.toString();
	}
}
