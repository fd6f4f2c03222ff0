package app.notification

/** The app's notifications, as the root holds it. */
interface NotificationManager
