package app.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's query helper (its `DBUtil.query`) under the name the generated count queries call it by. */
object QueryUtils {
    /** Runs [query] on [database]; with [maybeCopy] a cursor that could outlive its window is copied first. */
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(database, query, maybeCopy, null)
}
