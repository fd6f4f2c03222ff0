/*
 * Carries the termination and grace-period end dates as text, with an optional grace period type.
 */
package account.onboarding

data class AccountTerminatedState(
    val accountTerminatedDate: String,
    val gracePeriodEndDate: String,
    val gracePeriodType: GracePeriodType?
) {
    /**
     * Prints under the label State rather than the class name.
     */
    override fun toString(): String =
        "State(accountTerminatedDate=" + accountTerminatedDate +
            ", gracePeriodEndDate=" + gracePeriodEndDate +
            ", gracePeriodType=" + gracePeriodType + ")"
}
