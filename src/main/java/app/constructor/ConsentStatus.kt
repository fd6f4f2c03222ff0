package app.constructor

/**
 * A consent category's status as the consent SDK's broadcasts carry it (extra "OTT_EVENT_STATUS"):
 * allowed, denied, or not collected (also the value of a broadcast without the extra).
 */
enum class ConsentStatus(val value: Int) {
    CONSENT_ALLOWED(1),
    CONSENT_DENIED(0),
    CONSENT_NOT_COLLECTED(-1),
}
