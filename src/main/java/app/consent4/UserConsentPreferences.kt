/*
 * Holds a consent status code and an optional category set, and names the code in toString.
 */
package app.consent4

data class UserConsentPreferences(
  val consentStatus: Int,
  val consentCategories: Set<Int>?
) {
  // Status codes: 1 = unknown, 2 = consented, 3 = not consented.
  override fun toString(): String {
    // Codes outside 1 to 3 print as the text null.
    val status = when (consentStatus) {
      1 -> "UNKNOWN"
      2 -> "CONSENTED"
      3 -> "NOT_CONSENTED"
      else -> "null"
    }
    return "UserConsentPreferences(consentStatus=$status, consentCategories=$consentCategories)"
  }
}
