package app.modal

/** A notifications modal's state: [openSettings] once the member asked for the app's settings page (`app/birthday/OpenNotificationSettings`). */
data class NotificationSettingsState(val openSettings: Boolean)
