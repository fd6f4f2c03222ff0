package app.scan

/** The scan screen's state: whether the camera is active, and the scan's status. */
data class ScanUiState(val isActive: Boolean, val status: Any)

/** The status while the camera looks for a code. */
object Scanning
