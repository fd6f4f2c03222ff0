/*
 * Passes the names "account terminated" and "onboarding" to ScreenTracker and delegates
 * ComponentContext to the given context.
 */
package account.onboarding

import app.component.base.ScreenTracker
import app.component2.ComponentContext

class AccountTerminatedComponent(
    componentContext: ComponentContext
) : ScreenTracker(componentContext, "account terminated", "onboarding"), ComponentContext by componentContext
