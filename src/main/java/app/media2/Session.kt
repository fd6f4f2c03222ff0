package app.media2

/** The session's service container: Koin's. */
typealias Session = org.koin.core.Koin
