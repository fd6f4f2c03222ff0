/*
 * Bridges androidx lifecycle events to a LifecycleCallbacks object. Each DefaultLifecycleObserver
 * event calls the matching callback and ignores the owner passed in, and destroy also runs an
 * extra action afterwards.
 */
package app.analytics;

import B0.I0_2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCallbackObserver implements DefaultLifecycleObserver {

    public final LifecycleCallbacks callbacks;
    public final I0_2 onDestroyAction;

    public LifecycleCallbackObserver(LifecycleCallbacks callbacks, I0_2 onDestroyAction) {
        this.callbacks = callbacks;
        this.onDestroyAction = onDestroyAction;
    }

    @Override
    public final void onCreate(LifecycleOwner p0) {
        callbacks.onCreate();
    }

    @Override
    public final void onDestroy(LifecycleOwner p0) {
        callbacks.onDestroy();
        // Runs only after callbacks.onDestroy has returned; if that call throws, this action is
        // skipped.
        onDestroyAction.invoke();
    }

    @Override
    public final void onPause(LifecycleOwner p0) {
        callbacks.onPause();
    }

    @Override
    public final void onResume(LifecycleOwner p0) {
        callbacks.onResume();
    }

    @Override
    public final void onStart(LifecycleOwner p0) {
        callbacks.onStart();
    }

    @Override
    public final void onStop(LifecycleOwner p0) {
        callbacks.onStop();
    }
}
