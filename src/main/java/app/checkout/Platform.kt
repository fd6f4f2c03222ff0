package app.checkout

/** The platform that the app runs on, as the app's services ask for it. */
enum class Platform { IOS, ANDROID }
