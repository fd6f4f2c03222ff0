/*
 * Logs the landing component's session out, passing false to logout.
 */
package app.account2

import app.auth4.SlasAuthManager

internal suspend fun lifecycle(accountComponent: AccountLandingComponent) {
    (accountComponent.getSession() as SlasAuthManager).logout(false)
}
