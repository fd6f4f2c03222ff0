/*
 * Stand-in for the waiting-room SDK (not served by any registry): the listener base that the engine tells when the
 * visitor has passed the queue.
 */
package app.util;

public abstract class BaseHandler {
    /** The queue is passed; [passedInfo] is the queue's token. */
    public abstract void dispatchEvent(Object passedInfo);
}
