/*
 * SQL delete statement over the events table whose text depends on id. A nonzero id targets one
 * row by eventId through a placeholder, while zero deletes every row.
 */
package app.events.store;

import androidx.annotation.NonNull;

import database.Database;

import sql.QueryStatement;

public final class DeleteEventsQuery extends QueryStatement {

    // 0 clears the whole table, any other value deletes a single event.
    public final int id;

    public DeleteEventsQuery(@NonNull Database database, int id) {
        super(database);
        this.id = id;
    }

    @NonNull
    @Override
    public String createQuery() {
        if (id != 0) {
            return "DELETE FROM events WHERE eventId = ?";
        } else {
            return "DELETE FROM events";
        }
    }
}
