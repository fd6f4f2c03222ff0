package app.web

/** The legal pages that open in a web view. */
enum class LegalPage { PRIVACY_POLICY }

/** The page's name for analytics: "privacy policy". */
fun LegalPage.toScreenName(): String = name.lowercase().replace('_', ' ')
