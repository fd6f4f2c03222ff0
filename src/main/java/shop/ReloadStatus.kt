package shop

/**
 * Where a reload of a loaded shop page stands: done, running, or failed (the loaded content stays
 * shown while it reloads or after it fails).
 */
enum class ReloadStatus {
    SUCCESS,
    RELOADING,
    FAILED,
}
