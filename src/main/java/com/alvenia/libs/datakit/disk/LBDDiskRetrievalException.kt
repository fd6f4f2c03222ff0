/*
 * Exception whose message names the file that could not be read from disk.
 */
package com.alvenia.libs.datakit.disk

data class LBDDiskRetrievalException(private val fileName: String) : Exception() {
	override val message: String
		get() = "Error retrieving file with name of $fileName from disk."
}
