package com.alvenia.libs.datakit.disk

/**
 * Error class for a failure to save an object on disk.
 *
 * @property fileName The name of the file that failed to save.
 */
data class LBDDiskSaveException(private val fileName: String) : Exception() {

    /**
     * The message is built on each read from the stored file name rather than passed to the
     * superclass.
     */
    override val message: String
        get() = "Error saving file with name of $fileName to disk."

}
