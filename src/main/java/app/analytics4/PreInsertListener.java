/*
 * Single-method callback that EventNotifier.preInsert2 calls with its analytics event.
 */
package app.analytics4;

public interface PreInsertListener {
    void preInsert(Object obj);
}
