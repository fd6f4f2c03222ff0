package account.onboarding

/**
 * The initial stack of the restricted-email screen (EmailRestrictedRootWrapper): its root for the account's
 * restriction.
 */
class AccountRestrictionSource(private val restriction: AccountRestriction) : () -> List<EmailResultConfig> {
    override fun invoke(): List<EmailResultConfig> = listOf(EmailResultConfigRoot(restriction))
}
