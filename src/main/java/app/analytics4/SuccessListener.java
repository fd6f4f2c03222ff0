/*
 * Single-method callback that EventNotifier.onComplete calls with its analytics event.
 */
package app.analytics4;

public interface SuccessListener {
    void onSuccess(Object obj);
}
