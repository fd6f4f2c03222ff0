package app.ui6

import app.modal.NotificationSettingsState
import app.modal.PermissionSettingsState

/**
 * Small state transforms, chosen by [kind]. Written: the settings modals' requests, answered as the app's settings page
 * opens (`app/birthday/OpenPermissionSettings`, `OpenNotificationSettings`): kind 17 clears the location services
 * modal's [PermissionSettingsState.openSettings], kind 28 the notifications' [NotificationSettingsState.openSettings],
 * so the page opens once per request.
 */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        17 -> (state as PermissionSettingsState).copy(openSettings = false)
        28 -> (state as NotificationSettingsState).copy(openSettings = false)
        else -> throw IllegalArgumentException("No state transform of kind $kind")
    }
}
