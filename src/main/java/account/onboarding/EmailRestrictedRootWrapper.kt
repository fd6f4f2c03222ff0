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
}
