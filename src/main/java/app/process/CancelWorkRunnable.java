/*
 * Cancels work recorded in the work database, chosen in one of three ways by kind: every
 * unfinished item with a tag (0), every unfinished item with a name (1), or one item by UUID (any
 * other value). run calls execute and stores either SUCCESS or a Failure holding the thrown error
 * in result. For each selected id, cancelWork walks that id and everything depending on it,
 * updating their database state. It then tells the processor and every scheduler to drop the
 * starting id.
 */
package app.process;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import operation.SettableResult;
import room.RoomDatabase;
import roomstatement.SharedStatement;
import sqlite.SqliteStatement;
import work.Failure;
import work.Logger;
import work.Result;
import workimpl.Processor;
import workimpl.Scheduler;
import workimpl.Schedulers;
import workimpl.WorkManagerImpl;
import workimpl.WorkerWrapper;
import workmodel.DependencyDao;
import workmodel.WorkSpecDao;

/**
 * A runnable to cancel work in the background.
 *
 */
public final class CancelWorkRunnable implements Runnable {
    /**
     * Selects the branch in execute and so also fixes the type input is cast to.
     */
    public final int kind;
    public final SettableResult result;
    public final WorkManagerImpl workManagerImpl;
    /**
     * Must be a String tag or name for kinds 0 and 1 and a UUID otherwise; a wrong type throws
     * ClassCastException inside run, which is stored as a Failure.
     */
    public final Object input;

    public CancelWorkRunnable(WorkManagerImpl workManagerImpl, Object input,
                              int i) {
        this.kind = i;
        this.workManagerImpl = workManagerImpl;
        this.input = input;
        result = new SettableResult(13);
    }

    /**
     * Each cancel update runs in its own begin/end transaction block; execute wraps every call in
     * an outer transaction as well.
     */
    public static void cancelWork(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase database = workManager.workDatabase;
        WorkSpecDao workSpecDao = database.workSpecDao();
        DependencyDao dependencyDao = database.dependencyDao();

        // Queue of ids still to visit, seeded with the starting id and processed first in, first
        // out.
        LinkedList<String> workSpecIdList = new LinkedList<>();
        workSpecIdList.add(workSpecId);

        // Dependents are appended without a visited check, so an id reached through two parents
        // runs through these steps twice.
        while (!workSpecIdList.isEmpty()) {
            String id = workSpecIdList.remove();
            int state = workSpecDao.getState(id);
            // Work in state 3 or 4 keeps its state; any other work is marked as cancelled.
            if (state != 3 && state != 4) {
                RoomDatabase roomDatabase = workSpecDao.database;
                // Checked before the statement is acquired, so if it throws, no statement is held
                // and nothing is written.
                roomDatabase.assertNotSuspendingTransaction();
                SharedStatement cancelStatement = workSpecDao.setCancelledStatement;
                SqliteStatement statement = cancelStatement.acquire();
                // The id is the statement's only parameter; a null id binds SQL NULL instead of
                // throwing.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // Both calls sit in finally, so the statement goes back to its shared holder
                    // even if the update throws; without setTransactionSuccessful the update is
                    // not committed.
                    roomDatabase.endTransaction();
                    cancelStatement.release(statement);
                }
            }
            // Dependents are queued even when the current item was left in state 3 or 4, so the
            // walk continues past it.
            workSpecIdList.addAll(dependencyDao.getDependentWorkIds(id));
        }

        // Cancel processing of the work through the Processor.
        Processor processor = workManager.processor;
        WorkerWrapper workerWrapper;
        // The cancelled-id set and the worker cleanup change together under the processor's lock;
        // the interrupt below runs after the lock is released.
        synchronized (processor.lock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling " + workSpecId);
            processor.cancelledIds.add(workSpecId);
            workerWrapper = processor.cleanUpWorkerUnsafe(workSpecId);
        }
        // Only the starting id reaches the processor and schedulers; dependents get only the
        // database update.
        Processor.interrupt(workSpecId, workerWrapper, 1);
        // The schedulers field is cast to List<Scheduler> without a check, and each scheduler is
        // asked to cancel the id in turn.
        for (Scheduler scheduler : (List<Scheduler>) workManager.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }

    public final void execute() {
        switch (kind) {
            case 0: {
                WorkManagerImpl workManagerImpl = this.workManagerImpl;
                WorkDatabase workDatabase = workManagerImpl.workDatabase;
                // All cancellations for the tag share this outer transaction, committed only if
                // every cancelWork call returns normally.
                workDatabase.beginTransaction();
                try {
                    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                    Iterator<String> it = workSpecDao.getUnfinishedWorkWithTag((String) input).iterator();
                    while (it.hasNext()) {
                        String ids = it.next();
                        cancelWork(workManagerImpl, ids);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling runs after the transaction has closed; the tag and id branches do
                // this, the name branch does not.
                Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers);
                return;
            }
            case 1: {
                WorkManagerImpl workManagerImpl = this.workManagerImpl;
                WorkDatabase workDatabase = workManagerImpl.workDatabase;
                workDatabase.beginTransaction();
                try {
                    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                    Iterator<String> it = workSpecDao.getUnfinishedWorkWithName((String) input).iterator();
                    while (it.hasNext()) {
                        String workSpecId = it.next();
                        cancelWork(workManagerImpl, workSpecId);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Kind 1 returns without calling Schedulers.schedule.
                return;
            }
            default: {
                WorkManagerImpl workManagerImpl = this.workManagerImpl;
                RoomDatabase workDatabase = workManagerImpl.workDatabase;
                workDatabase.beginTransaction();
                try {
                    // The UUID is converted to its string form, the key cancelWork and the DAO
                    // queries use.
                    cancelWork(workManagerImpl, ((UUID) input).toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers);
            }
        }
    }

    @Override
    public final void run() {
        SettableResult result = this.result;
        try {
            execute();
            result.setState(Result.SUCCESS);
        } catch (Throwable throwable) {
            // Any Throwable, including a ClassCastException from a wrong input type, ends up here
            // as a Failure instead of leaving run.
            result.setState(new Failure(throwable));
        }
    }
}
