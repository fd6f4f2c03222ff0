/*
 * Marks the location permission prompt as shown in stored preferences, then tells the owner the
 * step is complete.
 */
package app.permission

import app.checkout2.ScreenComponentDelegate

class LocationPermissionDisplayedAction(
    private val owner: ScreenComponentDelegate
) {
    suspend operator fun invoke() {
        val store = owner.store
        store.preferences.putBoolean("com.bathandbodyworks.LocationPermissionDisplayStatusKey", true)
        owner.onComplete()
    }
}
