/*
 * Room schema migrations held in a single class. The constructor passes the start and end versions
 * to Migration, and the third argument selects which SQL migrate runs.
 */
package app.schedule;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ScheduleMigration extends Migration {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ScheduleMigration(int i, int i2, int i3) {
        super(i, i2);
        this.$r8$classId = i3;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        switch (this.$r8$classId) {
            case 0:
                // Both added columns are nullable TEXT, so existing rows get NULL in them.
                sqlDatabase.execSQL("ALTER TABLE schedules ADD COLUMN triggerSessionId TEXT");
                sqlDatabase.execSQL("ALTER TABLE schedules ADD COLUMN associatedData TEXT");
                return;
            case 1:
                // The trigger table is dropped and recreated empty, so stored trigger rows are
                // discarded rather than copied.
                sqlDatabase.execSQL("DROP TABLE automation_trigger_data");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS automation_trigger_data (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `triggerId` TEXT NOT NULL, `scheduleId` TEXT NOT NULL, `state` TEXT NOT NULL)");
                return;
            case 2:
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN campaigns TEXT");
                return;
            case 3:
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN frequencyConstraintIds TEXT");
                return;
            case 4:
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN reportingContext TEXT");
                return;
            case 5:
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN messageType TEXT");
                // SQLite requires a default when a NOT NULL column is added to a table that has
                // rows, so existing schedules get 0 in both integer columns.
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN bypassHoldoutGroups INTEGER NOT NULL DEFAULT 0");
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN newUserEvaluationDate INTEGER NOT NULL DEFAULT 0");
                return;
            case 6:
                // Existing rows get -1 here rather than 0.
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN triggeredTime INTEGER NOT NULL DEFAULT -1");
                return;
            case 7:
                sqlDatabase.execSQL("ALTER TABLE schedules  ADD COLUMN productId TEXT");
                return;
            case 8:
                // SQLite's ALTER TABLE cannot change a primary key, so the table is rebuilt by
                // copy, drop and rename. Duplicate _id values in the old table would make the
                // INSERT fail and abort the migration.
                sqlDatabase.execSQL("CREATE TABLE preferences_new (_id TEXT PRIMARY KEY NOT NULL, value TEXT);");
                sqlDatabase.execSQL("INSERT INTO preferences_new (_id, value) SELECT _id, value FROM preferences");
                sqlDatabase.execSQL("DROP TABLE preferences");
                sqlDatabase.execSQL("ALTER TABLE preferences_new RENAME TO preferences");
                return;
            case 9:
                // The copy renames _id, event_id, session_id and event_size to id, eventId,
                // sessionId and eventSize. An old row with a NULL event_size would violate the NOT
                // NULL constraint.
                sqlDatabase.execSQL("CREATE TABLE events_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT, eventId TEXT, time TEXT, data TEXT, sessionId TEXT, eventSize INTEGER NOT NULL);");
                sqlDatabase.execSQL("INSERT INTO events_new (id, type, eventId, time, data, sessionId, eventSize) SELECT _id, type, event_id, time, data, session_id, event_size FROM events");
                sqlDatabase.execSQL("DROP TABLE events");
                sqlDatabase.execSQL("ALTER TABLE events_new RENAME TO events");
                return;
            default:
                // Duplicates must be removed before the unique index can be built. For example,
                // with two rows whose eventId is "a" and whose ids are 3 and 7, only id 3
                // survives.
                sqlDatabase.execSQL("DELETE FROM events WHERE id NOT IN (SELECT MIN(id) FROM events GROUP BY eventId)");
                sqlDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_events_eventId` ON `events` (`eventId`)");
                return;
        }
    }
}
