package app.modal

/**
 * Suspends while the update check runs. Callers should invoke it from a coroutine tied to the
 * component.
 */
internal suspend fun checkAppVersion(component: UpgradeAlertComponent) {
    try {
        // find the update entry whose version matches the installed app version
        val result = component.preferencesLazy.value
            .checkForUpdate()
            ?.firstOrNull {
                // Only an entry whose version equals the installed version triggers the alert. A
                // null list or no match does nothing.
                it.currentVersion == component.appInfoLazy.value.appVersion
            }
        if (result != null) {
            component.handleUpgradeAlert(result)
        }
    } finally {
        // Reset in finally, so the flag clears even when the check throws or the coroutine is
        // cancelled.
        component.initialized = false
    }
}
