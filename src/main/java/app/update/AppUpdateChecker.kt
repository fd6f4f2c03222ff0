package app.update

/** The check for a newer version of the app, as the root holds it. */
interface AppUpdateChecker
