/*
 * Exposes the privacy portal form URL and a logout action that launches the auth manager's
 * logout(true) on this component's own coroutine scope; the manager is looked up only on the first
 * logout.
 */
package app.account2

import app.component2.ComponentContext
import kotlinx.coroutines.launch

class PrivacyPortalComponent(
    componentContext: ComponentContext,
    val privacyConfig: () -> Any?,
) : ComponentContext by componentContext {

    private val lazyComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { this@PrivacyPortalComponent.getSlasAuthManager() }

    fun logoutAccount() {
        scope.launch {
            lazyComponent.logout(true)
        }
    }

    private val scope = createScope()

    val privacyFormUrl = "https://privacyportal.lansano.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID"
}
