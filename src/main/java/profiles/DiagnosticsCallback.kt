package profiles

/** Hears the results and diagnostics of an install of the app's start-up profile. */
interface DiagnosticsCallback {
    fun onResultReceived(code: Int, exception: Exception?)

    fun onDiagnosticReceived()
}
