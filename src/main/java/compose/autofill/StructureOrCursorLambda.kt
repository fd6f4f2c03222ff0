/*
 * One class serves two callback roles chosen by type, and target must match that role: a
 * ViewStructure for type 0 and a SupportSQLiteQuery otherwise, or the cast throws
 * ClassCastException.
 */
package compose.autofill

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.view.ViewStructure
import f4.SupportSQLiteQuery
import g4.FrameworkSQLiteProgram

/**
 * Four-argument callback: type 0 sizes a ViewStructure from its bounds,
 * any other type binds a query's arguments and creates an SQLiteCursor.
 */
class StructureOrCursorLambda(val target: Any, val type: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (type) {
            0 -> {
                val left = p1 as Int
                val top = p2 as Int
                val right = p3 as Int
                // setDimens takes left, top, scroll x, scroll y, width and height, with scroll
                // fixed at 0; for example, edges 10, 20, 110, 70 give a width of 100 and a height
                // of 50.
                val bottom = p4 as Int
                (target as ViewStructure)
                    .setDimens(
                        left, top, 0, 0,
                        right - left,
                        bottom - top
                    )
            }

            else -> {
                // Only query is forced non-null; its arguments are bound through the
                // FrameworkSQLiteProgram wrapper before the cursor is built on it.
                val database = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val table = p3 as String?
                val query = p4 as SQLiteQuery?
                val queryAdapter = FrameworkSQLiteProgram(query!!)
                (target as SupportSQLiteQuery)
                    .bindTo(queryAdapter)
                SQLiteCursor(driver, table, query)
            }
        }
    }
}
