/*
 * Stand-in for the waiting-room SDK (not served by any registry): the engine's listener, which holds the app's
 * queue event handler (primary), the options' text (secondary) and the queue session (tertiary), and hands an
 * engine failure to the session's host.
 */
package contacts;

import solronor.QueueEventHandler;
import solronor.QueueSession;

public final class Store {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public Store(QueueSession session, QueueEventHandler eventHandler, String text, int kind) {
        this.primary = eventHandler;
        this.secondary = text;
        this.tertiary = session;
    }

    /** The engine failed with [code] (1: no connection, 2: the queue server failed). */
    public void reportResult(int code, String message) {
        ((QueueSession) tertiary).host.onError(code, message);
    }
}
