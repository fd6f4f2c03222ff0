/*
 * Six no-argument hooks, one per lifecycle event, that observers forward events into.
 */
package app.analytics;

public interface LifecycleCallbacks {

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

}
