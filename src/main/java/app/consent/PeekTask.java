/*
 * Runs one of two jobs on a DataQueue, on whatever thread executes it. Kind 0 peeks: it reads
 * stored rows under the queue's lock, turns them into DataEntity objects and hands the first to
 * the queue's store, or clears the busy flag when there is none. Any other kind clears the busy
 * flag and asks the queue to drain.
 */
package app.consent;

import android.content.ContentValues;
import app.format.ListFormatter;
import app.rules.CallbackDispatcher;
import app.storage.SqliteDatabaseHelper;
import app.util.MobileLog;

import java.util.ArrayList;
import java.util.Date;

public final class PeekTask implements Runnable {

    /**
     * Set at construction: 0 means peek, and every other value means release and drain.
     */
    public final int kind;

    public final app.consent.DataQueue queue;

    public PeekTask(app.consent.DataQueue dataQueue, int kind) {
        this.kind = kind;
        queue = dataQueue;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    app.consent.DataQueue queue = this.queue;
                    DataQueueConfig dataQueueConfig = queue.config;
                    ArrayList<ContentValues> rows = new ArrayList<>();
                    Object lock = dataQueueConfig.lock;
                    app.consent.DataEntity dataEntity = null;
                    ArrayList listFetchRecords;
                    // The labelled block lets the closed case jump past the conversion with a null
                    // list, which the checks below treat as a failed fetch.
                    fetch: {
                        synchronized (lock) {
                            if (dataQueueConfig.closed) {
                                MobileLog.warning("Services", dataQueueConfig.tag, "peek n - Returning null, DataQueue is closed.");
                                listFetchRecords = null;
                                break fetch;
                            }
                            // The closed check and the database read share one lock, so the queue
                            // cannot be closed between them; rows goes to the dispatcher and is
                            // read only after the lock is released.
                            SqliteDatabaseHelper.process(dataQueueConfig.database, 1, new CallbackDispatcher(7, dataQueueConfig, rows));
                        }
                        // Each row becomes a DataEntity, with its timestamp column taken as
                        // milliseconds for Date.
                        listFetchRecords = new ArrayList<>(rows.size());
                        for (ContentValues values : rows) {
                            listFetchRecords.add(new app.consent.DataEntity(values.getAsString("uniqueIdentifier"),
                                    new Date(values.getAsLong("timestamp").longValue()), values.getAsString("data")));
                        }
                        MobileLog.debug("Services", dataQueueConfig.tag,
                                String.format("peek n - Successfully returned %d DataEntities",
                                Integer.valueOf(listFetchRecords.size())));
                    }
                    if (listFetchRecords == null) {
                        MobileLog.error("Services", dataQueueConfig.tag, "peek - Unable to fetch DataEntity, returning null");
                    } else {
                        // An empty result gives an empty list, not null, but ends the same way,
                        // with no entity chosen.
                        if (listFetchRecords.isEmpty()) {
                            MobileLog.error("Services", dataQueueConfig.tag, "peek - 0 DataEntities fetch, returning null");
                        } else {
                            MobileLog.debug("Services", dataQueueConfig.tag, ListFormatter.joinMessage("peek - Successfully returned DataEntity (", ((app.consent.DataEntity) listFetchRecords.get(0)).toString(), ")"));
                            dataEntity = (app.consent.DataEntity) listFetchRecords.get(0);
                        }
                    }
                    // Only the first entity is used; without one the busy flag is reset here,
                    // because addEntity is never called.
                    if (dataEntity == null) {
                        queue.busy.set(false);
                    } else {
                        queue.store.addEntity(dataEntity, new CallbackDispatcher(6, queue, dataEntity));
                    }
                    return;
                }
            default:
                {
                    app.consent.DataQueue queue = this.queue;
                    // busy is cleared before drain is called, so the flag is already false when
                    // drain starts.
                    queue.busy.set(false);
                    queue.drain();
                    return;
                }
        }
    }
}
