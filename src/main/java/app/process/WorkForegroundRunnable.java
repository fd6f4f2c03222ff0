/*
 * Holds a work spec and a settable future; run reads the spec's expedited flag and then completes
 * the future with null.
 */
package app.process;

import android.content.Context;

import futures.SettableFuture;
import taskexecutor.TaskExecutor;
import work.ListenableWorker;
import work.Logger;
import workmodel.WorkSpec;

/**
 * Completes its future with {@code null} when run.
 *
 */
public final class WorkForegroundRunnable implements Runnable {

    static {
        Logger.tagWithPrefix("WorkForegroundRunnable");
    }

    public final SettableFuture future = new SettableFuture();

    public final WorkSpec workSpec;

    public WorkForegroundRunnable(
            final Context context,
            final WorkSpec workSpec,
            final ListenableWorker worker,
            final WorkForegroundUpdater foregroundUpdater,
            final TaskExecutor taskExecutor) {
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        // workSpec must be non-null here: a null spec throws before set is reached, leaving the
        // future incomplete.
        boolean expedited = workSpec.expedited;
        future.set(null);
    }
}
