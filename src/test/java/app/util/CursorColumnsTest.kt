package app.util

import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A query's column is found under its own name or the escaped name Room gives a reserved word; a missing one names the columns there are. */
@RunWith(RobolectricTestRunner::class)
class CursorColumnsTest {
    @Test
    fun aColumnIsFoundPlainOrEscaped() {
        val cursor = MatrixCursor(arrayOf("id", "`order`"))
        assertEquals(0, getColumnIndexOrThrow(cursor, "id"))
        assertEquals(1, getColumnIndexOrThrow(cursor, "order"))
        val missing = assertThrows(IllegalArgumentException::class.java) { getColumnIndexOrThrow(cursor, "name") }
        assertTrue(missing.message!!.endsWith("Available columns: id, `order`"))
    }
}
