/*
 * Single-method callback that EventNotifier.onError calls with its analytics event.
 */
package app.analytics4;

public interface FailureListener {
    void onFailure(Object obj);
}
