package app.config

/** The links of the legal pages. */
data class LegalLinks(val termsOfUseUrl: String, val privacyPolicyUrl: String)
