/*
 * Defines one boolean test run against a given SQLiteDatabase.
 */
package app.functions2;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCheck {
    public boolean check(SQLiteDatabase db);
}
