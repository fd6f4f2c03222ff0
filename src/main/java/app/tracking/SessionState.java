/*
 * Mutable record of a tracking session: an id that never changes, the time of the last event, an
 * event count and a started flag. It has value-based equality, hashing and a readable string form.
 */
package app.tracking;

import helpers.ComposerHelper;

import app.consent3.EdgeUtils;

public final class SessionState {
    public final long sessionId;
    /**
     * lastEventTime, eventCount and sessionStarted can change after construction, and any change
     * alters equals and hashCode, so an instance used as a hash key or set element must not be
     * modified while stored.
     */
    public long lastEventTime;
    public int eventCount;
    public boolean sessionStarted;

    public SessionState(long sessionId, long lastEventTime, int eventCount, boolean sessionStarted) {
        this.sessionId = sessionId;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        this.sessionStarted = sessionStarted;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionState)) return false;
        final SessionState other = (SessionState) o;
        // All four fields must match, so two states with the same id but different counts are
        // unequal.
        if (this.sessionId != other.sessionId) return false;
        if (this.lastEventTime != other.lastEventTime) return false;
        if (this.eventCount != other.eventCount) return false;
        return this.sessionStarted == other.sessionStarted;
    }

    @Override
    public int hashCode() {
        // The hash starts from Long.hashCode of the id, folds in the time and then the count
        // through the two helpers with multiplier 31, and finally adds the flag.
        int result = Long.hashCode(this.sessionId);
        result = ComposerHelper.combineHash(result * 31, 31, this.lastEventTime);
        result = EdgeUtils.hashCombine(this.eventCount, result, 31);
        // A started session adds 1, so two states that differ only in sessionStarted have hashes
        // exactly one apart.
        result = result + (this.sessionStarted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Example output for id 7, time 1000, count 2, started: Session(id=7, lastEventTime=1000,
        // eventCount=2, sessionStarted=true).
        return "Session(id=" + this.sessionId
                + ", lastEventTime=" + this.lastEventTime
                + ", eventCount=" + this.eventCount
                + ", sessionStarted=" + this.sessionStarted + ')';
    }
}
