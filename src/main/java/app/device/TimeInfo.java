/*
 * Immutable value holding a device timestamp, a server timestamp and the server offset in both
 * nanoseconds and milliseconds. All four fields take part in equality, hashing and the text form.
 */
package app.device;

import helpers.ComposerHelper;

public final class TimeInfo {
    public final long deviceTimeNs;
    public final long serverTimeNs;
    public final long serverTimeOffsetNs;
    public final long serverTimeOffsetMs;


    /**
     * The constructor stores the four values as given and does not check that the millisecond
     * offset matches the nanosecond one.
     */
    public TimeInfo(long deviceTimeNs, long serverTimeNs, long serverTimeOffsetNs, long serverTimeOffsetMs) {
        this.deviceTimeNs = deviceTimeNs;
        this.serverTimeNs = serverTimeNs;
        this.serverTimeOffsetNs = serverTimeOffsetNs;
        this.serverTimeOffsetMs = serverTimeOffsetMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeInfo)) {
            return false;
        }
        TimeInfo timeInfo = (TimeInfo) other;
        // Fields are compared one at a time, and the first mismatch returns false.
        if (this.deviceTimeNs != timeInfo.deviceTimeNs) {
            return false;
        }
        if (this.serverTimeNs != timeInfo.serverTimeNs) {
            return false;
        }
        if (this.serverTimeOffsetNs != timeInfo.serverTimeOffsetNs) {
            return false;
        }
        return this.serverTimeOffsetMs == timeInfo.serverTimeOffsetMs;
    }

    @Override
    public final int hashCode() {
        // Folds deviceTimeNs, serverTimeNs and serverTimeOffsetNs through
        // ComposerHelper.combineHash, passing 31 at each step, then adds the hash of the
        // millisecond offset, so objects that are equal hash alike.
        return Long.hashCode(this.serverTimeOffsetMs) + ComposerHelper.combineHash(ComposerHelper.combineHash(Long.hashCode(this.deviceTimeNs) * 31, 31, this.serverTimeNs), 31, this.serverTimeOffsetNs);
    }

    @Override
    public final String toString() {
        return "TimeInfo(deviceTimeNs=" + this.deviceTimeNs + ", serverTimeNs=" + this.serverTimeNs + ", serverTimeOffsetNs=" + this.serverTimeOffsetNs + ", serverTimeOffsetMs=" + this.serverTimeOffsetMs + ")";
    }
}
