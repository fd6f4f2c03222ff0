package account.onboarding

import app.component2.ComponentContext
import app.root.RootActionHandler
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack

/**
 * The stack's serializer saves the config, so the stack can be restored after process death or
 * configuration change.
 */
class EmailRestrictedRootWrapper(
    private val componentContext: ComponentContext,
    private val appContext: AccountRestriction,
    private val parentListener: RootActionHandler
) : ComponentContext by componentContext {
    /**
     * The initial stack depends only on appContext, so restriction state set later leaves it
     * unchanged.
     */
    val childStack = childStack(
        source = StackNavigation<EmailResultConfig>(),
        serializer = EmailResultConfig.serializer(),
        initialStack = AccountRestrictionSource(appContext),
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * The screen for the restriction: a grace period's (deleted or terminated, with its dates), the terminated
     * account's (disabled), the unavailable account's (suspended or unknown), and for a store (POS) account the
     * create-password form, which hands the email on to the parent.
     */
    private fun createChild(config: EmailResultConfig, componentContext: ComponentContext): Any = when (config) {
        is EmailResultConfigRoot -> when (val restriction = config.restrictedAccountType) {
            is LoyaltyAccountDeletedGracePeriod -> AccountTerminatedComponentHost(
                componentContext, GracePeriodType.ACCOUNT_DELETED, restriction.accountDeletedDate, restriction.gracePeriodEndDate,
            )
            is LoyaltyAccountTerminatedGracePeriod -> AccountTerminatedComponentHost(
                componentContext, GracePeriodType.ACCOUNT_TERMINATED, restriction.accountDeletedDate, restriction.gracePeriodEndDate,
            )
            LoyaltyAccountDisabled -> AccountTerminatedComponent(componentContext)
            LoyaltyAccountSuspended, LoyaltyAccountUnknown -> AccountUnavailableComponent(componentContext)
            is POSAccount -> CreatePasswordComponent(componentContext, restriction.email, parentListener)
        }
    }
}
