package app.languages

/** One language the app offers, as the language list gives it. */
data class LanguageEntry(val id: String?, val name: String?)
