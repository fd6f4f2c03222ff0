package app.strings

/** The string catalog, under the name the modals' text lambdas cast their argument to (LocalizedString's catalog). */
typealias LocalizedStringModel = StringCatalog
