/*
 * Immutable pair of a wall-clock millisecond reading and a System.nanoTime reading; the
 * no-argument constructor captures both at creation, and equality requires both to match.
 */
package app.events;

import helpers.ComposerHelper;

public final class TimeStamp {
    public final long timestamp;
    public final long nanoTime;

    public TimeStamp(long l, long l2) {
        this.timestamp = l;
        this.nanoTime = l2;
    }

    public TimeStamp() {
        this(System.currentTimeMillis(), System.nanoTime());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimeStamp)) {
            return false;
        }
        TimeStamp timeStamp = (TimeStamp)object;
        if (this.timestamp != timeStamp.timestamp) {
            return false;
        }
        return this.nanoTime == timeStamp.nanoTime;
    }

    @Override
    public final int hashCode() {
        // Example: TimeStamp(1, 2) hashes to 2 + 1 * 31 = 33, since Long.hashCode of a small
        // non-negative value is that value.
        return Long.hashCode(this.nanoTime) + Long.hashCode(this.timestamp) * 31;
    }

    @Override
    public final String toString() {
        // The printed label is Time, not the class name.
        StringBuilder stringBuilder = new StringBuilder("Time(timestamp=");
        stringBuilder.append(this.timestamp);
        stringBuilder.append(", nanoTime=");
        return ComposerHelper.appendAndBuild(this.nanoTime, ")", stringBuilder);
    }
}
