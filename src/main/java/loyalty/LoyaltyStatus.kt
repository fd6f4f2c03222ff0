package loyalty

/**
 * A loyalty member's account status.
 */
enum class LoyaltyStatus {
    ACTIVE,
    ENROLLED,
    PENDING,
    LOCKED,
    SUSPENDED,
    DEACTIVATED,
    BLOCKED,
    UNKNOWN
}
