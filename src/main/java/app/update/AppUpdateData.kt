/*
 * Update prompt data: whether the update is forced, the current version, and the change log.
 */
package app.update

data class AppUpdateData(val force: Boolean, val currentVersion: String, val changeLog: String)
