package app.cart

/** The legal pages that the delivery options link to. */
enum class LegalLinkType { TERMS_OF_USE, PRIVACY_POLICY }
