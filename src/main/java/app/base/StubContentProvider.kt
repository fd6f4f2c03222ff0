/*
 * Turns a ContentProvider into a startup hook: a subclass supplies only initialize, and because
 * every data method is final, no subclass can reopen the data interface.
 */
package app.base

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Content provider used only for its [onCreate] hook, which runs [initialize].
 * Every data operation is unsupported.
 */
abstract class StubContentProvider : ContentProvider() {

    final override fun onCreate(): Boolean {
        initialize()
        // Returning true reports the provider as loaded. If initialize throws, the exception
        // leaves onCreate before this return.
        return true
    }

    /**
     * The only member a subclass must write. It runs from ContentProvider.onCreate, which the
     * system calls on the main thread.
     */
    abstract fun initialize()

    final override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * A query from a client through a resolver for this provider ends in
     * UnsupportedOperationException, not in an empty or null Cursor.
     */
    final override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?,
    ): Cursor? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    final override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    final override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?,
    ): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }
}
