package app.ui3

import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileReader
import java.io.FileWriter

/**
 * Storage that talks directly to the device's file system
 * using the given folder.
 */
class FileStorage(
    private val directory: File,
) {
    /** The storage folder (the app's cache folder), which the clear-all-data job empties. */
    val cacheDir: File get() = directory

    /**
     * Removes a file with the given [name] from the storage folder.
     */
    fun deleteFile(name: String) {
        try {
            // A missing file makes delete return false without throwing; only exceptions are
            // logged.
            File(directory, name).delete()
        } catch (e: Exception) {
            Logger.w("Unable to delete file $name", e)
        }
    }

    /**
     * Reads the file with the given [name] from the storage
     * and returns its contents.
     */
    fun readFile(name: String): String? {
        val file = File(directory, name)
        // A missing file and a failed read both give null, so callers cannot tell them apart.
        return if (!file.exists()) {
            null
        } else {
            try {
                FileReader(file).use { it.readText() }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Writes the given [value] to a file with the given [name].
     */
    fun writeFile(name: String, value: String): Boolean {
        // Creating the writer sits outside the try, so a failure to open the file is thrown rather
        // than returning false.
        val writer = FileWriter(File(directory, name))
        return try {
            writer.use { it.write(value) }
            true
        } catch (e: Throwable) {
            false
        }
    }
}
