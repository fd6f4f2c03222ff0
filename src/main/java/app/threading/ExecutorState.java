/*
 * Shared state for MainThreadExecutor: a volatile main-thread Handler assigned later, the lock
 * that guards its creation, and a fixed pool of four threads from a SwitchThreadFactory.
 */
package app.threading;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.BadgeIconAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.SwitchThreadFactory;

public final class ExecutorState extends BadgeIconAdapter {
    @Nullable
    public volatile Handler mainHandler;

    @NonNull
    public final Object lock = new Object();

    @NonNull
    public final ExecutorService workers = Executors.newFixedThreadPool(4, new SwitchThreadFactory(2));

}
