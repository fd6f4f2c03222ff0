package app.cart

/** The legal pages checkout links to. */
enum class LegalLink { Terms, PrivacyPolicy }
