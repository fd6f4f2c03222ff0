/*
 * Immutable pair of flags saying whether an item should be queued and whether a remote command
 * should be processed, with value-based equality and hashing.
 */
package app.session5;

public final class QueueResult {
    public final boolean shouldProcessRemoteCommand;
    public final boolean shouldQueue;

    public QueueResult(boolean shouldQueue, boolean shouldProcessRemoteCommand) {
        this.shouldQueue = shouldQueue;
        this.shouldProcessRemoteCommand = shouldProcessRemoteCommand;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueResult)) {
            return false;
        }
        QueueResult queueResult = (QueueResult) other;
        return this.shouldQueue == queueResult.shouldQueue && this.shouldProcessRemoteCommand == queueResult.shouldProcessRemoteCommand;
    }

    public final int hashCode() {
        // shouldQueue is weighted 31 and the other flag 1, so the four combinations hash to 0, 1,
        // 31 and 32 and never collide.
        return (this.shouldProcessRemoteCommand ? 1 : 0) + ((this.shouldQueue ? 1 : 0) * 31);
    }

    public final String toString() {
        // The prefix is built here, then the builder, the second flag and a closing parenthesis go
        // to NumberFormatter.closeWith.
        return app.functions.NumberFormatter.closeWith(new StringBuilder("QueueResult(shouldQueue=").append(this.shouldQueue).append(", shouldProcessRemoteCommand="), this.shouldProcessRemoteCommand, ')');
    }
}
