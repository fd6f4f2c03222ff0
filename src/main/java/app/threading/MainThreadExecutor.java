/*
 * Process-wide singleton that runs Runnables on the Android main looper. Both getInstance and
 * postToMainThread create their object on first use with double-checked locking: one the
 * singleton, the other an asynchronous Handler.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.BadgeIconAdapter;

import executors.SwitchExecutor;

public final class MainThreadExecutor extends BadgeIconAdapter {
    @NonNull
    public static final SwitchExecutor postLock = new SwitchExecutor(3);
    @NonNull
    public final ExecutorState state;
    @Nullable
    public static volatile MainThreadExecutor instance;

    @NonNull
    public static MainThreadExecutor getInstance() {
        // instance is volatile, so this unlocked read sees a fully built object. The second check
        // inside the lock stops two racing threads from each creating an instance.
        if (instance != null) {
            return instance;
        } else {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
                return instance;
            }
        }
    }

    public MainThreadExecutor() {
        this.state = new ExecutorState();
    }

    public final void postToMainThread(@NonNull Runnable runnable) {
        // Lazily create the main thread handler, guarded by double-checked locking.
        if (this.state.mainHandler == null) {
            ExecutorState m = this.state;
            synchronized (m.lock) {
                if (m.mainHandler == null) {
                    m.mainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        // No code in this class sets mainHandler back to null, so after the block above it is
        // non-null here.
        this.state.mainHandler.post(runnable);
    }
}
