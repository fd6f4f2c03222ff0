/*
 * Single-method callback that EventNotifier.preDelete calls with its analytics event.
 */
package app.analytics4;

public interface InsertListener {
    void onInsert(Object obj);
}
