/*
 * Pairs a reentrant lock with a mutable counter; neither changes here.
 */
package app.diskcache;

import java.util.concurrent.locks.ReentrantLock;

public final class EntryLock {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
