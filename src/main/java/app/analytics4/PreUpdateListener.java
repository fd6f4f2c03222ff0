/*
 * Single-method callback that EventNotifier.preUpdate2 calls with its analytics event.
 */
package app.analytics4;

public interface PreUpdateListener {
    void preUpdate(Object obj);
}
