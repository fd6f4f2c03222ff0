package app.menu

/** The web page's name for the sign-in destination: the menu's [SignIn], from its origin. */
internal typealias AuthGate = SignIn
