/*
 * Exception reporting that a named asset file could not be retrieved.
 */
package com.alvenia.libs.datakit.disk

data class LBDAssetRetrievalException(private val fileName: String): Exception() {
    override val message: String
        get() = "Error retrieving file with name of $fileName from assets."
}
